/*
 * Queries the secure settings provider through the context's content resolver on every call, with
 * no caching; the result may be null.
 */
package com.garrora.xes.app.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

object XesSafeSystemUtils {
    /** The device id this app sees (Android's per-app ANDROID_ID). */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun xesAppOnlyDv(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}
