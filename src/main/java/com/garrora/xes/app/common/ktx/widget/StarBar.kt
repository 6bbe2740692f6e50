/*
 * Draws a row of star shapes and fills each one from the left up to a fractional mark. One star
 * path is built once in a size-by-size box and translated along the row for each star. setStar
 * clamps the mark to the current count, so a mark set before a larger setStarCount stays at the
 * old limit.
 */
package com.garrora.xes.app.common.ktx.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin

/** A row of [starCount] stars, filled up to the mark given (a fraction fills part of a star). */
class StarBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var starCount = 5
    private var starMark = 0f
    private val size = resources.displayMetrics.density * 12
    private val gap = resources.displayMetrics.density * 2
    private val empty = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFE0E0E0.toInt() }
    private val full = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFFAA00.toInt() }
    /**
     * Ten points alternate between outer radius size/2 and inner radius size/5, 36 degrees apart,
     * starting straight up; at density 1, point 0 is (6, 0).
     */
    private val star = Path().apply {
        for (i in 0 until 10) {
            val r = if (i % 2 == 0) size / 2 else size / 5
            val a = Math.PI / 5 * i - Math.PI / 2
            val x = (size / 2 + r * cos(a)).toFloat()
            val y = (size / 2 + r * sin(a)).toFloat()
            if (i == 0) moveTo(x, y) else lineTo(x, y)
        }
        close()
    }

    fun setStarCount(count: Int) {
        starCount = count
        requestLayout()
    }

    fun setStar(mark: Int) = setStar(mark.toFloat())

    fun setStar(mark: Float) {
        starMark = mark.coerceIn(0f, starCount.toFloat())
        invalidate()
    }

    /** The mark rounded up to whole stars. */
    fun setStarUp(mark: Float) = setStar(ceil(mark))

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the parent's specs, and the width includes a trailing gap, so five stars at
        // density 1 take 70 px.
        setMeasuredDimension((starCount * (size + gap)).toInt(), size.toInt())
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until starCount) {
            canvas.save()
            canvas.translate(i * (size + gap), 0f)
            canvas.drawPath(star, empty)
            // The share of this star to fill: a mark of 2.5 gives 1, 1, 0.5, 0, 0 for stars 0 to
            // 4.
            val fill = (starMark - i).coerceIn(0f, 1f)
            if (fill > 0) {
                canvas.clipRect(0f, 0f, size * fill, size)
                canvas.drawPath(star, full)
            }
            canvas.restore()
        }
    }
}
