/*
 * Reports which app variant is running, always the main one here, and the version name read from
 * this package's own info.
 */
package com.garrora.xes.app.common.utils

import android.content.Context

object AppUtils {
    /** The apps built from this code; this build is the main app. */
    enum class APP_TYPE { XES, XESLITE, XESKEXUE }

    @JvmStatic
    fun getAppType(context: Context): APP_TYPE = APP_TYPE.XES

    @JvmStatic
    fun getAppVersionName(context: Context): String? =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
}
