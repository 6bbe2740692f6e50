/*
 * Base for playback controls with rewind, play, pause and fast-forward buttons: the subclass's
 * initView assigns the button views, then initListener routes their clicks through onClick to a
 * SpeedRewindListener. Rewind and forward taps also trigger the bound BaseSpeedRewindToastView.
 * The step sizes held here are copied into that toast both when it is bound and on every setter
 * call. changeToPlay and changeToPause swap which of the play and pause views is visible, and that
 * visibility gates the seek buttons.
 */
package com.garrora.xol.online.playback.common.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.viewbinding.ViewBinding

import com.garrora.vod_play.base.util.LogUtil
import com.elbevio.basedatasupport.asm.MethodAgent

abstract class BaseSpeedRewindView<T : ViewBinding>
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr),
        View.OnClickListener {

    abstract fun initView()

    protected var mRootView: View? = null
    protected var rewindView: View? = null
    protected var playView: View? = null
    protected var pauseView: View? = null
    protected var speedView: View? = null

    protected var speedRewindToastView: BaseSpeedRewindToastView<*>? = null

    protected var binding: T? = null

    protected var mSpeedRewindListener: SpeedRewindListener? = null
    private var speedTimeOnce: Long = 10
    private var rewindTimeOnce: Long = 10


    companion object {
        val TAG = "BaseSpeedRewindView"
    }


    init {
        initView()
        // Must follow initView, since it attaches this listener only to views already assigned; a
        // view still null is left without a listener.
        initListener()
    }

    private fun initListener() {
        rewindView?.setOnClickListener(this)
        speedView?.setOnClickListener(this)
        playView?.setOnClickListener(this)
        pauseView?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        MethodAgent.onViewClicked(v)
        MethodAgent.visualizedOnViewClicked(v)
        // When MethodAgent.trackSwitch is true, the tap is passed to MethodAgent only and no
        // control action runs.
        if (MethodAgent.trackSwitch) {
            return
        }
        if (v != null) {
            when (v) {
                rewindView -> {
                    // Seeking is accepted only while playView is visible, the state set by
                    // changeToPlay; otherwise the tap is ignored and no toast appears.
                    if (playView?.visibility == View.VISIBLE) {
                        mSpeedRewindListener?.onRewind(rewindTimeOnce)
                        speedRewindToastView?.showRewindToast()
                    }
                }
                speedView -> {
                    if (playView?.visibility == View.VISIBLE) {
                        mSpeedRewindListener?.onSpeed(speedTimeOnce)
                        speedRewindToastView?.showSpeedToast()
                    }
                }
                playView -> {
                    mSpeedRewindListener?.onPlay()
                }
                pauseView -> {
                    mSpeedRewindListener?.onPause()
                }
                else -> {
                    LogUtil.e(TAG, "未知onclick()调用")
                }
            }
        }
    }

    /**
     * Binding pushes the current step times, so the toast shows them whether the setters ran
     * before or after it.
     */
    fun bindToastView(toastView: BaseSpeedRewindToastView<*>) {
        speedRewindToastView = toastView
        toastView.setSpeedTimeOnce(speedTimeOnce)
        toastView.setRewindTimeOnce(rewindTimeOnce)
    }

    fun changeToPlay() {
        // The swap happens only if pauseView exists, so with pauseView null playView keeps its
        // current visibility.
        pauseView?.let {
            it.visibility = View.GONE
            playView?.visibility = View.VISIBLE
        }
    }

    fun changeToPause() {
        // Mirror of changeToPlay, gated on playView being non-null.
        playView?.let {
            it.visibility = View.GONE
            pauseView?.visibility = View.VISIBLE
        }
    }

    fun setSpeedTimeOnce(speedTime: Long) {
        this.speedTimeOnce = speedTime
        // Forwarding keeps an already bound toast in step; before binding, only the stored value
        // changes.
        speedRewindToastView?.setSpeedTimeOnce(speedTime)
    }

    fun setRewindTimeOnce(rewindTime: Long) {
        this.rewindTimeOnce = rewindTime
        speedRewindToastView?.setRewindTimeOnce(rewindTime)
    }

    fun setSpeedRewindListener(speedRewindListener: SpeedRewindListener) {
        this.mSpeedRewindListener = speedRewindListener
    }


    /**
     * onSpeed and onRewind receive the current step value, 10 unless a setter changed it, which
     * the toast displays with an S suffix.
     */
    interface SpeedRewindListener {
        fun onSpeed(speedTime: Long)
        fun onRewind(rewindTime: Long)
        fun onPlay()
        fun onPause()
    }
}
