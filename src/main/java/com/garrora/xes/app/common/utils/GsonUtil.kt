/*
 * Hands every caller the same default-configured Gson instance.
 */
package com.garrora.xes.app.common.utils

import com.google.gson.Gson

object GsonUtil {
    private val gson = Gson()

    @JvmStatic
    fun gson(): Gson = gson
}
