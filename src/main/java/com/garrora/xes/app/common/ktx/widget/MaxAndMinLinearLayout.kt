/*
 * Clamps the measured height between two fractions of the screen height by measuring again with an
 * exact height.
 */
package com.garrora.xes.app.common.ktx.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A LinearLayout whose height stays between [setMinRatio] and [setMaxRatio] of the screen's height (0: no bound). */
class MaxAndMinLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private var minRatio = 0f
    private var maxRatio = 0f

    /**
     * Neither setter lays the view out again; resetView does that.
     */
    fun setMinRatio(ratio: Float) {
        minRatio = ratio
    }

    fun setMaxRatio(ratio: Float) {
        maxRatio = ratio
    }

    /** Lays the view out again within the ratios set. */
    fun resetView() {
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val screen = resources.displayMetrics.heightPixels
        var height = measuredHeight
        if (maxRatio > 0) height = height.coerceAtMost((screen * maxRatio).toInt())
        // The minimum is applied last, so it wins when it is above the maximum. For example, a
        // 2000 px screen with a maximum of 0.6 caps a 1500 px measure at 1200.
        if (minRatio > 0) height = height.coerceAtLeast((screen * minRatio).toInt())
        if (height != measuredHeight) {
            // The children are measured again for the clamped height.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        }
    }
}
