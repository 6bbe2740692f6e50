/*
 * Styles a title text view once, in its constructor: 17 sp bold text, centred, clipped to a single
 * line.
 */
package com.garrora.xes.app.common.ktx.widget

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** A toolbar's title: one line, bold, centred. */
class ToolbarTextView(context: Context) : AppCompatTextView(context) {
    init {
        textSize = 17f
        typeface = Typeface.DEFAULT_BOLD
        gravity = Gravity.CENTER
        maxLines = 1
    }
}
