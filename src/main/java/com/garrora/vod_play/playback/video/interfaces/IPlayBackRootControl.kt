/*
 * The layer view is placed in the screen; the video may be null.
 */
package com.garrora.vod_play.playback.video.interfaces

import android.view.View

/** The player layer a playback screen lays under its interactions. */
interface IPlayBackRootControl {
    val iPlaybackVideo: IPlaybackVideo?

    fun getLayerView(): View
}
