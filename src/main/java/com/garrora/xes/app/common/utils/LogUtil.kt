/*
 * Forwards to Android's Log at the info, error and warning levels. The one-argument forms use the
 * shared tag, and warnings always need the caller's tag.
 */
package com.garrora.xes.app.common.utils

import android.util.Log

object LogUtil {
    private const val TAG = "XesLog"

    @JvmStatic
    fun i(msg: String) = i(TAG, msg)

    @JvmStatic
    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun e(msg: String) = e(TAG, msg)

    @JvmStatic
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    @JvmStatic
    fun w(tag: String, msg: String) {
        Log.w(tag, msg)
    }
}
