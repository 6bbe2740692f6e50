/*
 * Point times are whole seconds and positions are milliseconds. When points overlap, the first one
 * in the list wins, and any change ends the old point before starting the new one.
 */
package com.garrora.vod_play.playback.video

import com.garrora.vod_play.playback.bean.InteractPoint

/**
 * Follows the playback position over a lesson's interactions: the one whose [start, end) holds the position runs;
 * moving out of it ends it.
 */
class InteractTimeline(private val listener: Listener) {
    var points: List<InteractPoint> = emptyList()
    var current: InteractPoint? = null
        private set

    fun onProgress(positionMs: Long) {
        val at = points.firstOrNull { positionMs >= it.start * 1000L && positionMs < it.end * 1000L }
        if (at === current) {
            return
        }
        current?.let {
            current = null
            listener.onInteractEnd(it)
        }
        at?.let {
            current = it
            // Whole seconds only: a point ending at 60 s and reached at 45500 ms gives 60 - 45 =
            // 15 seconds left.
            listener.onInteractStart(it, (it.end - positionMs / 1000).toInt())
        }
    }

    interface Listener {
        fun onInteractStart(point: InteractPoint, secondsLeft: Int)
        fun onInteractEnd(point: InteractPoint)
    }
}
