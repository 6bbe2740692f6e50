/*
 * Two process-wide mutable strings, exposed to Java as static getters and setters.
 */
package com.garrora.xes.app.common.utils

/** Settings the app gets at run time; the speech SDK's key and secret stay empty until they are given. */
object RunningSettings {
    @JvmStatic
    var aiVoiceKey: String = ""

    @JvmStatic
    var aiVoiceSecret: String = ""
}
