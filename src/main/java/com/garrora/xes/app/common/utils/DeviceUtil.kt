/*
 * Tells the tablet apart by a case-insensitive substring test on the device model.
 */
package com.garrora.xes.app.common.utils

import android.content.Context
import android.os.Build

object DeviceUtil {
    /** The school tablet ("PeiyouXPad"), told apart by its model name. */
    @JvmStatic
    fun isPeiyouXPad(context: Context): Boolean = Build.MODEL.contains("XPad", ignoreCase = true)
}
