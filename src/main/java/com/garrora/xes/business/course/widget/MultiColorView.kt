/*
 * Paints a vertical three-stop gradient as a view's background.
 */
package com.garrora.xes.business.course.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

/** A background of three colours graded from top to bottom. */
class MultiColorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    fun setColor(top: Int, middle: Int, bottom: Int) {
        // Each call replaces the background; the middle colour sits halfway down and the other two
        // at the edges.
        background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(top, middle, bottom))
    }
}
