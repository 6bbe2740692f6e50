/*
 * Shows a playback seek overlay: a 2.0X fast-play notice that stays until it is hidden, and
 * per-tap fast-forward or rewind notices that show the step size and hide themselves after 600 ms.
 * A subclass builds the layout in initView, which the base constructor calls, and must assign the
 * two text views and the image view there. Every show and hide method switches the visibility of
 * the image view's parent rather than of this view, so that parent acts as the toast container.
 * Step sizes arrive through the setters, and BaseSpeedRewindView.bindToastView pushes them.
 */
package com.garrora.xol.online.playback.common.video.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.garrora.xol.online.playback.R

abstract class BaseSpeedRewindToastView<T>
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Runs from the base init block, before any property initializers of the subclass, so it
     * cannot rely on those properties already holding their values.
     */
    abstract fun initView()

    protected var tvSpeedRewindToastView: TextView? = null
    protected var tvSpeedRewindToastTimeView: TextView? = null
    protected var ivSpeedRewindToastView: ImageView? = null

    protected var binding: T? = null

    private var speedTimeOnce: Int = 10 //快进多少秒
    private var rewindTimeOnce: Int = 10 //快退多少秒

    init {
        initView()
    }

    /**
     * Long.toInt keeps only the low 32 bits, so a step beyond Int range would show a wrapped
     * number.
     */
    fun setSpeedTimeOnce(speedTime: Long) {
        this.speedTimeOnce = speedTime.toInt()
    }

    fun setRewindTimeOnce(rewindTime: Long) {
        this.rewindTimeOnce = rewindTime.toInt()
    }

    fun show2XSpeedToast() {//2倍速提示
        ivSpeedRewindToastView?.setImageResource(R.drawable.online_xolsc_pad_playback_speed)
        tvSpeedRewindToastView?.text = "2.0X"
        tvSpeedRewindToastTimeView?.text = "快进中"
        // The !! calls throw if initView left either text view null, while the image view uses ?.
        // so its absence only skips the icon and the visibility switch.
        tvSpeedRewindToastView!!.setTextColor(Color.parseColor("#FA9E00"))
        tvSpeedRewindToastTimeView!!.setTextColor(Color.parseColor("#FFFFFF"))
        ivSpeedRewindToastView?.run {
            parent?.let {
                if (it is View) {
                    // An already visible toast returns here untouched; unlike the tap toasts no
                    // auto-hide is scheduled, so hide2XSpeedToast must be called to remove it.
                    if (it.visibility == View.VISIBLE) {
                        return
                    }
                    it.visibility = View.VISIBLE
                }
            }
        }
    }

    fun hide2XSpeedToast() {//隐藏2倍速提示
        ivSpeedRewindToastView?.run {
            parent?.let {
                if (it is View) {
                    if (it.visibility == View.GONE) {
                        return
                    }
                    it.visibility = View.GONE
                }
            }
        }
    }

    fun showSpeedToast() {//快进提示
        ivSpeedRewindToastView?.setImageResource(R.drawable.online_xolsc_pad_playback_speed)
        tvSpeedRewindToastView?.text = " 快进  "
        tvSpeedRewindToastTimeView?.text = "${speedTimeOnce}S "
        tvSpeedRewindToastView!!.setTextColor(Color.parseColor("#FFFFFF"))
        tvSpeedRewindToastTimeView!!.setTextColor(Color.parseColor("#FA9E00"))
        ivSpeedRewindToastView?.run {
            parent?.let {
                if (it is View) {
                    // Text is refreshed before this check, so a second tap within 600 ms updates
                    // the labels but posts no new hide, and the toast disappears 600 ms after the
                    // first tap.
                    if (it.visibility == View.VISIBLE) {
                        return
                    }
                    it.visibility = View.VISIBLE
                    // hide the toast again after a short delay
                    this@BaseSpeedRewindToastView.postDelayed({ it.visibility = View.GONE }, 600)
                }
            }
        }
    }

    fun showRewindToast() {//快退提示
        ivSpeedRewindToastView?.setImageResource(R.drawable.online_xolsc_pad_playback_rewind)
        tvSpeedRewindToastView?.text = " 后退  "
        tvSpeedRewindToastTimeView?.text = "${rewindTimeOnce}S "
        tvSpeedRewindToastView!!.setTextColor(Color.parseColor("#FFFFFF"))
        tvSpeedRewindToastTimeView!!.setTextColor(Color.parseColor("#FA9E00"))
        ivSpeedRewindToastView?.run {
            parent?.let {
                if (it is View) {
                    // Same rule as the forward toast: a tap while visible only changes icon and
                    // text, and the first posted hide still fires.
                    if (it.visibility == View.VISIBLE) {
                        return
                    }
                    it.visibility = View.VISIBLE
                    // hide the toast again after a short delay
                    this@BaseSpeedRewindToastView.postDelayed({ it.visibility = View.GONE }, 600)
                }
            }
        }
    }
}
