/*
 * Converts 8 dp to whole pixels by truncation, giving 21 px at density 2.625, and always draws in
 * opaque white.
 */
package com.garrora.vod_play_phone.playback.view.subview

import android.content.Context
import android.graphics.Color
import com.garrora.vod_play.fragment.view.subview.PointView

/** The AI lesson's interaction point on the phone: an 8 dp white dot. */
class VodPointViewPhoneImpl(context: Context) : PointView(context) {
    override fun getPointSize() = (8 * resources.displayMetrics.density).toInt()

    override fun getPointColor() = Color.WHITE
}
