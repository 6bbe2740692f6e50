/*
 * PhoneAiPlayLayer implements this by appending each view to the video's topNav.
 */
package com.garrora.vod_play.playback.video.interfaces

import android.view.View

/** The player's top bar, which takes the screen's own views (the timer). */
interface ITopGuideController {
    fun addGuideContent(view: View)
}
