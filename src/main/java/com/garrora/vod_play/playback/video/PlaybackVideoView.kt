/*
 * Wraps one player for its whole life: play resets it and prepares the URL asynchronously, and the
 * prepared callback starts playback. Until preparation ends, and again after release, every
 * control call does nothing and every getter returns 0. Each start, pause or completion tells the
 * listeners the play state and restarts the progress loop. The loop reports the position on the
 * main thread and stops by itself once the player is not playing.
 */
package com.garrora.vod_play.playback.video

import android.content.Context
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.garrora.vod_play.base.util.LogUtil
import com.garrora.vod_play.playback.video.interfaces.IPlaybackVideo
import java.io.IOException
import tv.danmaku.ijk.media.xesplayer.IjkMediaPlayer

/**
 * The lesson's video: a TextureView the player draws on, a top bar and a bottom bar (with the points strip) over
 * it. It starts playing once prepared and tells its listeners the position every half second while it plays.
 */
class PlaybackVideoView(context: Context) : FrameLayout(context), IPlaybackVideo, TextureView.SurfaceTextureListener {

    private val player = IjkMediaPlayer()
    private val listeners = mutableListOf<IPlaybackVideo.OnPlayListener>()
    private val handler = Handler(Looper.getMainLooper())
    private var prepared = false
    private var released = false
    val topNav = LinearLayout(context)
    val bottomNav = LinearLayout(context)
    private val pointsBar = PointsBar(context)

    /**
     * Runs on the main looper, so listeners may touch views. It reschedules itself only while
     * playing, so a pause or completion ends the loop after one last report.
     */
    private val progress = object : Runnable {
        override fun run() {
            listeners.forEach { it.onProgress(getCurrentPosition(), getDuration()) }
            if (player.isPlaying) {
                handler.postDelayed(this, PROGRESS_MS)
            }
        }
    }

    init {
        setBackgroundColor(Color.BLACK)
        addView(TextureView(context).also { it.surfaceTextureListener = this })
        // Height of the points strip: 24 dp, which is 48 px at density 2.
        val bar = (24 * resources.displayMetrics.density).toInt()
        topNav.gravity = Gravity.CENTER_VERTICAL
        addView(topNav, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP))
        bottomNav.orientation = LinearLayout.VERTICAL
        bottomNav.addView(pointsBar, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, bar))
        addView(bottomNav, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        player.setOnPreparedListener {
            prepared = true
            // Playback begins as soon as preparation ends; prepared must be set first because
            // start does nothing without it.
            start()
        }
        player.setOnCompletionListener { notifyState() }
        player.setOnErrorListener { _, what, extra ->
            LogUtil.e(TAG, "play error $what/$extra")
            true
        }
    }

    override fun play(url: String) {
        // Cleared before the reset so controls stay inert until the new source is prepared; a
        // setDataSource failure is logged and leaves them inert.
        prepared = false
        player.reset()
        try {
            player.setDataSource(url)
        } catch (e: IOException) {
            LogUtil.e(TAG, "cannot open $url: $e")
            return
        } catch (e: IllegalArgumentException) {
            LogUtil.e(TAG, "cannot open $url: $e")
            return
        }
        player.prepareAsync()
    }

    override fun start() {
        if (prepared && !released) {
            player.start()
            notifyState()
        }
    }

    override fun pause() {
        if (prepared && !released) {
            player.pause()
            notifyState()
        }
    }

    override fun seekTo(positionMs: Long) {
        if (prepared && !released) {
            player.seekTo(positionMs)
        }
    }

    override fun isPlaying() = prepared && !released && player.isPlaying

    override fun getCurrentPosition() = if (prepared && !released) player.currentPosition else 0L

    override fun getDuration() = if (prepared && !released) player.duration else 0L

    override fun addOnPlayListener(listener: IPlaybackVideo.OnPlayListener) {
        listeners += listener
    }

    /**
     * Hands the fraction to the points strip, which lays the marker out at that share of its
     * width.
     */
    override fun addPointView(view: View, fraction: Float) = pointsBar.addPoint(view, fraction)

    override fun isHideTopBottomNav(hide: Boolean) {
        val visibility = if (hide) View.GONE else View.VISIBLE
        topNav.visibility = visibility
        bottomNav.visibility = visibility
    }

    override fun release() {
        // Callbacks are removed before the player is released, because a pending progress tick
        // calls player.isPlaying directly.
        handler.removeCallbacks(progress)
        released = true
        player.release()
    }

    private fun notifyState() {
        val playing = isPlaying()
        listeners.forEach { it.onPlayStateChanged(playing) }
        // Dropping any pending tick before running one keeps a single loop; without it, each state
        // change would add another half-second chain.
        handler.removeCallbacks(progress)
        progress.run()
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        player.setSurface(Surface(surface))
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // Detaches the player from the surface; returning true lets the TextureView release the
        // SurfaceTexture.
        player.setSurface(null)
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

    private companion object {
        const val TAG = "PlaybackVideoView"
        const val PROGRESS_MS = 500L
    }
}
