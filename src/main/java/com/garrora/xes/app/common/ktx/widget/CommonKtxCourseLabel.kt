/*
 * Sets a single text in this TextView, made of a coloured label, a space and the content.
 */
package com.garrora.xes.app.common.ktx.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A course title led by its label (class type, state…) on a coloured ground. */
open class CommonKtxCourseLabel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /** [labelColor] is the label's ground, the brand colour where null. */
    fun setLableInfo(label: String?, content: String?, labelColor: Int? = null) {
        val text = SpannableStringBuilder()
        if (!label.isNullOrEmpty()) {
            // The label's spans cover exactly its characters, so the space after it stays
            // uncoloured. For example, "VIP" and "Math" give "VIP Math" with a white "VIP" on the
            // label colour.
            text.append(label, BackgroundColorSpan(labelColor ?: 0xFFFF552D.toInt()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.setSpan(ForegroundColorSpan(0xFFFFFFFF.toInt()), 0, label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.append(' ')
        }
        // A null content adds nothing, and an empty label leaves only the content.
        setText(text.append(content.orEmpty()))
    }
}
