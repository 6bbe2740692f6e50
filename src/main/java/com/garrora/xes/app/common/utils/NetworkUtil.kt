/*
 * Checks connectivity through the deprecated active-network query; a null context, a missing
 * service or no active network all give false.
 */
package com.garrora.xes.app.common.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {
    /** Whether the device is connected to a network now. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetAvailable(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
