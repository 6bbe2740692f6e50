/*
 * Phone variant of the speed/rewind toast view: initView inflates the generated layout binding
 * under this view and hands its image view and two text views to fields inherited from
 * BaseSpeedRewindToastView.
 */
package com.garrora.online_new_phone.playback.view.subview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSpeedRewindToastBinding
import com.garrora.xol.online.playback.common.video.view.BaseSpeedRewindToastView

class PhoneSpeedRewindToastView : BaseSpeedRewindToastView<OnlineXolscPhoneSpeedRewindToastBinding> {
    override fun initView() {
        // The two-argument inflate attaches the layout to this view as its parent, and binding
        // must be assigned here before the !! reads below.
        binding = OnlineXolscPhoneSpeedRewindToastBinding.inflate(LayoutInflater.from(context),this)
        ivSpeedRewindToastView = binding!!.ivPhoneSpeedRewindToastSpeedRewind
        tvSpeedRewindToastTimeView = binding!!.tvPhoneSpeedRewindToastTime
        tvSpeedRewindToastView = binding!!.tvPhoneSpeedRewindToastSpeedRewind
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
