/*
 * Builds the phone player layer from three parts: a PlaybackVideoView that fills it, the
 * speed/rewind bar appended to the video's bottom bar under the points strip, and the toast
 * centred over everything. Seeks are clamped to the lesson, so fast-forward stops at the duration
 * and rewind stops at zero. The controls learn the play state only through onPlayStateChanged,
 * which this layer registers for on the video.
 */
package com.garrora.online_new_phone.playback.view.subview

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.garrora.vod_play.playback.video.PlaybackVideoView
import com.garrora.vod_play.playback.video.interfaces.IPlaybackVideo
import com.garrora.xol.online.playback.common.video.interfaces.IPlayBackRootControl
import com.garrora.xol.online.playback.common.video.view.BaseSpeedRewindView

/**
 * The phone's player layer: the video, the speed/rewind controls in its bottom bar and their toast in the middle.
 * The controls show the play view while the video plays (changeToPlay) and the pause view while it is paused; a
 * tap on the one shown switches the video to the other state, fast-forward and rewind seek by the step.
 */
class PhonePlayBackLayer(context: Context) : FrameLayout(context), IPlayBackRootControl,
    BaseSpeedRewindView.SpeedRewindListener, IPlaybackVideo.OnPlayListener {

    private val video = PlaybackVideoView(context)
    val speedRewindView = PhoneSpeedRewindView(context)
    val speedRewindToastView = PhoneSpeedRewindToastView(context)

    override val iPlaybackVideo: IPlaybackVideo = video

    init {
        addView(video)
        video.bottomNav.addView(speedRewindView, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(speedRewindToastView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        speedRewindView.bindToastView(speedRewindToastView)
        speedRewindView.setSpeedTimeOnce(STEP_SECONDS)
        speedRewindView.setRewindTimeOnce(STEP_SECONDS)
        speedRewindView.setSpeedRewindListener(this)
        // Starts on the pause view because the video is not playing yet; the video's first state
        // change switches it.
        speedRewindView.changeToPause()
        video.addOnPlayListener(this)
    }

    override fun getLayerView(): View = this

    override fun onSpeed(speedTime: Long) {
        // Steps are in seconds and positions in milliseconds: at 55000 ms of a 60000 ms video, +10
        // s gives min(65000, 60000) = 60000.
        video.seekTo(minOf(video.getCurrentPosition() + speedTime * 1000, video.getDuration()))
    }

    override fun onRewind(rewindTime: Long) {
        // Rewinding 10 s from 4000 ms gives max(-6000, 0) = 0, so the seek never goes before the
        // start.
        video.seekTo(maxOf(video.getCurrentPosition() - rewindTime * 1000, 0))
    }

    override fun onPlay() = video.pause()

    override fun onPause() = video.start()

    override fun onProgress(positionMs: Long, durationMs: Long) {}

    override fun onPlayStateChanged(playing: Boolean) {
        if (playing) speedRewindView.changeToPlay() else speedRewindView.changeToPause()
    }

    private companion object {
        const val STEP_SECONDS = 10L
    }
}
