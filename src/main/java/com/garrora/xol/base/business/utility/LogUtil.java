/*
 * Thin wrapper over android.util.Log: d logs at debug level under the caller's tag, while e_class
 * and i_class log at error and info level under xol_class.
 */
package com.garrora.xol.base.business.utility;

import android.util.Log;

/**
 * The classroom's log; the *_class forms log under the classroom's tag.
 */
public class LogUtil {

    private static final String CLASS_TAG = "xol_class";

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e_class(String msg) {
        Log.e(CLASS_TAG, msg);
    }

    public static void i_class(String msg) {
        Log.i(CLASS_TAG, msg);
    }
}
