/*
 * A text view whose only added behaviour is a colour setter for floor titles.
 */
package com.garrora.xes.business.course.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A floor's title in the floor's theme colour. */
class StrokeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    /**
     * Changes the text colour and nothing else.
     */
    fun setStrokeTextViewColor(color: Int) {
        setTextColor(color)
    }
}
