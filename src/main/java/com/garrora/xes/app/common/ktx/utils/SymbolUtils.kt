/*
 * Builds price texts: the currency sign followed by the price, each part sized on its own.
 */
package com.garrora.xes.app.common.ktx.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import com.garrora.xes.app.common.utils.ScreenUtil

object SymbolUtils {
    /** The currency sign put before prices. */
    @JvmStatic
    fun priceLabel(): String = "¥"

    /** The currency sign at [symbolSize] dp before [price] at [priceSize] dp. */
    @JvmStatic
    fun priceLable(context: Context, price: String, symbolSize: Float, priceSize: Float): CharSequence {
        val label = SpannableString(priceLabel() + price)
        // The sign is one character, so its span runs from 0 to 1. For example, "99.00" with sizes
        // 12 and 18 gives a small "¥" before a larger "99.00", both sizes converted from dp to
        // pixels.
        label.setSpan(AbsoluteSizeSpan(ScreenUtil.dip2px(context, symbolSize)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        label.setSpan(AbsoluteSizeSpan(ScreenUtil.dip2px(context, priceSize)), 1, label.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return label
    }
}
