package com.garrora.vod_play.playback.bean

/** A recorded lesson as the server gives it: its video, its length and its interactions, in seconds. */
class PlayBackInfo(
    val lessonId: String? = null,
    val title: String? = null,
    val videoUrl: String? = null,
    val duration: Int = 0,
    val points: List<InteractPoint>? = null
) {
    /** Where [point] starts, as a fraction of the lesson (0 where the length is unknown). */
    fun fractionOf(point: InteractPoint): Float = if (duration > 0) point.start.toFloat() / duration else 0f
}

/** An interaction of the lesson: its type and version, running from start until end. */
class InteractPoint(
    val interactId: Long = 0,
    val type: String? = null,
    val version: String? = null,
    val start: Int = 0,
    val end: Int = 0
)
