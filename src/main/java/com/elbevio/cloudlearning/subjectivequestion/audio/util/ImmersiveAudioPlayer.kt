/*
 * Declares the player's contract only: the list goes in through setAudioList, the control calls
 * work on its items by index, and four setters take the callbacks for time, errors, track changes
 * and state. The default arguments serve Kotlin callers; Java callers pass every argument.
 */
package com.elbevio.cloudlearning.subjectivequestion.audio.util

import com.elbevio.cloudlearning.subjectivequestion.audio.bean.ImmersiveAudioBean

/** A playlist player the immersive page drives. */
interface ImmersiveAudioPlayer {
    enum class PlayState { PLAYING, PAUSED, PREPARING, STOPPED }

    enum class PlayMode { LOOP, SINGLE, RANDOM }

    /** The item played last; -1 before any. */
    val currentIndex: Int

    fun setAudioList(data: List<ImmersiveAudioBean>)

    /** Without an index it plays the current item: a paused one resumes. */
    fun play(index: Int = currentIndex)

    /** releaseFocus = false keeps the audio focus (a short loss of focus, after which play resumes). */
    fun pause(releaseFocus: Boolean = true)

    fun next()

    fun previous()

    fun speed(number: Float)

    fun seekTo(position: Long)

    fun setPlayMode(mode: PlayMode)

    fun destroy()

    fun setOnTimeUpdateListener(listener: (current: Int, total: Int, index: Int) -> Unit)

    fun setOnPlayErrorListener(listener: (what: Int, msg: String) -> Unit)

    fun setOnSwitchSongListener(listener: (index: Int) -> Unit)

    fun setOnPlayStateChangeListener(listener: (state: PlayState) -> Unit)
}
