/*
 * A singleton whose applicationInstance reads XesApplicationUtil.application and throws
 * NullPointerException while that field is still null.
 */
package com.garrora.xes.app.common.ktx.utils

import android.app.Application
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil

class XesCommonUtil private constructor() {
    /** The app's Application, set by OnlineApplication. */
    val applicationInstance: Application
        get() = XesApplicationUtil.application!!

    companion object {
        private val INSTANCE = XesCommonUtil()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
