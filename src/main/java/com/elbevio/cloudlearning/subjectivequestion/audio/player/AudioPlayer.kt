/*
 * Plays a list of audio items through one IjkMediaPlayer and passes progress, error, track-switch
 * and state events to registered listeners. init must run first: it builds the player, the focus
 * manager and a main-thread coroutine scope, and it wires the player's completion, error and
 * prepared callbacks to nextAuto, the error listeners and realPlay. play resets the player, loads
 * the chosen item's URL and prepares it asynchronously; the prepared callback then starts playback
 * once audio focus is granted and begins a progress loop that ticks once per second. Every state
 * change goes through updateState, which notifies listeners and, until destroy, refreshes the
 * media-service notification and the media session. destroy clears the list, the listeners, the
 * scope, the focus and the player, so init must run again before reuse.
 */
package com.elbevio.cloudlearning.subjectivequestion.audio.player

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.util.Log

import com.garrora.xes.xesapm.TalApm
import com.elbevio.cloudlearning.subjectivequestion.audio.bean.ImmersiveAudioBean
import com.elbevio.cloudlearning.subjectivequestion.audio.util.ImmersiveAudioPlayer
import com.elbevio.cloudlearning.subjectivequestion.audio.util.ImmersiveAudioPlayer.PlayMode
import com.elbevio.cloudlearning.subjectivequestion.audio.util.ImmersiveAudioPlayer.PlayState
import com.elbevio.cloudlearning.subjectivequestion.audio.util.NotificationUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import tv.danmaku.ijk.media.xesplayer.IjkMediaPlayer

object AudioPlayer : ImmersiveAudioPlayer {

    private var applicationContext: Context? = null

    private var mediaServiceIntent: Intent? = null

    private var mediaPlayer: IjkMediaPlayer? = null

    private var coroutine: CoroutineScope? = null

    /**
     * Set by init and destroy and read in updateState, where it stops service and session
     * refreshes once the player is torn down.
     */
    @Volatile
    internal var isDestroyed = false

    /**
     * Replaced only by setAudioList, and only with a non-empty list; currentIndex indexes into it.
     */
    private val audioList = mutableListOf<ImmersiveAudioBean>()

    private val NO_INDEX = -1

    /**
     * NO_INDEX means nothing is selected; it changes only through updateIndex.
     */
    override var currentIndex = NO_INDEX
        private set

    /**
     * Kept across tracks, because realPlay reapplies it on every start after play has reset the
     * player.
     */
    internal var playSpeed = 1F
        private set

    // 当前播放状态
    internal var currentState = PlayState.STOPPED

    /**
     * Read by next, nextAuto and previous to choose the following index.
     */
    private var currentMode = PlayMode.LOOP

    private var audioFocusManager: AudioFocusManager? = null

    //*********************************** 回调 *************************************

    // 进度播放更新回调
    private val onTimeUpdateListeners: MutableList<(current: Int, total: Int, index: Int) -> Unit> =
        mutableListOf()

    // 异常回调，what: -1 音频列表为空
    private val onPlayErrorListeners: MutableList<(what: Int, msg: String) -> Unit> = mutableListOf()

    // 切换歌曲回调
    private val onSwitchSongListeners: MutableList<(index: Int) -> Unit> = mutableListOf()

    // 播放状态变化回调
    private val onPlayStateChangeListeners: MutableList<(state: PlayState) -> Unit> = mutableListOf()

    // 初始化完成回调
    private var onInitFinishListener: (() -> Unit)? = null

    /**
     * The init-finish listener fires synchronously at the end, so it must be registered before
     * this call.
     */
    fun init(context: Context) {
        isDestroyed = false
        MediaSessionManager.init(context)
        applicationContext = context.applicationContext

        mediaServiceIntent = Intent(context, MediaService::class.java)

        mediaPlayer = IjkMediaPlayer()
        audioFocusManager = AudioFocusManager(context)
        coroutine = CoroutineScope(Dispatchers.Main)

        mediaPlayer?.apply {
            // Completion goes through nextAuto, so SINGLE mode repeats the same track instead of
            // advancing.
            setOnCompletionListener { nextAuto() }
            setOnErrorListener { _, what, extra ->
                notifyErrorListeners(what, "Error occurred: $extra, player error")
                // Returning true reports the error to the player as handled.
                return@setOnErrorListener true
            }
            // Playback starts only here, after the asynchronous prepare has finished.
            setOnPreparedListener { realPlay() }
            setOnInfoListener { _, _, _ -> false }
        }

        onInitFinishListener?.invoke()
    }

    /**
     * An empty list is rejected with error -1, and the previous list and currentIndex are kept.
     */
    override fun setAudioList(data: List<ImmersiveAudioBean>) {
        if (data.isEmpty()) {
            notifyErrorListeners(-1, "Audio list is empty")
            return
        }
        audioList.clear()
        audioList.addAll(data)
        trackAPM("setAudioList: set audio list with ${audioList.size} items")
    }

    override fun play(index: Int) {
        if (index < 0 || audioList.size <= index) {
            notifyErrorListeners(-1, "Invalid index When playing audio")
            return
        }

        verifyInitialized()

        // Resumes only the same index while it is paused. Example: currentIndex 2 is paused, so
        // play(2) resumes; play(2) while PLAYING falls through and reloads the track from the
        // start.
        if (currentIndex == index && index != NO_INDEX && isPaused()) {
            trackAPM("resume: resume $currentIndex song")
            realPlay()
            return
        }

        // 切换歌曲
        notifySwitchSongListeners(index)
        // The switch listeners above ran while currentIndex still held the previous index; only
        // now does it take the new one.
        updateIndex(index)

        mediaPlayer?.apply {
            // reset is needed before setDataSource because the player may still hold the previous
            // source.
            reset()
            setDataSource(audioList[currentIndex].resourceUrl)
            setAudioStreamType(AudioManager.STREAM_MUSIC)
            prepareAsync()
        }

        // The state stays PREPARING until the prepared callback calls realPlay; audioPosition
        // reports 0 meanwhile.
        updateState(PlayState.PREPARING)
    }

    /**
     * If focus is denied, nothing starts and the state stays PREPARING or PAUSED.
     */
    internal fun realPlay() {
        trackAPM("realPlay: realPlay $currentIndex song")
        mediaPlayer?.setSpeed(playSpeed)
        if (audioFocusManager?.requestAudioFocus() == true) {
            mediaPlayer?.start()
            updateState(PlayState.PLAYING)
            // The loop runs on the main thread and ends within one second of the state leaving
            // PLAYING; a loop still waiting from before is cancelled first.
            coroutine?.coroutineContext?.cancelChildren()
            coroutine?.launch {
                while (isPlaying()) {
                    // total falls back to 0 when no player exists.
                    val total = mediaPlayer?.duration?.toInt()
                    val current = audioPosition.toInt()
                    notifyTimeUpdateListeners(current, total ?: 0)
                    delay(1000)
                }
            }
        }
    }

    override fun pause(releaseFocus: Boolean) {
        verifyInitialized()

        // A player that is already stopped or paused leaves the state unchanged.
        if (mediaPlayer?.isPlaying == false) return

        mediaPlayer?.pause()
        updateState(PlayState.PAUSED)
        // When focus is released here, realPlay requests it again on resume.
        if (releaseFocus) audioFocusManager?.abandonAudioFocus()
    }

    override fun next() {
        if (audioList.isEmpty()) {
            notifyErrorListeners(-1, "Audio list is empty when next")
            return
        }

        // Example: with 3 items, currentIndex 2 wraps to 0, and NO_INDEX (-1) becomes 0.
        val nextIndex = when (currentMode) {
            PlayMode.LOOP,
            PlayMode.SINGLE -> (currentIndex + 1) % audioList.size

            PlayMode.RANDOM -> getRandomIndex()
        }
        play(nextIndex)
        trackAPM("next: play next song $nextIndex")
    }

    /**
     * Reached from the player's completion callback. The state is still PLAYING at that point, so
     * in SINGLE mode play(currentIndex) reloads the track from the start rather than resuming it.
     */
    internal fun nextAuto() {
        if (audioList.isEmpty()) {
            notifyErrorListeners(-1, "Audio list is empty when auto next")
            return
        }

        val nextIndex = when (currentMode) {
            PlayMode.LOOP -> (currentIndex + 1) % audioList.size
            PlayMode.SINGLE -> currentIndex
            PlayMode.RANDOM -> getRandomIndex()
        }
        play(nextIndex)
        trackAPM("next: auto play next song $nextIndex")
    }

    override fun previous() {
        if (audioList.isEmpty()) {
            notifyErrorListeners(-1, "Audio list is empty when previous")
            return
        }

        val previousIndex = when (currentMode) {
            PlayMode.LOOP,
            PlayMode.SINGLE -> {
                // Example: with 3 items, currentIndex 0 or -1 gives 3 - 1 = 2, the last item.
                val index = if (currentIndex <= 0) audioList.size else currentIndex
                (index - 1)
            }

            PlayMode.RANDOM -> getRandomIndex()
        }
        play(previousIndex)
        trackAPM("previous: play previous song $previousIndex")
    }

    /**
     * Picks uniformly among indices other than the current one. Example: with 3 items and
     * currentIndex 1 the choice is from [0, 2]; with NO_INDEX every index can be chosen.
     */
    private fun getRandomIndex(): Int {
        if (audioList.size <= 1) return currentIndex
        val list = audioList.indices.filter { it != currentIndex }
        return if (list.isNotEmpty()) list.random() else currentIndex
    }

    override fun speed(number: Float) {
        // Stored before touching the player, so the value still applies at the next realPlay.
        playSpeed = number
        verifyInitialized()
        mediaPlayer?.setSpeed(playSpeed)
        trackAPM("speed: set play speed to $playSpeed")
    }

    override fun seekTo(position: Long) {
        verifyInitialized()
        mediaPlayer?.seekTo(position)
        trackAPM("seekTo: seek time of song to $position")
        // Listeners get the target position at once instead of waiting for the next tick of the
        // loop.
        notifyTimeUpdateListeners(position.toInt(), mediaPlayer?.duration?.toInt() ?: 0)
        MediaSessionManager.updatePlaybackState()
    }

    override fun setPlayMode(mode: PlayMode) {
        // Takes effect at the next next, previous or auto-advance.
        currentMode = mode
    }

    /**
     * isDestroyed is set first so updateState skips the service and session refresh. The STOPPED
     * state and index reset happen before the listeners are cleared, so listeners still hear the
     * final STOPPED. Cancelling the scope ends any progress loop.
     */
    override fun destroy() {
        isDestroyed = true

        updateState(PlayState.STOPPED)
        updateIndex(NO_INDEX)

        audioList.clear()
        listOf(onTimeUpdateListeners, onPlayErrorListeners, onSwitchSongListeners, onPlayStateChangeListeners).forEach { it.clear() }

        mediaServiceIntent?.let {
            applicationContext?.stopService(it)
        }
        mediaServiceIntent = null

        MediaSessionManager.release()

        coroutine?.cancel()
        coroutine = null

        audioFocusManager?.abandonAudioFocus()
        audioFocusManager = null

        mediaPlayer?.reset()
        mediaPlayer?.release()
        mediaPlayer = null

        // Reports position 0, because the state is now STOPPED.
        trackAPM("destroy")
    }

    /**
     * Only reads the player while playing or paused, so PREPARING and STOPPED report 0.
     */
    internal val audioPosition: Long
        get() {
            return if (isPlaying() || isPaused()) {
                mediaPlayer?.currentPosition ?: 0L
            } else {
                0L
            }
        }

    internal fun isPlaying() = currentState == PlayState.PLAYING
    internal fun isPaused() = currentState == PlayState.PAUSED
    internal fun isStopped() = currentState == PlayState.STOPPED
    internal fun isPreparing() = currentState == PlayState.PREPARING

    // ***************************** 私有方法 *****************************

    // 异常回调，what: -1 音频列表为空
    internal fun notifyErrorListeners(what: Int, msg: String) {
        trackAPM("notifyErrorListeners: error index is $what, error message is $msg")
        onPlayErrorListeners.forEach {
            it.invoke(what, msg)
        }
    }

    // 进度播放更新回调
    internal fun notifyTimeUpdateListeners(currentPosition: Int, totalTime: Int = 0) {
        // Logged on every call, which means once per second while playing.
        trackAPM("notifyTimeUpdateListeners: current position is $currentPosition, total time is $totalTime")
        onTimeUpdateListeners.forEach {
            // Passes currentIndex as it is at call time.
            it.invoke(currentPosition, totalTime, currentIndex)
        }
    }

    // 切换歌曲回调
    private fun notifySwitchSongListeners(index: Int) {
        trackAPM("notifySwitchSongListeners: switch to $index song")
        // The session metadata moves to the new item before any listener runs.
        MediaSessionManager.updateMetadata(audioList[index])
        onSwitchSongListeners.forEach {
            it.invoke(index)
        }
    }

    // 状态变化回调
    private fun notifyPlayStateChangeListeners(state: PlayState) {
        trackAPM("notifyPlayStateChangeListeners: update player state to $state")
        onPlayStateChangeListeners.forEach {
            it.invoke(state)
        }
    }

    private fun updateIndex(index: Int) {
        currentIndex = index
        trackAPM("updateIndex: update index to $index")
    }

    private fun updateState(state: PlayState) {
        currentState = state
        trackAPM("updateState: update state to $state")
        notifyPlayStateChangeListeners(state)

        // Listeners are notified even after destroy; only the notification and session refresh are
        // skipped.
        if (isDestroyed) return
        updateNotification()
        MediaSessionManager.updatePlaybackState()
    }

    private fun updateNotification() {
        val intent = mediaServiceIntent
        if (intent == null) {
            trackAPM("updateNotification: mediaServiceIntent is null when updating notification.")
            return
        }
        // The same Intent object is reused, and destroy passes it to stopService. On API 26 and
        // later it goes through startForegroundService, which requires the service to call
        // startForeground promptly.
        intent.apply {
            action = NotificationUtil.ACTION.UPDATE_NOTIFICATION.name
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                applicationContext?.startForegroundService(this)
            } else {
                applicationContext?.startService(this)
            }
        }
    }

    private fun verifyInitialized() {
    }

    // *********************************** 监听 *************************************

    override fun setOnTimeUpdateListener(listener: (current: Int, total: Int, index: Int) -> Unit) {
        // Appends the listener, so registering one twice makes it fire twice; listeners are
        // removed only by destroy.
        onTimeUpdateListeners.add(listener)
    }

    override fun setOnPlayErrorListener(listener: (what: Int, msg: String) -> Unit) {
        onPlayErrorListeners.add(listener)
    }

    override fun setOnSwitchSongListener(listener: (index: Int) -> Unit) {
        onSwitchSongListeners.add(listener)
    }

    override fun setOnPlayStateChangeListener(listener: (state: PlayState) -> Unit) {
        onPlayStateChangeListeners.add(listener)
    }

    fun setOnInitFinishListener(listener: () -> Unit) {
        // A single slot, replaced on each call and invoked only at the end of init.
        onInitFinishListener = listener
    }

    // *********************************** APM *************************************

    /**
     * Reports the player's current state as a real-time APM log,
     * only when APM has been initialized.
     */
    internal fun trackAPM(message: String) {
        if (!TalApm.isInitialized()) return

        Log.d("AudioPlayer", "------------------------------------")
        Log.d("AudioPlayer", "apmContent: $message")

        val params = HashMap<String, String>()
        params["source"] = "AudioPlayer"
        params["message"] = message
        params["currentIndex"] = currentIndex.toString()
        params["currentState"] = currentState.name
        params["currentMode"] = currentMode.name
        params["currentPosition"] = audioPosition.toString()
        params["playSpeed"] = playSpeed.toString()
        // Only the path of each URL is reported, leaving out the host and query; the full URL is
        // used only if parsing throws, and a URL with no path reports "null".
        params["audioList"] = audioList.joinToString(",") {
            try {
                val uri = Uri.parse(it.resourceUrl)
                uri.path.toString()
            } catch (e: Exception) {
                it.resourceUrl
            }
        }
        Log.d("AudioPlayer", "params:$params")
        Log.d("AudioPlayer", "------------------------------------")

        TalApm.reportRealTimeLog(params)
    }

}
