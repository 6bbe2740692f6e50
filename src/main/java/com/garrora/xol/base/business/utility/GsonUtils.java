/*
 * Parses JSON into a class through the app's shared Gson, turning any parse failure into null so
 * callers check for null instead of catching.
 */
package com.garrora.xol.base.business.utility;

import com.garrora.xes.app.common.utils.GsonUtil;

public class GsonUtils {

    /** The object [json] holds, or null where it is no such object. */
    public static <T> T parseJsonWithGson(String json, Class<T> type) {
        try {
            return GsonUtil.gson().fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }
}
