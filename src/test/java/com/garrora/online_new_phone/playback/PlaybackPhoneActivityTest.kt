/*
 * Runs PlaybackPhoneActivity against lesson l1001 of the stub server and checks the phone playback
 * layer: point markers, each interaction at its window, the skip view, the tip for interactions
 * the phone cannot run, the forward and back buttons with their toast, the rest-class background
 * by screen shape and the toast for a missing lesson. Every step seeks, then idles the main
 * looper, so a position in an assertion is the seek target plus the idled time.
 */
package com.garrora.online_new_phone.playback

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.online_new_phone.R
import com.garrora.online_new_phone.newclassroom.interact.newchallenge.NewChallengeFragmentPhoneImpl
import com.garrora.online_new_phone.newclassroom.interact.restclass.view.RestClassFragmentPhoneImpl
import com.garrora.online_new_phone.playback.view.PlaybackPhoneActivity
import com.garrora.online_new_phone.playback.view.subview.PhonePlayBackLayer
import com.garrora.online_new_phone.playback.view.subview.PointViewPhoneImpl
import com.garrora.xes.stubserver.StubServerRule
import com.garrora.xes.stubserver.waitUntil
import com.garrora.xol.newclass.newclassroom.incentive.IncentiveManagerService
import com.garrora.xol.online.playback.common.view.PlayBackPointsView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Idles the main looper (and its clock) for [ms]: the player's position moves on with it. */
fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

@RunWith(RobolectricTestRunner::class)
class PlaybackPhoneActivityTest {
    @get:Rule
    val stub = StubServerRule()

    /** The lesson l1001 of the server: 60 s, rest class 10-20 s, a game 24-28 s, challenge 1.0 35-45 s, a choice 50-55 s. */
    @Before
    fun media() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }

    // setup drives the activity through create, start and resume; the lesson travels in the
    // lessonId extra.
    private fun open(lesson: String): PlaybackPhoneActivity {
        val app = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(PlaybackPhoneActivity::class.java,
            Intent(app, PlaybackPhoneActivity::class.java).putExtra("lessonId", lesson)).setup().get()
    }

    // The playback layer is the first child of the activity's root view.
    private val PlaybackPhoneActivity.layer get() = findViewById<ViewGroup>(R.id.playback_activity_root).getChildAt(0) as PhonePlayBackLayer
    private val PlaybackPhoneActivity.video get() = layer.iPlaybackVideo
    private val PlaybackPhoneActivity.interaction get() = supportFragmentManager.findFragmentById(R.id.fl_content_interactive)
    private fun PlaybackPhoneActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    // Callers wait for playback because the lesson loads from the stub server later.
    private fun playing(lesson: String = "l1001") = open(lesson).also { activity -> waitUntil { activity.video.isPlaying() } }

    @Test
    fun playsTheLessonWithItsPointsAndShowsTheRestClassCountdownUntilItsEnd() {
        val activity = playing()
        val points = activity.findViewById<PlayBackPointsView>(R.id.playback_point)
        // One point per interaction of l1001: rest class, game, challenge and choice.
        assertEquals(4, points.childCount)
        assertTrue(points.getChildAt(0) is PointViewPhoneImpl)
        idle(400)
        assertEquals(View.VISIBLE, points.visibility)
        val incentive = ARouter.getInstance().build("/online_incentive/incentive/incentivemanager").navigation() as IncentiveManagerService
        assertSame(activity.supportFragmentManager.findFragmentById(R.id.encourage_card_fragment), incentive.rankListFragment)

        activity.video.seekTo(9_000)
        // 9.5 s is still before the rest class at 10 s, so nothing shows; one more second reaches
        // 10.5 s.
        idle(500)
        assertNull(activity.interaction)
        idle(1_000)
        val rest = activity.interaction as RestClassFragmentPhoneImpl
        assertTrue(activity.shown(R.id.fl_screen_content_interactive) && activity.shown(R.id.tv_interact_end))
        val time = rest.requireView().findViewById<TextView>(R.id.time)
        // The countdown starts at the rest class's length, 20 s − 10 s = 10 s.
        assertEquals("00:10", time.text.toString())
        val background = rest.requireView().findViewById<ImageView>(R.id.relax_bg).drawable
        assertEquals(R.drawable.online_phone_interact_restclass_bg, shadowOf(background).createdFromResId)
        idle(3_000)
        assertEquals("00:07", time.text.toString())

        // 13.5 s + 7 s = 20.5 s passes the 20 s end, so the fragment and its screen container go
        // away.
        idle(7_000)
        assertNull(activity.interaction)
        assertFalse(activity.shown(R.id.fl_screen_content_interactive))
    }

    @Test
    fun theSkipViewEndsTheRunningInteractionAndGoesOnAtItsEnd() {
        val activity = playing()
        activity.video.seekTo(36_000)
        idle(600)
        assertTrue("challenge 1.0", activity.interaction is NewChallengeFragmentPhoneImpl)
        // 36.6 s lies in the challenge (35-45 s); the skip view removes it, hides itself and seeks
        // to at least the 45 s end.
        activity.findViewById<View>(R.id.tv_interact_end).performClick()
        idle(0)
        assertNull(activity.interaction)
        assertFalse(activity.shown(R.id.tv_interact_end))
        assertTrue(activity.video.getCurrentPosition() >= 45_000)
    }

    @Test
    fun aWhiteListedInteractionShowsThePhoneTipWhichTenSecondsOrCloseHide() {
        val activity = playing()
        activity.video.seekTo(24_000)
        idle(600)
        // At 24.6 s the game runs, yet no fragment shows: the tip layer with its message appears
        // instead, stays through 9 s and is gone at 10 s.
        assertNull(activity.interaction)
        assertTrue(activity.shown(R.id.w_elastic_layer))
        assertEquals("当前设备为手机端，暂不支持该互动", activity.findViewById<TextView>(R.id.tv_showMsg).text.toString())
        idle(9_000)
        assertTrue(activity.shown(R.id.w_elastic_layer))
        idle(1_000)
        assertFalse(activity.shown(R.id.w_elastic_layer))

        // 25 s is still within the game's 24-28 s, so the tip shows again; the close icon hides it
        // at once, with no idling.
        activity.video.seekTo(25_000)
        idle(600)
        assertTrue(activity.shown(R.id.w_elastic_layer))
        activity.findViewById<View>(R.id.iv_close).performClick()
        assertFalse(activity.shown(R.id.w_elastic_layer))
    }

    @Test
    fun theSpeedRewindButtonsSeekByTheirStepWithTheToastAndPlayPauseSwitchTheState() {
        val activity = playing()
        val controls = activity.layer.speedRewindView
        val play = controls.findViewById<View>(R.id.iv_phone_speed_rewind_video_play)
        val pause = controls.findViewById<View>(R.id.iv_phone_speed_rewind_video_pause)
        val toast = activity.layer.speedRewindToastView
        val toastBox = toast.findViewById<View>(R.id.iv_phone_speed_rewind_toast_speed_rewind).parent as View
        // While playing, the _play view shows and the _pause view is gone.
        assertTrue(play.visibility == View.VISIBLE && pause.visibility == View.GONE)

        activity.video.seekTo(30_000)
        idle(0)
        controls.findViewById<View>(R.id.iv_phone_speed_rewind_video_speed).performClick()
        idle(0)
        // Forward moves exactly 10 s, from 30 s to 40 s, and the toast's label and time texts join
        // into the asserted string.
        assertEquals(40_000, activity.video.getCurrentPosition())
        assertEquals(View.VISIBLE, toastBox.visibility)
        assertEquals(" 快进  10S ", toast.findViewById<TextView>(R.id.tv_phone_speed_rewind_toast_speed_rewind).text.toString() +
            toast.findViewById<TextView>(R.id.tv_phone_speed_rewind_toast_time).text)
        idle(600)
        assertEquals(View.GONE, toastBox.visibility)
        controls.findViewById<View>(R.id.iv_phone_speed_rewind_video_rewind).performClick()
        idle(0)
        assertEquals(" 后退  ", toast.findViewById<TextView>(R.id.tv_phone_speed_rewind_toast_speed_rewind).text.toString())
        val rewound = activity.video.getCurrentPosition()
        // Back steps 10 s from about 40.6 s (40 s plus the 600 ms idled), so the position lands
        // near 30.6 s; the range leaves room for the player's clock.
        assertTrue(rewound in 30_000..30_700)

        // Clicking _play pauses and swaps in _pause; while paused forward does not seek, and
        // clicking _pause resumes.
        play.performClick()
        assertFalse(activity.video.isPlaying())
        assertTrue(play.visibility == View.GONE && pause.visibility == View.VISIBLE)
        controls.findViewById<View>(R.id.iv_phone_speed_rewind_video_speed).performClick()
        idle(0)
        assertEquals("no seek while paused", rewound, activity.video.getCurrentPosition())
        pause.performClick()
        assertTrue(activity.video.isPlaying() && play.visibility == View.VISIBLE)
    }

    @Test
    fun aScreenWiderThanSixteenToNineGivesTheRestClassItsSecondBackground() {
        // 800 by 360 dp is about 2.22 wide per unit of height, above 16:9, about 1.78; the
        // qualifiers are set before the activity is built so it sees this size. 12.6 s then falls
        // in the rest class.
        RuntimeEnvironment.setQualifiers("w800dp-h360dp")
        val activity = playing()
        activity.video.seekTo(12_000)
        idle(600)
        val background = (activity.interaction as RestClassFragmentPhoneImpl).requireView().findViewById<ImageView>(R.id.relax_bg)
        assertEquals(R.drawable.online_phone_interact_restclass_bg2, shadowOf(background.drawable).createdFromResId)
    }

    @Test
    fun aLessonTheServerLacksToastsItsMessage() {
        val activity = open("l9999")
        // The lesson's absence is known only once the server answers, so the test waits for the
        // toast; the points row stays empty.
        waitUntil { ShadowToast.getTextOfLatestToast() == "回放不存在" }
        assertEquals(0, activity.findViewById<PlayBackPointsView>(R.id.playback_point).childCount)
    }
}
