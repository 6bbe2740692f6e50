/*
 * Makes ids from random UUIDs in their 36-character text form.
 */
package com.garrora.xol.base.business.utility;

import java.util.UUID;

public class IDGeneratorUtil {

    public static String getUniqueId() {
        return UUID.randomUUID().toString();
    }
}
