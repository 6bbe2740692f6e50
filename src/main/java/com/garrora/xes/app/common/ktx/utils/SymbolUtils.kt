package com.garrora.xes.app.common.ktx.utils

object SymbolUtils {
    /** The currency sign put before prices. */
    @JvmStatic
    fun priceLabel(): String = "¥"
}
