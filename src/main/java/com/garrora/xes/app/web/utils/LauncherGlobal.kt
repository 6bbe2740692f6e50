/*
 * Reads one string from the device's global settings, falling back to a default.
 */
package com.garrora.xes.app.web.utils

import android.content.Context
import android.provider.Settings

/** The values the tablet's launcher keeps in the device's global settings (e.g. a resource pack's md5). */
object LauncherGlobal {
    @JvmStatic
    fun getGlobalString(context: Context, key: String?, defaultValue: String): String {
        // A null or empty key returns the default without any query.
        if (key.isNullOrEmpty()) return defaultValue
        // An absent setting reads as null and also gives the default.
        return Settings.Global.getString(context.contentResolver, key) ?: defaultValue
    }
}
