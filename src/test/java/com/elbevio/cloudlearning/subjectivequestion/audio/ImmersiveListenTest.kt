/*
 * These Robolectric tests cover immersive listening. A web page drives a shared audio player
 * through a JS bridge handler, and the player reports back through the bridge, a foreground
 * notification and a media session. Two shadows record what leaves the app: PageShadow keeps every
 * script sent to the page, and SpeedShadow keeps the speed given to each MediaPlayer. Each test
 * builds the screen or the player and advances the main looper's clock so that preparation,
 * progress ticks and track ends happen. It then compares the exact event strings the page would
 * receive.
 */
package com.elbevio.cloudlearning.subjectivequestion.audio

import android.app.Notification
import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.os.Looper
import android.media.session.MediaSession
import android.support.v4.media.session.MediaSessionCompat
import android.webkit.ValueCallback
import android.webkit.WebView
import com.elbevio.cloudlearning.subjectivequestion.R
import com.elbevio.cloudlearning.subjectivequestion.audio.bean.ImmersiveAudioBean
import com.elbevio.cloudlearning.subjectivequestion.audio.container.ImmersiveListenActivity
import com.elbevio.cloudlearning.subjectivequestion.audio.player.AudioPlayer
import com.elbevio.cloudlearning.subjectivequestion.audio.player.MediaService
import com.elbevio.cloudlearning.subjectivequestion.audio.player.MediaSessionManager
import com.elbevio.cloudlearning.subjectivequestion.audio.util.ImmersiveAudioPlayer.PlayMode
import com.elbevio.cloudlearning.subjectivequestion.audio.util.ImmersiveAudioPlayer.PlayState
import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebView
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowWebView
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/** The page's side: every script the bridge runs in the page. */
@Implements(WebView::class)
class PageShadow : ShadowWebView() {
    val scripts = mutableListOf<String>()

    @Implementation
    public override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
        scripts += script
    }
}

/** The audio output's side: the speed the player was last given. */
@Implements(MediaPlayer::class)
class SpeedShadow : ShadowMediaPlayer() {
    /**
     * Starts at 1, the speed a player has before any setPlaybackParams call.
     */
    var speed = 1f

    @Implementation
    protected fun setPlaybackParams(params: PlaybackParams) {
        speed = params.speed
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PageShadow::class, SpeedShadow::class])
class ImmersiveListenTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every MediaPlayer shadow created during a test, in creation order, so players.last() is the
     * newest.
     */
    private val players = mutableListOf<SpeedShadow>()
    private val urls = listOf("https://audio.example/1.mp3", "https://audio.example/2.mp3", "https://audio.example/3.mp3")
    /**
     * Track lengths in milliseconds, matched to urls by index; for example, track 1 lasts 30000
     * ms. The tests use them to time track ends.
     */
    private val durations = listOf(20000, 30000, 40000)

    @Before
    fun media() {
        // Registers each URL with its duration and a 50 ms preparation delay, so a track can play
        // only after idle(50).
        urls.forEachIndexed { i, url -> ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(durations[i], 50)) }
        // The cast holds because the Config below installs SpeedShadow as the MediaPlayer shadow.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow as SpeedShadow }
    }

    @After
    fun destroy() = AudioPlayer.destroy()

    /**
     * Moves the main looper's clock forward by ms and runs everything that falls due; 0 just runs
     * pending work.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun start(url: String): ActivityController<ImmersiveListenActivity> = Robolectric.buildActivity(
        ImmersiveListenActivity::class.java, Intent(app, ImmersiveListenActivity::class.java).putExtra("immersive_url", url)
    ).setup()

    private fun ActivityController<ImmersiveListenActivity>.web() = get().findViewById<BridgeWebView>(R.id.base_web_view)

    /** The page's call of a native handler. */
    private fun BridgeWebView.call(handler: String, data: String?, callbackId: String? = null) {
        // Builds the message the page side sends (handler name, data and optional callback id),
        // then idles so the posted handling finishes before the test looks.
        send(JSONObject().put("handlerName", handler).put("data", data).put("callbackId", callbackId).toString())
        idle()
    }

    /**
     * Every player command goes to this one handler as data: a JSON object whose action field
     * picks the operation.
     */
    private fun BridgeWebView.command(data: String) = call("xesApp_grindingear_audioplayer", data)

    /** The messages the page got, taken off the list. */
    private fun BridgeWebView.received(): List<JSONObject> {
        val scripts = Shadow.extract<PageShadow>(this).scripts
        // Each recorded script wraps one JSON message in a xesBridgeReceive call; stripping the
        // call leaves the message. Clearing the list means the next read sees only new messages.
        return scripts.map { JSONObject(it.substringAfter("xesBridgeReceive(").removeSuffix(")")) }.also { scripts.clear() }
    }

    /** The player events among them, as the page reads them. */
    private fun BridgeWebView.events() = received().filter { it.optString("handlerName") == "h5RegisterHandler" }.map {
        val data = JSONObject(it.getString("data"))
        assertEquals("xesApp_grindingear_audioplayer_callback", data.getString("handlerName"))
        // The result is compared as raw text with status, switch and time below, so key order and
        // number format must match exactly.
        data.getString("handlerResult")
    }

    /**
     * Builds a resetPlaylists command for the first n tracks, each with id and title taken from
     * its index; for example, n = 2 gives ids 0 and 1.
     */
    private fun playlist(n: Int) = JSONObject().put("action", "resetPlaylists").put("playlists", org.json.JSONArray((0 until n).map {
        JSONObject().put("audioId", "$it").put("title", "Track $it").put("resourceUrl", urls[it]).put("duration", durations[it])
    })).toString()

    private fun status(s: Int) = """{"action":"playStatusChangedCallback","status":$s}"""
    private fun switch(i: Int) = """{"action":"switchSongCallback","index":$i}"""
    /**
     * currentTime is in milliseconds, so time(1000, 0) means 1000 ms into the 20000 ms first
     * track.
     */
    private fun time(current: Int, index: Int) = """{"action":"timeUpdateCallback","index":$index,"currentTime":$current,"duration":${durations[index]}}"""

    @Test
    fun screenLoadsThePageAfterTheHeadStep() {
        // The h5Path value keeps its own query string; everything after h5Path= is the page
        // address.
        val screen = start("xes://listen?from=home&h5Path=https://h5.example/listen.html?id=7")
        val web = Shadow.extract<PageShadow>(screen.web())
        assertEquals("https://h5.example/listen.html?id=7", web.lastLoadedUrl)
        assertEquals(app.packageName, web.lastAdditionalHttpHeaders["clientId"])
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.get().requestedOrientation)
        screen.destroy()

        // Without an h5Path parameter the screen loads no page at all.
        assertNull(Shadow.extract<PageShadow>(start("xes://listen?id=7").web()).lastLoadedUrl)
    }

    @Test
    fun pageDrivesThePlayerAndGetsItsEvents() {
        val web = start("xes://listen?h5Path=https://h5.example/listen.html").web()
        web.command(playlist(2))
        web.command("""{"action":"play","index":0}""")
        // A play command reports the switch and status 4 at once, before the track is prepared.
        assertEquals(listOf(switch(0), status(4)), web.events())
        idle(50)
        // Once the 50 ms preparation is over, status 1 and a progress event at 0 follow.
        assertEquals(listOf(status(1), time(0, 0)), web.events())
        idle(1000)
        // Progress is reported once per second of play, so 1000 ms brings exactly one time event.
        assertEquals(listOf(time(1000, 0)), web.events())

        // seek takes seconds as a string, so 2.5 becomes 2500 ms in the next time event; setRate
        // sends no event of its own.
        web.command("""{"action":"seek","time":"2.5"}""")
        web.command("""{"action":"setRate","speed":"1.5"}""")
        assertEquals(listOf(time(2500, 0)), web.events())
        assertEquals(1.5f, players.last().speed)

        web.command("""{"action":"next"}""")
        idle(50)
        // next produces the same switch, preparing, playing and zero-progress sequence as a fresh
        // play.
        assertEquals(listOf(switch(1), status(4), status(1), time(0, 1)), web.events())
        web.command("""{"action":"previous"}""")
        idle(50)
        assertEquals(listOf(switch(0), status(4), status(1), time(0, 0)), web.events())
        web.command("""{"action":"playMode","mode":"single"}""")
        web.command("""{"action":"pause"}""")
        assertEquals(listOf(status(0)), web.events())
        web.command("""{"action":"play","index":0}""")
        // Plays the 20000 ms first track to its end in single mode; the first switch event seen
        // names index 0.
        idle(20000)
        assertEquals(switch(0), web.events().first { it.contains("switch") })

        // A callback id asks for an answer. The reply carries the id back as responseId, with the
        // client info as a JSON string in responseData.
        web.call("xesApp_business_safe_getClientInfo", null, "page_1")
        val answer = web.received().single()
        assertEquals("page_1", answer.getString("responseId"))
        assertEquals(app.packageName, JSONObject(answer.getString("responseData")).getString("packageName"))
    }

    private fun beans(n: Int) = (0 until n).map { ImmersiveAudioBean(audioId = "$it", title = "Track $it", resourceUrl = urls[it], duration = durations[it].toLong()) }

    @Test
    fun playerFollowsModesSpeedSeekProgressAndFocus() {
        AudioPlayer.init(app)
        val switches = mutableListOf<Int>()
        val times = mutableListOf<List<Int>>()
        AudioPlayer.setOnSwitchSongListener { switches += it }
        AudioPlayer.setOnTimeUpdateListener { current, total, index -> times += listOf(current, total, index) }
        AudioPlayer.setAudioList(beans(3))
        AudioPlayer.setPlayMode(PlayMode.SINGLE)
        AudioPlayer.play(1)
        // Track 1 prepares in 50 ms and lasts 30000 ms, so this runs it to its end; single mode
        // replays it, which adds a second switch to 1.
        idle(50 + 30000) // track 1 ends and plays again
        AudioPlayer.next()
        AudioPlayer.setPlayMode(PlayMode.LOOP)
        AudioPlayer.next()
        AudioPlayer.previous()
        AudioPlayer.previous()
        // Trace: play(1) gives 1 and the replay gives 1 again. next in single mode moves on to 2.
        // In loop mode, next wraps 2 to 0, previous wraps 0 to 2, and the last previous gives 1.
        assertEquals(listOf(1, 1, 2, 0, 2, 1), switches)
        AudioPlayer.setPlayMode(PlayMode.RANDOM)
        // Random mode never picks the current track again, checked over five draws.
        repeat(5) {
            val before = AudioPlayer.currentIndex
            AudioPlayer.next()
            assertNotEquals(before, AudioPlayer.currentIndex)
        }

        idle(50)
        assertEquals(PlayState.PLAYING, AudioPlayer.currentState)
        AudioPlayer.speed(1.5f)
        // Only one MediaPlayer was created across all these switches, so the player reuses it and
        // the speed lands there.
        assertEquals(1.5f, players.single().speed)
        times.clear()
        // seekTo reports the new position at once, then one tick a second later: 5000 and 6000 for
        // the current track.
        AudioPlayer.seekTo(5000)
        idle(1000)
        val index = AudioPlayer.currentIndex
        assertEquals(listOf(listOf(5000, durations[index], index), listOf(6000, durations[index], index)), times)

        val focus = shadowOf(app.getSystemService(AudioManager::class.java))
        val listener = focus.lastAudioFocusRequest.audioFocusRequest.onAudioFocusChangeListener
        // A transient loss pauses playback but keeps the focus request, so a later gain resumes
        // it.
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        assertEquals(PlayState.PAUSED, AudioPlayer.currentState)
        assertNull(focus.lastAbandonedAudioFocusRequest)
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        assertEquals(PlayState.PLAYING, AudioPlayer.currentState)
        // A permanent loss pauses playback and gives the focus up.
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        assertEquals(PlayState.PAUSED, AudioPlayer.currentState)
        assertNotNull(focus.lastAbandonedAudioFocusRequest)
    }

    /** The system's side of the media session: the callback the app's session has registered. */
    private fun sessionCallback(): MediaSession.Callback {
        // Reads MediaSessionManager's static mediaSession field and takes the framework session
        // out of the compat object.
        val session = ReflectionHelpers.getStaticField<MediaSessionCompat>(MediaSessionManager::class.java, "mediaSession").mediaSession
        // Two mCallback fields down from the framework session is the app's own
        // MediaSession.Callback.
        return ReflectionHelpers.getField(ReflectionHelpers.getField<Any>(session, "mCallback"), "mCallback")
    }

    @Test
    fun notificationShowsTheStateAndItsActionsAndTheSessionDriveThePlayer() {
        AudioPlayer.init(app)
        AudioPlayer.setAudioList(beans(2))
        AudioPlayer.play(0)
        idle(50)
        val service = Robolectric.buildService(MediaService::class.java).create()
        fun shown(): Notification {
            // Feeds every service start the player has issued into the service, so the
            // notification reflects every state change so far.
            generateSequence { shadowOf(app).nextStartedService }.forEach { service.withIntent(it).startCommand(0, 0) }
            return shadowOf(service.get()).lastForegroundNotification
        }
        // Delivers the intent that the action's PendingIntent would send, as a tap on that action
        // would.
        fun tap(action: Int) = service.withIntent(shadowOf(shown().actions[action].actionIntent).savedIntent).startCommand(0, 0)

        var shown = shown()
        assertEquals("Immersive listening", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Playing", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // Action positions are 0 for pause or play, 1 for previous and 2 for next.
        assertEquals(listOf("PAUSE", "PREVIOUS", "NEXT"), shown.actions.map { it.title.toString() })
        shown.contentIntent.send()
        assertEquals(ImmersiveListenActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        tap(0)
        // The tap's own command already rebuilds the notification before the other starts are
        // drained.
        assertEquals("the tap's own notification", "Paused",
            shadowOf(service.get()).lastForegroundNotification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        shown = shown()
        assertEquals(PlayState.PAUSED, AudioPlayer.currentState)
        assertEquals("Paused", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("PLAY", shown.actions[0].title.toString())
        // In the paused state, action 0 is PLAY and resumes the same track at the same index.
        tap(0) // resumes the paused track
        assertEquals(listOf(PlayState.PLAYING, 0), listOf(AudioPlayer.currentState, AudioPlayer.currentIndex))
        // Action 2 is NEXT, so the index goes from 0 to 1.
        tap(2)
        assertEquals(1, AudioPlayer.currentIndex)

        idle(50)
        val session = sessionCallback()
        session.onPause()
        assertEquals(PlayState.PAUSED, AudioPlayer.currentState)
        session.onPlay()
        assertEquals(PlayState.PLAYING, AudioPlayer.currentState)
        session.onSkipToPrevious()
        assertEquals(0, AudioPlayer.currentIndex)
        // onStop leaves the player in STOPPED, not PAUSED.
        session.onStop()
        assertEquals(PlayState.STOPPED, AudioPlayer.currentState)
    }

    /**
     * The first argument fills the event's index field: -1 for list errors, and the MediaPlayer
     * what code for player errors.
     */
    private fun error(what: Int, msg: String) = """{"action":"playErrorCallback","index":$what,"msg":"$msg"}"""

    @Test
    fun errorsReachThePageAndUnknownCommandsAreIgnored() {
        val web = start("xes://listen?h5Path=https://h5.example/listen.html").web()
        // An empty playlist is answered with an error event.
        web.command("""{"action":"resetPlaylists","playlists":[]}""")
        web.command("""{"action":"next"}""")
        web.command(playlist(1))
        // With only one track, index 1 is out of range.
        web.command("""{"action":"play","index":1}""")
        assertEquals(listOf(error(-1, "Audio list is empty"), error(-1, "Audio list is empty when next"),
            error(-1, "Invalid index When playing audio")), web.events())

        web.command("""{"action":"play","index":0}""")
        idle(50)
        web.events()
        // Raises a MediaPlayer error with what 1 and extra -1004; the extra appears in msg and the
        // what in index.
        players.single().invokeErrorListener(1, -1004)
        // The handler does not act on the action string destroy: no event is sent and the player
        // stays alive.
        web.command("""{"action":"destroy"}""")
        assertEquals(listOf(error(1, "Error occurred: -1004, player error")), web.events())
        assertEquals(false, AudioPlayer.isDestroyed)
        // The action string destory is the one that tears the player down, sending status 3.
        web.command("""{"action":"destory"}""")
        assertEquals(listOf(status(3)), web.events())
        assertEquals(true, AudioPlayer.isDestroyed)
    }

    @Test
    fun aSecondVisitSendsEachEventOnce() {
        // A first screen is opened and destroyed before the second one registers its listeners.
        start("xes://listen?h5Path=https://h5.example/listen.html").destroy()
        val web = start("xes://listen?h5Path=https://h5.example/listen.html").web()
        web.command(playlist(1))
        web.command("""{"action":"play","index":0}""")
        // Each event arrives once, so the destroyed screen's listeners add no copies.
        assertEquals(listOf(switch(0), status(4)), web.events())
    }

    @Test
    fun resumeKeepsTheTrackAndOneProgressLoop() {
        AudioPlayer.init(app)
        val events = mutableListOf<Any>()
        AudioPlayer.setOnSwitchSongListener { events += "switch $it" }
        AudioPlayer.setOnTimeUpdateListener { current, _, index -> events.add(listOf(current, index)) }
        AudioPlayer.setAudioList(beans(2))
        AudioPlayer.play(1)
        // 50 ms to prepare plus 500 ms of play, so the pause lands at position 500.
        idle(50 + 500)
        AudioPlayer.pause()
        idle(300)
        events.clear()
        // play without an index resumes the current track.
        AudioPlayer.play() // as the notification and the media session do
        idle(2500)
        // There is no switch event, the index stays 1, and progress continues from 500 with one
        // tick per second. A second progress loop would double the entries.
        assertEquals(listOf(listOf(500, 1), listOf(1500, 1), listOf(2500, 1)), events)
    }
}
