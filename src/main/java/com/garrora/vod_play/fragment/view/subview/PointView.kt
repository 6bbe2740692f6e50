/*
 * Measures itself as a square of getPointSize pixels, whatever the parent offers, and fills that
 * square with an anti-aliased circle in getPointColor, which it reads again on each draw.
 */
package com.garrora.vod_play.fragment.view.subview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import com.garrora.vod_play.playback.bean.InteractPoint

/** The marker of an interaction on the progress bar: a dot of the size and colour the device's form gives. */
abstract class PointView(context: Context) : View(context) {
    var interactPoint: InteractPoint? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    abstract fun getPointSize(): Int

    abstract fun getPointColor(): Int

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getPointSize(), getPointSize())
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = getPointColor()
        // The radius is half the width: a 24 px view draws a circle of radius 12 centred at (12,
        // 12).
        canvas.drawCircle(width / 2f, height / 2f, width / 2f, paint)
    }
}
