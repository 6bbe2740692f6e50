/*
 * Stores each marker's fraction and, on layout, centres the marker horizontally on that share of
 * the bar's width and vertically within the bar; children added without addPoint sit at fraction
 * 0.
 */
package com.garrora.vod_play.playback.video

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** A strip along the progress bar whose children each stand centred at their fraction of its width. */
open class PointsBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val fractions = mutableMapOf<View, Float>()

    fun addPoint(view: View, fraction: Float) {
        fractions[view] = fraction
        addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val fraction = fractions[child] ?: 0f
            // For a 1000 px bar, fraction 0.25 and a 20 px child: x = 250 - 10 = 240, so the child
            // spans 240 to 260.
            val x = ((right - left) * fraction).toInt() - child.measuredWidth / 2
            val y = (bottom - top - child.measuredHeight) / 2
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
        }
    }
}
