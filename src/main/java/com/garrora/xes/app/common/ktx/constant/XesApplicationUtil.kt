/*
 * Holds app-wide values: the Application, kept in a static field that Java code can set through
 * @JvmField, and NetHelper's base URL.
 */
package com.garrora.xes.app.common.ktx.constant

import android.app.Application
import com.garrora.xes.app.net.NetHelper

object XesApplicationUtil {
    @JvmField
    var application: Application? = null

    /** The customer-service pages' host: the app's server, named by its one setting (NetHelper). */
    val sobotH5Host: String
        get() = NetHelper.getInstance().baseUrl
}
