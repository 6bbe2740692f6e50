/*
 * Wraps system audio focus for AudioPlayer. Below Android 8.0 it uses the listener-based
 * requestAudioFocus and abandonAudioFocus calls; from 8.0 on it uses an AudioFocusRequest built
 * with this object as the listener. requestAudioFocus reports whether focus was granted at once.
 * Focus changes that arrive later through onAudioFocusChange pause or resume AudioPlayer.
 */
package com.elbevio.cloudlearning.subjectivequestion.audio.player

import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build

class AudioFocusManager(context: Context) : AudioManager.OnAudioFocusChangeListener {
    private var audioManager: AudioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    fun requestAudioFocus(): Boolean {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            requestAudioFocusLegacy()
        } else {
            requestAudioFocusOreo()
        }
    }

    fun abandonAudioFocus() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            audioManager.abandonAudioFocus(this)
        } else {
            audioManager.abandonAudioFocusRequest(buildAudioFocusRequest())
        }
    }

    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS -> {
                AudioPlayer.pause()
            }

            AudioManager.AUDIOFOCUS_GAIN -> {
                AudioPlayer.realPlay()
            }

            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                // Transient loss pauses keeping the focus (releaseFocus = false). Permanent loss uses
                // pause()'s default. Any other change is ignored.
                AudioPlayer.pause(releaseFocus = false)
            }

            else -> {}
        }
    }

    private fun requestAudioFocusLegacy(): Boolean {
        val result = audioManager.requestAudioFocus(
            this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN
        )
        // Only an immediate grant counts as true.
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    private fun requestAudioFocusOreo(): Boolean {
        // Because delayed gain is accepted, the system may answer AUDIOFOCUS_REQUEST_DELAYED. That
        // returns false here, and the later AUDIOFOCUS_GAIN callback resumes playback through
        // realPlay().
        return audioManager.requestAudioFocus(buildAudioFocusRequest()) ==
                AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    /**
     * With setWillPauseWhenDucked(true), the system does not lower the volume itself; it sends
     * AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK to onAudioFocusChange instead.
     */
    private fun buildAudioFocusRequest(): AudioFocusRequest {
        return AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setOnAudioFocusChangeListener(this)
            .setAcceptsDelayedFocusGain(true)
            .setWillPauseWhenDucked(true)
            .build()
    }

}
