/*
 * Draws the letters in equal cells over the view's height and maps a touch's y to a cell index.
 * That index becomes selectPos and is reported to the listener: selected on down, changed on each
 * move into another cell, and released on up or cancel.
 */
package com.garrora.xes.app.common.ktx.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

/** A column of letters, top to bottom; touching one selects it, dragging changes it, lifting releases it. */
class SideBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    interface LetterSelectListener {
        fun onLetterSelected(letterStr: String?)
        fun onLetterChanged(letterStr: String?)
        fun onLetterReleased(letterStr: String?)
    }

    /** The letters shown. */
    @JvmField
    var letters: Array<String?> = arrayOf()

    /** The index of the highlighted letter. */
    var selectPos = -1
        set(value) {
            field = value
            invalidate()
        }

    private var listener: LetterSelectListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics)
    }

    fun setOnLetterSelectListen(listener: LetterSelectListener) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        if (letters.isEmpty()) return
        // A height of 260 with 26 letters gives 10 px cells, so letter 0's baseline is at 7 and
        // letter 1's at 17.
        val cell = height / letters.size.toFloat()
        for (i in letters.indices) {
            paint.color = if (i == selectPos) 0xFFF09000.toInt() else 0xFF565D66.toInt()
            canvas.drawText(letters[i] ?: "", width / 2f, cell * i + cell * 0.7f, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (letters.isEmpty() || height == 0) return false
        // For example, y 135 gives 13.5, so the index is 13. Touches dragged above or below the
        // view clamp to the first or last letter.
        val pos = (event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                selectPos = pos
                listener?.onLetterSelected(letters[pos])
            }
            MotionEvent.ACTION_MOVE -> if (pos != selectPos) {
                selectPos = pos
                listener?.onLetterChanged(letters[pos])
            }
            // selectPos is not reset on release, so the last letter stays highlighted.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> listener?.onLetterReleased(letters[pos])
        }
        // Consuming the down event keeps the later MOVE and UP events coming to this view.
        return true
    }
}
