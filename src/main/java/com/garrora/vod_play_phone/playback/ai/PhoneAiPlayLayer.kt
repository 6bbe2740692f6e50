/*
 * A null context fails at once on the !!. The one PlaybackVideoView fills the layer and is
 * returned as iPlaybackVideo. topGuideView appends each view to that video's topNav, where
 * isHideTopBottomNav hides and shows it along with the bar.
 */
package com.garrora.vod_play_phone.playback.ai

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.garrora.vod_play.playback.video.PlaybackVideoView
import com.garrora.vod_play.playback.video.interfaces.IPlayBackRootControl
import com.garrora.vod_play.playback.video.interfaces.ITopGuideController

/** The AI lesson's player layer on the phone: the video, whose top bar is the top guide. */
class PhoneAiPlayLayer(context: Context?) : FrameLayout(context!!), IPlayBackRootControl {
    private val video = PlaybackVideoView(getContext())

    override val iPlaybackVideo: PlaybackVideoView? = video

    val topGuideView: ITopGuideController = object : ITopGuideController {
        override fun addGuideContent(view: View) = video.topNav.addView(view)
    }

    init {
        addView(video)
    }

    override fun getLayerView(): View = this
}
