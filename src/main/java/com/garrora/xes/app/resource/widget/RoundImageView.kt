/*
 * Clips an image view to a rounded rectangle; the radius is turned from dp to pixels once, when
 * the view is built.
 */
package com.garrora.xes.app.resource.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView

/** An image clipped to a rectangle with rounded corners (6dp unless a subclass gives its own radius). */
open class RoundImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, radiusDp: Float = 6f) :
    AppCompatImageView(context, attrs) {

    init {
        // For example, 6dp at density 2 gives 12px.
        val radius = resources.displayMetrics.density * radiusDp
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // This is read on each outline request, so the corners follow the view's current
                // size.
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        clipToOutline = true
    }
}
