/*
 * Plays one showcase video with a play button drawn over it. newInstance stores the item and two
 * flags in the arguments. initEventAndData reads them, gives the player the video and cover image,
 * and wires up the back handling and the play button. The landscape flag and the orientation
 * tracked in mOrientation decide whether a back press leaves full screen or closes the activity.
 * Playback pauses when the page becomes hidden or paused, and the player is released when the view
 * is destroyed.
 */
package com.garrora.xes.business.ucenter.teacherinfo.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherInfo.TeacherElegant
import com.garrora.xes.app.player.rabbit.DefaultRabbitPlayerView
import com.garrora.xes.app.player.rabbit.PlayerBusinessModule
import com.garrora.xes.app.resource.base.BaseBKFragment
import com.garrora.xes.business.ucenter.R
import com.elbevio.basedatasupport.asm.MethodAgent
import com.elbevio.sdk.rabbitplayer.RabbitPlayer
import com.elbevio.sdk.rabbitplayer.base.PlaybackState
import com.elbevio.sdk.rabbitplayer.base.SingleMediaItem
import kotlin.jvm.JvmStatic

/**
 * Desc : 老师风采视频Fragment
 */
class TeacherVideoFragment : BaseBKFragment() {

    private var elegant: TeacherElegant? = null

    /**
     * Set to true by pauseVideo.
     */
    private var videoIsPause: Boolean = false

    /**
     * 是否自动播放
     */
    private var autoPlay = false

    /**
     * 是否横屏播放
     */
    private var landscape = false

    /**
     * 默认竖屏
     */
    private var mOrientation = Configuration.ORIENTATION_PORTRAIT

    override fun getLayoutId(): Int {
        return R.layout.fragment_teacher_video
    }

    override fun initEventAndData() {
        elegant = arguments?.getSerializable("elegant") as TeacherElegant?
        autoPlay = arguments?.getBoolean("autoPlay", false) ?: false
        landscape = arguments?.getBoolean("landscape", false) ?: false
        // The media item is built only when videoUrl is non-null. Without a URL the player gets no
        // data, but it can still get the cover image below.
        val singleMediaItem = elegant?.videoUrl?.let {
            SingleMediaItem(it, "", "", "", 0L, 0L, "", null)
        }
        singleMediaItem?.let {
            requireView().findViewById<DefaultRabbitPlayerView>(R.id.player_video)
                .initPlayerAndSetData(false, it, PlayerBusinessModule.MODULE_DETAILS)
        }
        elegant?.pictureUrl?.let {
            requireView().findViewById<DefaultRabbitPlayerView>(R.id.player_video).setVideoDefaultImg(it)
        }
        if (autoPlay) {
            play()
        }
        // When the fragment is opened in landscape mode, it goes full screen at once and shows the
        // page back button.
        if (landscape) {
            requireView().findViewById<DefaultRabbitPlayerView>(R.id.player_video).startFullScreen()
            requireView().findViewById<DefaultRabbitPlayerView>(R.id.player_video).showPageBackBtn(true)
        } else {
            requireView().findViewById<DefaultRabbitPlayerView>(R.id.player_video).showPageBackBtn(false)
        }
        // The fragment is passed as lifecycle owner, so the callback goes away with the fragment.
        // Because the callback is enabled from the start, it takes every back press. For example,
        // if the fragment was opened with landscape false and the device is rotated to landscape,
        // back leaves full screen; in every other case, back finishes the activity.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (mOrientation == Configuration.ORIENTATION_LANDSCAPE && !landscape) {
                        requireView().findViewById<DefaultRabbitPlayerView>(R.id.player_video).stopFullScreen()
                    } else {
                        activity?.finish()
                    }
                }
            }
        )
        requireView().findViewById<ImageView>(R.id.btn_video_play).setOnClickListener { view ->
            MethodAgent.onViewClicked(view)
            MethodAgent.visualizedOnViewClicked(view)
            if (MethodAgent.trackSwitch) {
                return@setOnClickListener
            }
            play()
        }
        // The player's own back/close action follows the landscape flag instead. If the fragment
        // was not opened in landscape it leaves full screen, even in portrait; otherwise it
        // finishes the activity.
        requireView().findViewById<DefaultRabbitPlayerView>(R.id.player_video).setBackCloseListener {
            if (!landscape) {
                requireView().findViewById<DefaultRabbitPlayerView>(R.id.player_video).stopFullScreen()
            } else {
                activity?.finish()
            }
        }
        requireView().findViewById<DefaultRabbitPlayerView>(R.id.player_video).addEventListener(object :
            RabbitPlayer.Listener {
            override fun onEvents(player: RabbitPlayer, events: RabbitPlayer.Events, eventState: RabbitPlayer.EventState) {
                // The overlay button is hidden only once playback has really started and the video
                // has not ended. This also covers playback started from the player's own controls.
                if (events.contains(RabbitPlayer.Event.EVENT_IS_PLAYING_CHANGED) && player.playWhenReady &&
                    player.playbackState != PlaybackState.STATE_ENDED) {
                    requireView().findViewById<ImageView>(R.id.btn_video_play).visibility = View.GONE
                }
            }
        })
    }

    companion object {
        @JvmStatic
        fun newInstance(elegant: TeacherElegant, autoPlay: Boolean, landscape: Boolean): TeacherVideoFragment {
            val fragment = TeacherVideoFragment()
            val args = Bundle()
            args.putSerializable("elegant", elegant)
            args.putBoolean("autoPlay", autoPlay)
            args.putBoolean("landscape", landscape)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The ViewPager-style visibility hint pauses the video when the page is swiped away. It never
     * resumes playback.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser) {
            pauseVideo()
        }
    }

    /**
     * Needs the view to exist, because requireView throws before onCreateView and after
     * onDestroyView.
     */
    private fun play() {
        requireView().findViewById<DefaultRabbitPlayerView>(R.id.player_video).player.play()
        requireView().findViewById<ImageView>(R.id.btn_video_play).visibility = View.GONE
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The new orientation is stored for the back handler before the page back button is
        // toggled to match it.
        mOrientation = newConfig.orientation
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requireView().findViewById<DefaultRabbitPlayerView>(R.id.player_video).showPageBackBtn(true)
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            requireView().findViewById<DefaultRabbitPlayerView>(R.id.player_video).showPageBackBtn(false)
        }
    }

    private fun pauseVideo() {
        // The visibility hint may arrive before the view exists
        view?.findViewById<DefaultRabbitPlayerView>(R.id.player_video)?.player?.let {
            // Reached only when the view and its player both exist. When the hint comes early,
            // nothing happens.
            videoIsPause = true
            it.pause()
            // The play button is shown again so the user can resume.
            requireView().findViewById<ImageView>(R.id.btn_video_play).visibility = View.VISIBLE
        }
    }

    override fun onPause() {
        super.onPause()
        pauseVideo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is released only if the view is still reachable here.
        view?.findViewById<DefaultRabbitPlayerView>(R.id.player_video)?.releaseVideo()
    }
}
