/*
 * Phone variant of the rest-class fragment: it inflates its own binding and hands the timer and
 * drink text views to the abstract base, leaving the other hooks empty.
 */
package com.garrora.vod_play_phone.interact.restclass.view

import android.view.LayoutInflater
import android.view.ViewGroup

import com.garrora.vod_play.interact.restclass.view.AbstractRestClassFragment
import com.garrora.vod_play_phone.databinding.VodPlayPhoneFragmentRestclassBinding

class RestClassFragmentPhoneImpl : AbstractRestClassFragment<VodPlayPhoneFragmentRestclassBinding>() {

    override fun noAnswerSkip() {
    }

    override fun initWidthHeight() {

    }

    override fun bindBaseClassVM() {

    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VodPlayPhoneFragmentRestclassBinding {
        // The container is not passed, so the layout is inflated with no parent.
        return VodPlayPhoneFragmentRestclassBinding.inflate(inflater)
    }

    override fun initView() {
        super.initView()
        txtTimer = binding.time
        txtDrink = binding.txtDrink
    }
}
