/*
 * Extension functions that keep one interaction fragment per container. Showing replaces whatever
 * is already there and removing clears it. Skipping tells the fragment, seeks past the point and
 * pushes the timeline so that its end callback fires at once, since a seek reports nothing by
 * itself. Transactions commit immediately and allow state loss, so a findFragmentById that follows
 * sees the change.
 */
package com.garrora.vod_play.playback.video

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.garrora.vod_play.playback.bean.InteractPoint
import com.garrora.vod_play.playback.video.interfaces.IPlaybackVideo
import com.garrora.xol.newclass.interact.base.BaseInteractFragment

/** Shows a new [fragmentClass] for [point] in [containerId], handing it the interaction's id, type and [secondsLeft]. */
fun FragmentManager.showInteract(containerId: Int, fragmentClass: Class<out Fragment>, point: InteractPoint, secondsLeft: Int) {
    // Class.newInstance needs a public constructor with no arguments; without one it throws.
    val fragment = fragmentClass.newInstance()
    fragment.arguments = BaseInteractFragment.arguments(point.interactId, point.type, secondsLeft)
    beginTransaction().replace(containerId, fragment).commitNowAllowingStateLoss()
}

/** Removes the interaction shown in [containerId], if there is one. */
fun FragmentManager.removeInteract(containerId: Int) {
    findFragmentById(containerId)?.let {
        beginTransaction().remove(it).commitNowAllowingStateLoss()
    }
}

/**
 * Skips the interaction [timeline] is in: its fragment in [containerId] hears it goes unanswered, [video] goes on
 * at its end.
 */
fun FragmentManager.skipInteract(containerId: Int, timeline: InteractTimeline, video: IPlaybackVideo?) {
    val point = timeline.current ?: return
    (findFragmentById(containerId) as? BaseInteractFragment)?.noAnswerSkip()
    video?.seekTo(point.end * 1000L)
    timeline.onProgress(point.end * 1000L)
}
