/*
 * Sets up the phone layout for AI playback. initBindingView inflates the view binding and makes it
 * the content view. initContentView then looks up two fragments declared in that layout: it
 * registers the encourage-card fragment with the incentive manager service, obtained through
 * ARouter, and hands the play-and-interact fragment to the base activity. getRootLayout reads the
 * same binding, so neither it nor initContentView can run before initBindingView.
 */
package com.garrora.online_new_phone.playback.ai

import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.online_new_phone.R
import com.garrora.online_new_phone.databinding.OnlineXolscPhoneActivityVodBinding
import com.garrora.vod_play.fragment.BasePlayAndInteractFragment
import com.garrora.xol.newclass.newclassroom.incentive.IIncentiveManagerService
import com.garrora.xol.online.playback.common.ai.view.BaseAIPlayBackActivity

/**提供手机端AI回放Activity布局设置*/
class PhoneAIPlaybackActivity : BaseAIPlayBackActivity() {

    /**
     * Lateinit, so any read before initBindingView assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: OnlineXolscPhoneActivityVodBinding

    override fun initContentView() {
        val fragmentManager = supportFragmentManager
        val incentiveManagerService = ARouter.getInstance()
                .build("/online_incentive/incentive/incentivemanager")
                .navigation() as IIncentiveManagerService
        val interactFragment = fragmentManager.findFragmentById(R.id.encourage_card_fragment)
        // The !! throws NullPointerException if the inflated layout has no fragment with this id.
        incentiveManagerService.registerRankListFragment(interactFragment!!)
        val playAndInteractFragment = fragmentManager.findFragmentById(R.id.play_interact_fragment)
        // The cast throws if the fragment is missing or is not a BasePlayAndInteractFragment.
        setIPlayAndInteract(playAndInteractFragment as BasePlayAndInteractFragment)
    }

    override fun initBindingView() {
        binding = OnlineXolscPhoneActivityVodBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun getRootLayout() = binding.playbackActivityRoot

}
