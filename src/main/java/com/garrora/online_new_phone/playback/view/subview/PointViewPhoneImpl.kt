/*
 * Converts 8 dp to pixels by truncation: at density 1.33, 10.64 becomes 10 px. The colour is
 * parsed from its hex string on every call.
 */
package com.garrora.online_new_phone.playback.view.subview

import android.content.Context
import android.graphics.Color
import com.garrora.xol.online.playback.common.view.PointView

/** The phone's interaction point: an 8 dp orange dot. */
class PointViewPhoneImpl(context: Context) : PointView(context) {
    override fun getPointSize() = (8 * resources.displayMetrics.density).toInt()

    override fun getPointColor() = Color.parseColor("#FA9E00")
}
