/*
 * Converts sizes and reads screen metrics, falling back to the system resources when no context is
 * given.
 */
package com.garrora.xes.app.common.utils

import android.content.Context
import android.content.res.Resources

/**
 * dip2px adds 0.5 before truncating, which rounds to the nearest pixel: 10 dp at density 2.75 is
 * 27.5, plus 0.5 gives 28.
 */
object ScreenUtil {
    /** [dp] in pixels of the screen of [context] (of the system's screen without one), rounded. */
    @JvmStatic
    fun dip2px(context: Context?, dp: Float): Int =
        (dp * (context?.resources ?: Resources.getSystem()).displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun getScreenWidth(context: Context?): Int =
        (context?.resources ?: Resources.getSystem()).displayMetrics.widthPixels

    /** The status bar's height as the system's dimension gives it, 0 where there is none. */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // An id of 0 means the resource was not found.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
