/*
 * Builds a dialog in code: a message above a row of two buttons.
 */
package com.garrora.xes.app.resource.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/** A question with a cancel (negative) and a confirm (positive) button; each button runs its own listener. */
class CommonDialog(context: Context) : Dialog(context) {
    /**
     * Padding values here are raw pixels, not dp.
     */
    val messageView = TextView(context).apply { setPadding(48, 48, 48, 48) }
    /**
     * Created in declaration order before init, which then places them.
     */
    val negativeButton = button()
    val positiveButton = button()

    init {
        val buttons = LinearLayout(context).apply {
            // Zero width with a weight of 1 each splits the row evenly between the two buttons.
            addView(negativeButton, LinearLayout.LayoutParams(0, -2, 1f))
            addView(positiveButton, LinearLayout.LayoutParams(0, -2, 1f))
        }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(messageView)
            addView(buttons)
        })
    }

    private fun button() = TextView(context).apply {
        gravity = Gravity.CENTER
        setPadding(0, 36, 0, 36)
    }

    /**
     * The size is in sp, as TextView.textSize takes.
     */
    fun setMessageTextSize(size: Float) {
        messageView.textSize = size
    }

    fun setContent(content: String) {
        messageView.text = content
    }

    fun setMessageTextGravity(gravity: Int) {
        messageView.gravity = gravity
    }

    /**
     * A click runs only the given listener; the dialog does not dismiss itself, so the listener
     * must.
     */
    fun setNegativeButton(text: String, listener: View.OnClickListener) {
        negativeButton.text = text
        negativeButton.setOnClickListener(listener)
    }

    fun setPositiveButton(text: String, listener: View.OnClickListener) {
        positiveButton.text = text
        positiveButton.setOnClickListener(listener)
    }
}
