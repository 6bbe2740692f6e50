/*
 * onCreate runs the subclass hooks in order, wires the skip view and asks the view model to load
 * the lesson. Its result reaches play, which lays the points on the strip and starts the video.
 * The player reports progress to the timeline, which calls onInteractStart and onInteractEnd.
 * Those route each interaction to a fragment or to the WhiteInteractListener.
 */
package com.garrora.xol.online.playback.common

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.garrora.vod_play.playback.bean.InteractPoint
import com.garrora.vod_play.playback.bean.PlayBackInfo
import com.garrora.vod_play.playback.video.InteractTimeline
import com.garrora.vod_play.playback.video.interfaces.IPlaybackVideo
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.vod_play.playback.video.removeInteract
import com.garrora.vod_play.playback.video.showInteract
import com.garrora.vod_play.playback.video.skipInteract
import com.garrora.xol.online.playback.common.video.interfaces.IPlayBackRootControl
import com.garrora.xol.online.playback.common.view.PlayBackPointsView
import com.garrora.xol.online.playback.common.view.PointView

/**
 * A recorded lesson (extra [BasePlayBackVm.KEY_LESSON_ID]): the server's video plays in the player layer under the
 * root layout, its interactions stand as points on the points strip, and while the video is inside one, the
 * fragment [supportInteractMap] names for "<type>_<version>" shows in [getResId] (the screen container
 * [getScreenResId] and the skip view [getSkipInteractLayoutResId] with it); a type of [whiteInteractList] goes to
 * the WhiteInteractListener instead.
 */
abstract class BaseBusinessPlayBackActivity : AppCompatActivity(), InteractTimeline.Listener, IPlaybackVideo.OnPlayListener {
    abstract fun getScreenResId(): Int
    abstract fun initContentView()
    abstract fun addPointView()
    abstract fun initSupportInteractMap()
    abstract fun getResId(): Int
    abstract fun getPointView(): PointView?
    abstract fun obtainViewModel(): BasePlayBackVm
    abstract fun initWhiteInteractList()
    abstract fun initBindingView()
    abstract fun getPlayBackRootControl(): IPlayBackRootControl
    abstract fun getRootLayout(): ViewGroup
    /** The id of the view that skips the running interaction. */
    abstract fun getSkipInteractLayoutResId(): Int

    val supportInteractMap = mutableMapOf<String, Class<out Fragment>>()
    val whiteInteractList = mutableListOf<String>()
    val playBackPointsView: PlayBackPointsView?
        get() = pointsView

    private var pointsView: PlayBackPointsView? = null
    private var whiteInteractListener: WhiteInteractListener? = null
    private var feedbackView: WebView? = null
    private var rootControl: IPlayBackRootControl? = null
    /**
     * Created with this activity as its listener, so its start and end events come back to
     * onInteractStart and onInteractEnd.
     */
    private val timeline = InteractTimeline(this)
    private lateinit var viewModel: BasePlayBackVm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBindingView()
        // The map and white list are filled before anything can play, since onInteractStart reads
        // them.
        initSupportInteractMap()
        initWhiteInteractList()
        initContentView()
        addPointView()
        // Looked up after the hooks above; a layout without this view just gets no listener.
        findViewById<View>(getSkipInteractLayoutResId())?.setOnClickListener { skipInteract() }
        viewModel = obtainViewModel()
        // Observed with this activity as owner, so play runs only while it is at least started.
        viewModel.playBackInfo.observe(this) { play(it) }
        viewModel.loadError.observe(this) { ToastUtil.show(this, it) }
        // With no lesson id extra this passes null.
        viewModel.load(intent.getStringExtra(BasePlayBackVm.KEY_LESSON_ID))
    }

    fun setOnWhiteInteractListener(listener: WhiteInteractListener) {
        whiteInteractListener = listener
    }

    fun setFeedbackPlayBackView(view: WebView) {
        feedbackView = view
    }

    fun setPlayBackPointsView(view: PlayBackPointsView?) {
        pointsView = view
    }

    /** Lays the player layer under everything of the root layout. */
    fun initPlayBackView() {
        val control = getPlayBackRootControl()
        rootControl = control
        // Index 0 draws the player layer first, under every other child of the root.
        getRootLayout().addView(control.getLayerView(), 0,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Registering here is what feeds onProgress and so the timeline.
        control.iPlaybackVideo?.addOnPlayListener(this)
    }

    private fun play(info: PlayBackInfo) {
        timeline.points = info.points.orEmpty()
        // getPointView is called once per point, so it must give a new view each time; a null one
        // leaves that point off the strip.
        timeline.points.forEach { point ->
            getPointView()?.let {
                it.interactPoint = point
                pointsView?.addPoint(it, info.fractionOf(point))
            }
        }
        // A null videoUrl, or no initPlayBackView call yet, leaves the points shown but starts no
        // video.
        info.videoUrl?.let { rootControl?.iPlaybackVideo?.play(it) }
    }

    /** The running interaction goes unanswered; the video goes on at its end. */
    private fun skipInteract() {
        supportFragmentManager.skipInteract(getResId(), timeline, rootControl?.iPlaybackVideo)
    }

    override fun onInteractStart(point: InteractPoint, secondsLeft: Int) {
        // Type "vote" and version 1 give the key "vote_1".
        val key = point.type + "_" + point.version
        // The white list is checked first, so a key in both never gets its fragment.
        if (whiteInteractList.contains(key)) {
            whiteInteractListener?.onWhiteResult()
            return
        }
        // A key in neither shows nothing and leaves the interaction views hidden.
        val fragmentClass = supportInteractMap[key] ?: return
        supportFragmentManager.showInteract(getResId(), fragmentClass, point, secondsLeft)
        showInteractViews(View.VISIBLE)
    }

    override fun onInteractEnd(point: InteractPoint) {
        // Runs for every end, including interactions that went to the white listener or showed
        // nothing.
        supportFragmentManager.removeInteract(getResId())
        showInteractViews(View.GONE)
    }

    private fun showInteractViews(visibility: Int) {
        findViewById<View>(getScreenResId())?.visibility = visibility
        findViewById<View>(getSkipInteractLayoutResId())?.visibility = visibility
    }

    /**
     * durationMs is not used; the timeline works from the position alone.
     */
    override fun onProgress(positionMs: Long, durationMs: Long) = timeline.onProgress(positionMs)

    override fun onPlayStateChanged(playing: Boolean) {}

    override fun onDestroy() {
        // The player is released before the activity's own teardown.
        rootControl?.iPlaybackVideo?.release()
        feedbackView?.destroy()
        super.onDestroy()
    }
}
