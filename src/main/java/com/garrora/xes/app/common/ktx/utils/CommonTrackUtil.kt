/*
 * Forwards tracking events unchanged to the TrackAgent singleton; @JvmStatic lets Java callers use
 * them as static methods.
 */
package com.garrora.xes.app.common.ktx.utils

import com.garrora.xes.app.trackersdk.TrackAgent

/** The pages' tracking events, handed to TrackAgent. */
object CommonTrackUtil {
    @JvmStatic
    fun track(type: String, eventId: String, params: Map<String, String?>) =
        TrackAgent.getInstance().track(type, eventId, params)

    @JvmStatic
    fun track(eventId: String, params: Map<String, String?>) = TrackAgent.getInstance().track(eventId, params)
}
