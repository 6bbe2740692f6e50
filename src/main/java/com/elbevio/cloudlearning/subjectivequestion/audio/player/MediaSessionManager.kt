/*
 * Keeps one process-wide MediaSessionCompat that exposes the audio player to the system's media
 * controls, lock screen and notification. Commands from those controls arrive in the callback and
 * are forwarded to AudioPlayer. updatePlaybackState and updateMetadata push the player's current
 * state and the track's details back into the session. init must run first: until then the session
 * is null, every update does nothing and mediaSessionToken returns null. release detaches the
 * callback and frees the session.
 */
package com.elbevio.cloudlearning.subjectivequestion.audio.player

import android.content.Context
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.elbevio.cloudlearning.subjectivequestion.audio.bean.ImmersiveAudioBean
import com.elbevio.cloudlearning.subjectivequestion.audio.util.ImmersiveAudioPlayer

object MediaSessionManager {
    private const val TAG = "MediaSessionManager"
    private var mediaSession: MediaSessionCompat? = null

    // Define the common actions we want to support
    private const val MEDIA_SESSION_ACTIONS = (PlaybackStateCompat.ACTION_PLAY
            or PlaybackStateCompat.ACTION_PAUSE
            or PlaybackStateCompat.ACTION_PLAY_PAUSE
            or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
            or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
            or PlaybackStateCompat.ACTION_STOP
            or PlaybackStateCompat.ACTION_SEEK_TO)

    // Callback to handle the incoming commands from system/controls
    private val callback = object : MediaSessionCompat.Callback() {
        override fun onPlay() {
            AudioPlayer.play()
        }

        override fun onPause() {
            AudioPlayer.pause()
        }

        override fun onSkipToNext() {
            AudioPlayer.next()
        }

        override fun onSkipToPrevious() {
            AudioPlayer.previous()
        }

        override fun onStop() {
            // A stop from the system destroys the player rather than only pausing it.
            AudioPlayer.destroy()
        }

        override fun onSeekTo(pos: Long) {
            // The position is in milliseconds, as PlaybackStateCompat uses, and is handed over
            // unchanged.
            AudioPlayer.seekTo(pos)
        }
    }

    /**
     * Initialize the MediaSession.
     */
    fun init(context: Context) {
        // The flags let the session receive hardware media buttons and transport controls, and
        // isActive must be true for the system to route them here.
        mediaSession = MediaSessionCompat(context, TAG).apply {
            // Specify that this session hosts the Transport Controls
            setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or
                    MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
            
            setCallback(callback)
            isActive = true
        }
    }

    /**
     * Updates the MediaSession playback state.
     * This decides what buttons (Play/Pause) appear in the Notification and Lock Screen.
     */
    fun updatePlaybackState() {
        // Safe access to EXTERNAL state from AudioPlayer
        val state = when (AudioPlayer.currentState) {
            // This when has no else, so it must cover all four PlayState values, and a new state
            // will not compile until it is mapped here; PREPARING is reported as buffering.
            ImmersiveAudioPlayer.PlayState.PLAYING -> PlaybackStateCompat.STATE_PLAYING
            ImmersiveAudioPlayer.PlayState.PAUSED -> PlaybackStateCompat.STATE_PAUSED
            ImmersiveAudioPlayer.PlayState.PREPARING -> PlaybackStateCompat.STATE_BUFFERING
            ImmersiveAudioPlayer.PlayState.STOPPED -> PlaybackStateCompat.STATE_STOPPED
        }

        // Position and speed are sampled only at this moment, and the system advances the shown
        // position from them, so this must be called again whenever the state, the position or the
        // speed changes.
        val position = AudioPlayer.audioPosition
        val speed = AudioPlayer.playSpeed

        // The actions are set on every update, so the controls in MEDIA_SESSION_ACTIONS stay
        // enabled in every state.
        val stateBuilder = PlaybackStateCompat.Builder()
            .setState(state, position, speed)
            .setActions(MEDIA_SESSION_ACTIONS)

        mediaSession?.setPlaybackState(stateBuilder.build())
    }

    /**
     * Update Metadata (Title, Artist, Duration)
     */
    fun updateMetadata(bean: ImmersiveAudioBean) {
        val metadata = MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, bean.title)
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, bean.author ?: "示例课堂")
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, bean.duration)
            .build()
        
        mediaSession?.setMetadata(metadata)
    }

    /**
     * Helper to get the Token required by PlayerNotificationUtil
     */
    val mediaSessionToken: MediaSessionCompat.Token? get() {
        // Returns null before init.
        return mediaSession?.sessionToken
    }

    fun release() {
        mediaSession?.apply {
            // The callback is removed first, so no command reaches AudioPlayer while the session
            // shuts down.
            setCallback(null)
            isActive = false
            release()
        }
    }
}
