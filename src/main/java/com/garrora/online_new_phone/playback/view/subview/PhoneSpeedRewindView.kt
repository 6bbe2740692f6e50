/*
 * Phone variant of the speed/rewind control view: initView inflates the generated binding under
 * this view and assigns its root layout and the rewind, speed, play and pause image views to
 * fields inherited from BaseSpeedRewindView.
 */
package com.garrora.online_new_phone.playback.view.subview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSpeedRewindBinding
import com.garrora.xol.online.playback.common.video.view.BaseSpeedRewindView

class PhoneSpeedRewindView : BaseSpeedRewindView<OnlineXolscPhoneSpeedRewindBinding> {


    override fun initView() {
        // The layout is inflated with this view as its parent, so it attaches here, and the !!
        // reads below depend on this assignment.
        binding = OnlineXolscPhoneSpeedRewindBinding.inflate(LayoutInflater.from(context),this)
        mRootView = binding!!.clPhoneSpeedRewindRoot
        rewindView = binding!!.ivPhoneSpeedRewindVideoRewind
        speedView = binding!!.ivPhoneSpeedRewindVideoSpeed
        playView = binding!!.ivPhoneSpeedRewindVideoPlay
        pauseView = binding!!.ivPhoneSpeedRewindVideoPause
    }

    constructor(context: Context) : super(context) {

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {}

}
