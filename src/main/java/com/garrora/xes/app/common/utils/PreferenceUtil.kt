/*
 * Reads and writes string values in one private preferences file of the application.
 */
package com.garrora.xes.app.common.utils

import android.content.Context
import android.content.SharedPreferences
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil

/** The app's preferences (one file), strings by key. */
object PreferenceUtil {
    /**
     * Fetched again on each access; the !! throws while XesApplicationUtil holds no application
     * yet.
     */
    private val prefs: SharedPreferences
        get() = XesApplicationUtil.application!!.getSharedPreferences("xes_preferences", Context.MODE_PRIVATE)

    @JvmStatic
    fun getStr(key: String): String? = prefs.getString(key, null)

    /** Writes all [values]; [commit] writes them at once, otherwise in the background. */
    @JvmStatic
    fun put(values: Map<String, String?>, commit: Boolean) {
        val editor = prefs.edit()
        values.forEach { (key, value) -> editor.putString(key, value) }
        // commit writes to disk on this thread; apply updates memory at once and writes to disk
        // later.
        if (commit) editor.commit() else editor.apply()
    }
}
