/*
 * Clips a ConstraintLayout to rounded corners. setCornerRadius stores a pixel radius that the
 * outline provider reads each time, turns clipping on only for a positive radius, and asks for a
 * new outline.
 */
package com.garrora.xes.app.resource.widget.roundlayout

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout

/** A ConstraintLayout whose content is clipped to rounded corners of [setCornerRadius]. */
open class GeneralRoundConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * In pixels; it stays 0 until set, so a fresh layout clips nothing.
     */
    private var radius = 0f

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
    }

    fun setCornerRadius(radius: Float) {
        this.radius = radius
        clipToOutline = radius > 0
        // Without this call the old outline, with the old radius, stays in use until the view's
        // size changes.
        invalidateOutline()
    }
}
