/*
 * Sets the app's number font on the figures inside a text. getFontSpannableStr finds each run the
 * regex matches and covers it with a span that swaps the paint's typeface. Typefaces are cached by
 * asset path, so each font file is read once per process.
 */
package com.garrora.xes.app.common.ktx.ext.view

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

private const val NUMBER_FONT = "fonts/Roboto-Bold.ttf"
private val typefaces = HashMap<String, Typeface>()

/** A figure: a digit, then digits and the marks between them. */
private val FIGURE = Regex("[0-9][0-9.:~\\-]*")

/** The typeface of the font file at [path] in the app's assets, read once. */
fun getTypeface(context: Context, path: String): Typeface =
    typefaces.getOrPut(path) { Typeface.createFromAsset(context.assets, path) }

/** [text] with its figures (digits and the marks between them) in the app's number font. */
fun getFontSpannableStr(context: Context, text: String): Spannable {
    val spannable = SpannableString(text)
    val typeface = getTypeface(context, NUMBER_FONT)
    FIGURE.findAll(text).forEach {
        // range.last is inclusive and setSpan's end is exclusive, hence the +1. In "Lesson 3-5,
        // 1.5h" the spans cover "3-5" and "1.5".
        spannable.setSpan(TypefaceSpan(typeface), it.range.first, it.range.last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannable
}

private class TypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
    /**
     * Setting the typeface for both drawing and measuring keeps the text laid out at the same
     * widths it is drawn with.
     */
    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = typeface
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}
