/*
 * Builds the lesson screen in onCreateView from the subclass hooks, then runs off the video's
 * callbacks. Each onProgress rewrites the timer and moves the InteractTimeline. The timeline's
 * start and end callbacks put an interaction fragment into the getResId container or take it out,
 * and show or hide the skip view with it. setPlayBackInfo may come before or after the view
 * exists; once both are there, play loads that PlayBackInfo's points onto the progress bar and
 * hands its video URL to the player.
 */
package com.garrora.vod_play.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.elbevio.cloudlearning.subjectivequestion.audio.util.millisecondsToMinutesAndSeconds
import com.garrora.vod_play.fragment.view.subview.PointView
import com.garrora.vod_play.playback.bean.InteractPoint
import com.garrora.vod_play.playback.bean.PlayBackInfo
import com.garrora.vod_play.playback.video.InteractTimeline
import com.garrora.vod_play.playback.video.interfaces.IPlayBackRootControl
import com.garrora.vod_play.playback.video.interfaces.IPlaybackVideo
import com.garrora.vod_play.playback.video.interfaces.ITopGuideController
import com.garrora.vod_play.playback.video.removeInteract
import com.garrora.vod_play.playback.video.showInteract
import com.garrora.vod_play.playback.video.skipInteract
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType
import java.util.Locale

/**
 * An AI lesson's player and its interactions: the player layer under the root layout, the timer in the top guide,
 * a point on the progress bar per interaction, and while the video is inside an interaction, the fragment
 * [getSupportInteractMap] names for its type in [getResId] with the skip view over it.
 */
abstract class BasePlayAndInteractFragment : Fragment(), InteractTimeline.Listener, IPlaybackVideo.OnPlayListener {
    abstract fun getRootLayout(): ConstraintLayout
    abstract fun getSkipInteractLayoutResId(): Int
    /**
     * Two entries: the timer's layout id first, then the id of the TextView inside that layout
     * which shows the time.
     */
    abstract fun getTimerLayoutResId(): Array<Int>
    abstract fun getPlayBackRootControl(): IPlayBackRootControl
    abstract fun getTopGuideContentView(): ITopGuideController
    abstract fun getResId(): Int
    abstract fun initSupportInteractMap()
    abstract fun initBindingView()
    abstract fun getPointView(): PointView?
    abstract fun initLateLiveData()

    /**
     * Maps each interaction type string to the fragment class shown for it; a type that is absent
     * here plays through with nothing shown.
     */
    private val supportInteractMap = mutableMapOf<String, Class<out Fragment>>()
    private val timeline = InteractTimeline(this)
    private var playBackInfo: PlayBackInfo? = null
    private var playing: PlayBackInfo? = null
    private var skipView: View? = null
    private var timerText: TextView? = null

    /** True while a full-interaction type runs. */
    var isFullInteract = false
        private set

    fun getSupportInteractMap() = supportInteractMap

    /**
     * Read through getPlayBackRootControl on every use and nullable, so each video call below is
     * skipped when the root control has no video.
     */
    private val video get() = getPlayBackRootControl().iPlaybackVideo

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Both init hooks run before getRootLayout and before the video listener is added, so the
        // map is filled before any progress can start an interaction.
        initBindingView()
        initSupportInteractMap()
        val root = getRootLayout()
        // Index 0 puts the player layer beneath the root's other children, so they draw over the
        // video; the skip view is one of them.
        root.addView(getPlayBackRootControl().getLayerView(), 0,
            ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT))
        val timer = inflater.inflate(getTimerLayoutResId()[0], root, false)
        timerText = timer.findViewById(getTimerLayoutResId()[1])
        getTopGuideContentView().addGuideContent(timer)
        skipView = inflater.inflate(getSkipInteractLayoutResId(), root, false).also {
            it.visibility = View.GONE
            it.setOnClickListener { jumpInteract() }
            root.addView(it)
        }
        video?.addOnPlayListener(this)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initLateLiveData()
        playBackInfo?.let { play(it) }
    }

    /** The lesson to play; played once the view is there. */
    fun setPlayBackInfo(info: PlayBackInfo) {
        playBackInfo = info
        if (view != null) {
            play(info)
        }
    }

    private fun play(info: PlayBackInfo) {
        // Identity check: setting the same PlayBackInfo object again reloads neither the points
        // nor the video, but a new, equal object does reload both.
        if (playing === info) {
            return
        }
        playing = info
        timeline.points = info.points.orEmpty()
        // Places one marker per interaction at start divided by lesson duration, so a point at 30
        // s of a 120 s lesson sits at 0.25 of the bar; a null getPointView leaves that point
        // unmarked.
        timeline.points.forEach { point ->
            getPointView()?.let {
                it.interactPoint = point
                video?.addPointView(it, info.fractionOf(point))
            }
        }
        info.videoUrl?.let { video?.play(it) }
    }

    /** Skips the running interaction: its fragment hears it goes unanswered, the video goes on at its end. */
    fun jumpInteract() {
        childFragmentManager.skipInteract(getResId(), timeline, video)
    }

    override fun onInteractStart(point: InteractPoint, secondsLeft: Int) {
        val type = InteractEventType.getInteractType(point.type)
        // A type with no mapped fragment returns here: nothing is shown and isFullInteract keeps
        // its value, yet the timeline still holds the point as current.
        val fragmentClass = supportInteractMap[type.type] ?: return
        isFullInteract = InteractEventType.isFullInteractState(type)
        childFragmentManager.showInteract(getResId(), fragmentClass, point, secondsLeft)
        skipView?.visibility = View.VISIBLE
    }

    override fun onInteractEnd(point: InteractPoint) {
        isFullInteract = false
        childFragmentManager.removeInteract(getResId())
        skipView?.visibility = View.GONE
    }

    override fun onProgress(positionMs: Long, durationMs: Long) {
        timerText?.text = String.format(Locale.US, "%s/%s",
            positionMs.toInt().millisecondsToMinutesAndSeconds(), durationMs.toInt().millisecondsToMinutesAndSeconds())
        timeline.onProgress(positionMs)
    }

    override fun onPlayStateChanged(playing: Boolean) {}

    override fun onDestroyView() {
        video?.release()
        // Cleared so that a recreated view makes onViewCreated replay playBackInfo, instead of the
        // identity check in play skipping it.
        playing = null
        super.onDestroyView()
    }
}
