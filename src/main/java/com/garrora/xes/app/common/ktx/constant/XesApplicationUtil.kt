package com.garrora.xes.app.common.ktx.constant

import android.app.Application

object XesApplicationUtil {
    @JvmField
    var application: Application? = null
}
