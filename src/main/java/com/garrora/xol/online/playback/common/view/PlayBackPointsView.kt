/*
 * A PointsBar whose showView fades the strip in or out over 300 ms and reports the end through its
 * own AnimationListener.
 */
package com.garrora.xol.online.playback.common.view

import android.content.Context
import android.util.AttributeSet
import com.garrora.vod_play.playback.video.PointsBar

/** The strip of the lesson's interaction points; it fades in or out when shown. */
class PlayBackPointsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    PointsBar(context, attrs) {

    /** Gives the strip [visibility] (View.VISIBLE, GONE…), fading, then tells [listener]. */
    fun showView(visibility: Int, listener: AnimationListener?) {
        val show = visibility == VISIBLE
        // Showing starts from full transparency with the view already visible, so the fade-in can
        // be seen.
        if (show) {
            alpha = 0f
            this.visibility = VISIBLE
        }
        animate().alpha(if (show) 1f else 0f).setDuration(300).withEndAction {
            // The target visibility is applied only when the fade ends, so a strip that is hiding
            // stays drawn while it fades out.
            this.visibility = visibility
            listener?.animEnd()
        }
    }

    interface AnimationListener {
        fun animEnd()
    }
}
