/*
 * Plays the AI lesson from the stub server in PhoneAIPlaybackActivity through one run. Each step
 * seeks into an interaction window, then idles the main looper so the player's clock moves, then
 * checks which fragment fills the interactive container. The skip label, two bus messages and the
 * interaction's own end each close an interaction.
 */
package com.garrora.online_new_phone.playback

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.online_new_phone.playback.ai.PhoneAIPlaybackActivity
import com.garrora.vod_play.interact.yesorno.view.YesNoFragment
import com.garrora.vod_play.playback.video.PlaybackVideoView
import com.garrora.vod_play_phone.R
import com.garrora.vod_play_phone.interact.newchallenge.NewChallengeFragmentPhoneImpl
import com.garrora.vod_play_phone.interact.restclass.view.RestClassFragmentPhoneImpl
import com.garrora.vod_play_phone.playback.view.PhonePlayAndInteractFragment
import com.garrora.vod_play_phone.playback.view.subview.VodPointViewPhoneImpl
import com.garrora.xes.stubserver.StubServerRule
import com.garrora.xes.stubserver.waitUntil
import com.garrora.xol.base.business.databus.LiveDataBus
import com.garrora.xol.newclass.newclassroom.incentive.IncentiveManagerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class PhoneAIPlaybackActivityTest {
    @get:Rule
    val stub = StubServerRule()

    /** The AI lesson ai2001 of the server: 40 s, rest class 5-15 s, yes-or-no 20-25 s, challenge 30-38 s. */
    @Before
    fun media() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(40_000, 0) }

    /**
     * Depth-first search of the view tree: children are listed before the view itself, and a view
     * that is not a group yields at most itself.
     */
    private fun <T : View> View.all(type: Class<T>): List<T> = if (this is ViewGroup) {
        (0 until childCount).flatMap { getChildAt(it).all(type) } + listOfNotNull(type.takeIf { it.isInstance(this) }?.cast(this))
    } else listOfNotNull(type.takeIf { it.isInstance(this) }?.cast(this))

    @Test
    fun playsTheAiLessonWithItsPointsTimerAndInteractionsWhichSkipEnds() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(PhoneAIPlaybackActivity::class.java,
            Intent(app, PhoneAIPlaybackActivity::class.java).putExtra("lessonId", "ai2001")).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.play_interact_fragment) as PhonePlayAndInteractFragment
        val root = fragment.requireView()
        val video = root.all(PlaybackVideoView::class.java).single()
        // The lesson arrives from the stub server later, so the test polls until the player plays.
        waitUntil { video.isPlaying() }
        // One point per interaction of the lesson: rest class, yes-or-no and challenge.
        assertEquals(3, root.all(VodPointViewPhoneImpl::class.java).size)
        val incentive = ARouter.getInstance().build("/online_incentive/incentive/incentivemanager").navigation() as IncentiveManagerService
        assertTrue(incentive.rankListFragment === activity.supportFragmentManager.findFragmentById(R.id.encourage_card_fragment))
        // A lambda, so each call reads the fragment showing at that moment, or null.
        val interaction = { fragment.childFragmentManager.findFragmentById(R.id.fl_content_interactive) }
        val skip = root.all(TextView::class.java).single { it.text.toString() == "跳过" }
        assertEquals(View.GONE, skip.visibility)

        video.seekTo(4_000)
        // 4 s + 1.5 s gives 5.5 s, inside the rest class (5-15 s): the countdown shows its 10 s
        // length and the top bar 00:05, so the half second is dropped.
        idle(1_500)
        val rest = interaction() as RestClassFragmentPhoneImpl
        assertEquals("00:10", rest.requireView().findViewById<TextView>(R.id.time).text.toString())
        assertEquals("00:05/00:40", root.findViewById<TextView>(R.id.top_nav_txt_time).text.toString())
        assertEquals(View.VISIBLE, skip.visibility)
        skip.performClick()
        idle(0)
        assertNull(interaction())
        // Skipping seeks to the interaction's 15 s end.
        assertTrue(video.getCurrentPosition() >= 15_000)

        video.seekTo(20_000)
        idle(600)
        assertTrue(interaction() is YesNoFragment)
        // At 20.6 s the yes-or-no (20-25 s) is open; posting on this bus key closes it before its
        // end.
        LiveDataBus.get().with("close_totally_enclosed", String::class.java).value = "closed"
        idle(0)
        assertNull(interaction())

        video.seekTo(30_000)
        idle(600)
        assertTrue(interaction() is NewChallengeFragmentPhoneImpl)
        assertTrue(fragment.isFullInteract)
        LiveDataBus.get().with("show_1v1_interact_state", Boolean::class.java).value = true
        assertEquals("a 1v1 interact hides the nav bars", View.GONE, video.topNav.visibility)
        // Setting the state back to false shows the bars again.
        LiveDataBus.get().with("show_1v1_interact_state", Boolean::class.java).value = false
        assertEquals(View.VISIBLE, video.bottomNav.visibility)
        // 30.6 s + 8 s = 38.6 s passes the challenge's 38 s end, so it closes by itself and
        // full-interaction mode ends.
        idle(8_000)
        assertNull(interaction())
        assertFalse(fragment.isFullInteract)
    }
}
