/*
 * Drives PicAndVideoActivity through intents carrying a start position, a TeacherElegant list,
 * autoPlay and landscape. elegant() builds entries whose pictures come from the stub server; only
 * type 0 entries also get the video URL. @Before registers that video with ShadowMediaPlayer so
 * the player can prepare it. page() picks the fragment shown at a pager position by its "elegant"
 * argument, its user-visible hint and the pager's current item. Tests check the index label,
 * picture loading, play and pause on swipe, orientation, back handling, and the player's idle
 * state after destroy.
 */
package com.garrora.xes.business.ucenter.teacherinfo.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherInfo.TeacherElegant
import com.garrora.xes.app.player.rabbit.DefaultRabbitPlayerView
import com.garrora.xes.business.ucenter.R
import com.garrora.xes.stubserver.StubServerRule
import com.garrora.xes.stubserver.waitUntil
import com.elbevio.sdk.rabbitplayer.base.PlaybackState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class PicAndVideoActivityTest {
    @get:Rule
    val stub = StubServerRule()

    /**
     * A getter, so it reads the URL of the server the rule started for the current test.
     */
    private val video get() = "${stub.server.url()}videos/t1001-class.wav"

    @Before
    fun media() {
        // ShadowMediaPlayer.MediaInfo takes a duration and a preparation delay in milliseconds:
        // here 1000 and 10.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), ShadowMediaPlayer.MediaInfo(1000, 10))
    }

    private fun elegant(type: Int, picture: String) = TeacherElegant().apply {
        this.type = type
        pictureUrl = "${stub.server.url()}images/$picture.png"
        // Only type 0 gets a video; picture entries get an empty string.
        videoUrl = if (type == 0) video else ""
    }

    private fun open(position: Int, list: ArrayList<TeacherElegant>, autoPlay: Boolean, landscape: Boolean): ActivityController<PicAndVideoActivity> =
        Robolectric.buildActivity(PicAndVideoActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PicAndVideoActivity::class.java).putExtra("position", position)
                .putExtra("elegantList", list).putExtra("autoPlay", autoPlay).putExtra("landscape", landscape)).setup()

    private fun PicAndVideoActivity.page(position: Int): View =
        supportFragmentManager.fragments.first { it.requireArguments().getSerializable("elegant") != null && it.isVisibleAtPosition(position) }.requireView()

    @Suppress("DEPRECATION")
    private fun androidx.fragment.app.Fragment.isVisibleAtPosition(position: Int) =
        userVisibleHint && (requireActivity().findViewById<ViewPager>(R.id.multi_viewpager_pic_video).currentItem == position)

    @Test
    fun picturePagesShowTheirPictureAndVideoPagesPlayThroughThePlayer() {
        val gallery = open(1, arrayListOf(elegant(0, "t1001-class"), elegant(1, "t1001-look1"), elegant(1, "t1001-look2")), false, false).get()
        val index = gallery.findViewById<TextView>(R.id.tv_pic_video_index)
        // Position 1 of 3 is shown one-based as "2/3".
        assertEquals("2/3", index.text.toString())
        // Waits for the picture to load from the stub server.
        waitUntil { gallery.page(1).findViewById<ImageView>(R.id.img_teacher_pic).drawable != null }

        gallery.findViewById<ViewPager>(R.id.multi_viewpager_pic_video).currentItem = 0
        assertEquals("1/3", index.text.toString())
        val page = gallery.page(0)
        val player = page.findViewById<DefaultRabbitPlayerView>(R.id.player_video).player
        // autoPlay is false, so the player does not start on its own.
        assertEquals(false, player.playWhenReady)
        page.findViewById<View>(R.id.btn_video_play).performClick()
        waitUntil { player.isPlaying }
        assertEquals(View.GONE, page.findViewById<View>(R.id.btn_video_play).visibility)
        // swiped away, the video pauses and offers its play button again
        gallery.findViewById<ViewPager>(R.id.multi_viewpager_pic_video).currentItem = 2
        assertEquals(false, player.isPlaying)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.btn_video_play).visibility)

        gallery.findViewById<View>(R.id.btn_pic_video_close).performClick()
        // The close button finishes the activity.
        assertTrue(gallery.isFinishing)
    }

    @Test
    fun theIntroVideoPlaysAtOnceInLandscapeAndIsLetGoWithThePage() {
        val controller = open(0, arrayListOf(elegant(0, "t1001-class")), true, true)
        val gallery = controller.get()
        // With a single entry the index label is hidden.
        assertEquals(View.GONE, gallery.findViewById<View>(R.id.tv_pic_video_index).visibility)
        // The landscape extra requests sensor landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, gallery.requestedOrientation)
        val player = gallery.page(0).findViewById<DefaultRabbitPlayerView>(R.id.player_video).player
        waitUntil { player.isPlaying }
        // back from a page opened in landscape closes it
        gallery.onBackPressedDispatcher.onBackPressed()
        assertTrue(gallery.isFinishing)
        // Driving the lifecycle to destroy leaves the player in STATE_IDLE, so it is let go with
        // the page.
        controller.pause().stop().destroy()
        assertEquals(PlaybackState.STATE_IDLE, player.playbackState)
    }
}
