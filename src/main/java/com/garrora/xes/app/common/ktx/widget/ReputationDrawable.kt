/*
 * Draws an icon and a score side by side, sized entirely from the text size: the icon is a square
 * as tall as the text size, and the gap is a quarter of that.
 */
package com.garrora.xes.app.common.ktx.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.ContextCompat

/** A reputation badge: the icon [drawableRes] followed by the [score], in text of [textSizeSp]. */
class ReputationDrawable(context: Context, drawableRes: Int, private val score: String, textSizeSp: Int) : Drawable() {
    private val icon: Drawable = ContextCompat.getDrawable(context, drawableRes)!!
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFF5A623.toInt()
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, textSizeSp.toFloat(), context.resources.displayMetrics
        )
    }
    /**
     * For example, 12 sp on a screen that scales sp by 3 gives 36 px text, a 36 px icon and a 9 px
     * gap.
     */
    private val iconSize = paint.textSize.toInt()
    private val gap = iconSize / 4

    init {
        // Setting the bounds here lets the drawable be used without the caller setting them.
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }

    override fun getIntrinsicWidth(): Int = iconSize + gap + paint.measureText(score).toInt()

    override fun getIntrinsicHeight(): Int = iconSize

    override fun draw(canvas: Canvas) {
        icon.setBounds(bounds.left, bounds.top, bounds.left + iconSize, bounds.top + iconSize)
        icon.draw(canvas)
        // ascent is negative, so a baseline at top minus ascent puts the text's ascent line at the
        // top of the bounds.
        canvas.drawText(score, (bounds.left + iconSize + gap).toFloat(), bounds.top - paint.ascent(), paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
