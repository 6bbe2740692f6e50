/*
 * Passes the tag and message straight to Android's Log.e.
 */
package com.garrora.vod_play.base.util

import android.util.Log

/** The vod module's log. */
object LogUtil {
    @JvmStatic
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
