/*
 * Positions and durations are in milliseconds throughout: in seekTo, in the getters and in
 * onProgress.
 */
package com.garrora.vod_play.playback.video.interfaces

import android.view.View

/** The lesson's video: the player, its progress, and the nav bars around it. */
interface IPlaybackVideo {
    fun play(url: String)
    fun start()
    fun pause()
    fun seekTo(positionMs: Long)
    fun isPlaying(): Boolean
    fun getCurrentPosition(): Long
    fun getDuration(): Long
    fun addOnPlayListener(listener: OnPlayListener)
    /** Puts a point marker on the progress bar at [fraction] of the lesson. */
    fun addPointView(view: View, fraction: Float)
    /**
     * true hides both the top and bottom bars; false shows them.
     */
    fun isHideTopBottomNav(hide: Boolean)
    fun release()

    /**
     * Registered through addOnPlayListener and told of progress and of changes between playing and
     * paused.
     */
    interface OnPlayListener {
        fun onProgress(positionMs: Long, durationMs: Long)
        fun onPlayStateChanged(playing: Boolean)
    }
}
