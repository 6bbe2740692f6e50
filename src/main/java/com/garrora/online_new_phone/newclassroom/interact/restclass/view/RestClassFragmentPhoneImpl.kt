/*
 * Phone version of the rest-class screen. It inflates its own binding and points the base class's
 * timer, drink text and background image fields at the bound views. It then picks a background
 * that matches the screen aspect mode. It also looks up the activity-scoped ClassViewModel and
 * overrides the width/height setup with an empty body.
 */
package com.garrora.online_new_phone.newclassroom.interact.restclass.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.garrora.online_new_phone.R
import com.garrora.online_new_phone.databinding.OnlineXolscPhoneFragmentRestclassBinding
import com.garrora.xol.base.business.utility.split.LayerSizeAdapterUtil
import com.garrora.xol.newclass.interact.restclass.view.AbstractRestClassFragment
import com.garrora.xol.newclass.splitclassroom.ClassViewModel

class RestClassFragmentPhoneImpl : AbstractRestClassFragment<OnlineXolscPhoneFragmentRestclassBinding>() {
    private lateinit var classVM: ClassViewModel

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): OnlineXolscPhoneFragmentRestclassBinding {
        return OnlineXolscPhoneFragmentRestclassBinding.inflate(inflater)
    }

    override fun setLayout(): Int {
        return R.layout.online_xolsc_phone_fragment_restclass
    }

    //关联ViewModel

    override fun bindBaseClassVM() {
        // With no attached activity, classVM is left uninitialized, and any later read of it
        // throws.
        activity?.let {
            classVM = ViewModelProviders.of(it).get(ClassViewModel::class.java)
        }
    }

    /**
     * Overridden with an empty body, so this width and height step does nothing for the phone
     * layout.
     */
    override fun initWidthHeight() {}

    override fun initView() {
        // The base initView runs before the binding views are assigned to the timer, drink and
        // image fields.
        super.initView()
        txtTimer = binding.time
        txtDrink = binding.txtDrink
        imageView = binding.relaxBg
        // The 16:9 mode gets the first background; every other mode falls back to bg2.
        if (!LayerSizeAdapterUtil.getInstance().isSixteenNineMode) {
            imageView.setImageResource(R.drawable.online_phone_interact_restclass_bg2)
        } else {
            imageView.setImageResource(R.drawable.online_phone_interact_restclass_bg)
        }
    }
}
