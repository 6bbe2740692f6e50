/*
 * Phone version of the new pre-test fragment. It inflates its own binding, and in initView it
 * builds a NewPreTestViewPhoneImpl, connects it to the view model and listeners, and adds it to
 * the root below the phone toolbar. The root starts hidden.
 */
package com.garrora.online_new_phone.newclassroom.interact.newpretest

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.garrora.online_new_phone.R
import com.garrora.online_new_phone.databinding.OnlineXolscPhoneFragmentNewChallengeBinding
import com.garrora.xol.base.business.utility.DensityUtil
import com.garrora.xol.newclass.interact.newpretest.view.AbstractNewPreTestFragment

class NewPreTestFragmentPhoneImpl: AbstractNewPreTestFragment<OnlineXolscPhoneFragmentNewChallengeBinding>() {
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): OnlineXolscPhoneFragmentNewChallengeBinding {
        return OnlineXolscPhoneFragmentNewChallengeBinding.inflate(inflater)
    }

    override fun setLayout(): Int {
        return R.layout.online_xolsc_phone_fragment_new_challenge;
    }

    override fun initView() {
        mRootView = binding.rootView
        val context = context
        // Without an attached context, no pre-test view is built, no listeners are set and nothing
        // is added to the root.
        if (null != context) {
            mPreTestView = NewPreTestViewPhoneImpl(context)
            mPreTestView.setViewModel(viewModel)
            initListener()
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
            // The margin is the toolbar height dimension plus 5dp in pixels, truncated to an int.
            // For example, a 120.5px toolbar plus 15px (5dp at density 3) gives 135.
            params.topMargin = (resources.getDimension(R.dimen.online_xolsc_phone_tool_height)
                    + DensityUtil.dip2px(context, 5f))
                    .toInt()
            // The root is hidden before the view is added, so the pre-test view stays invisible
            // until the root itself is made visible.
            mRootView.setVisibility(View.GONE)
            mRootView.addView(mPreTestView, params)
        }
    }
}
