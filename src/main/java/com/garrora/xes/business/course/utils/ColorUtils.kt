/*
 * Replaces a colour's alpha with one given as a fraction.
 */
package com.garrora.xes.business.course.utils

import android.graphics.Color

/**
 * Example: 0.5 becomes 127 because 127.5 is truncated, and 1.7 is clamped to 255.
 */
object ColorUtils {
    /** [color] with its alpha set to [alpha] (0 transparent … 1 opaque). */
    @JvmStatic
    fun getColorWithAlpha(alpha: Float, color: Int): Int =
        Color.argb((alpha.coerceIn(0f, 1f) * 255).toInt(), Color.red(color), Color.green(color), Color.blue(color))
}
