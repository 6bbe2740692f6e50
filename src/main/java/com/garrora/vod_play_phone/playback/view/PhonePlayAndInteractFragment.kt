/*
 * Phone variant of the play-and-interact fragment, supplying the layouts, ids and views the base
 * fragment asks for. initBindingView creates the binding and the PhoneAiPlayLayer, which the root,
 * playback-control and top-guide getters then read, so it has to run before them.
 * initSupportInteractMap registers which fragment class handles each interact type, and
 * initLateLiveData subscribes to two bus keys with this fragment as lifecycle owner.
 */
package com.garrora.vod_play_phone.playback.view

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import com.garrora.vod_play.fragment.BasePlayAndInteractFragment
import com.garrora.vod_play.fragment.view.subview.PointView
import com.garrora.vod_play.interact.questiononcechoice.view.QuestionOnceChoiceFragment
import com.garrora.vod_play.interact.yesorno.view.YesNoFragment
import com.garrora.vod_play.playback.video.interfaces.IPlayBackRootControl
import com.garrora.vod_play.playback.video.interfaces.ITopGuideController
import com.garrora.vod_play_phone.R
import com.garrora.vod_play_phone.databinding.VodPlayPhoneFragmentPlayAndInteractBinding
import com.garrora.vod_play_phone.interact.newchallenge.NewChallengeFragmentPhoneImpl
import com.garrora.vod_play_phone.interact.restclass.view.RestClassFragmentPhoneImpl
import com.garrora.vod_play_phone.playback.ai.PhoneAiPlayLayer
import com.garrora.vod_play_phone.playback.view.subview.VodPointViewPhoneImpl
import com.garrora.xol.base.business.databus.LiveDataBus
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType

class PhonePlayAndInteractFragment : BasePlayAndInteractFragment() {
    override fun getRootLayout(): ConstraintLayout {
        return binding.root
    }

    override fun getSkipInteractLayoutResId(): Int {
        return R.layout.vod_play_phone_skip_interact
    }

    override fun getTimerLayoutResId(): Array<Int> {
        // The array has two entries: the timer layout resource, then the id of its time text view
        // within that layout.
        return arrayOf(
            R.layout.vod_play_phone_top_nav_timer,
            R.id.top_nav_txt_time
        )
    }

    override fun getPlayBackRootControl(): IPlayBackRootControl {
        // The !! throws if initBindingView has not yet created the layer.
        return aiPlayLayer!!
    }

    override fun getTopGuideContentView(): ITopGuideController {
        return aiPlayLayer!!.topGuideView
    }

    override fun getResId(): Int {
        return R.id.fl_content_interactive
    }

    override fun initSupportInteractMap() {
        // Keys are interact event type values, and each value is the fragment class shown for that
        // type.
        getSupportInteractMap().apply {
            put(InteractEventType.QUESTION_ONCE_CHOICE.type, QuestionOnceChoiceFragment::class.java)
            put(InteractEventType.QUESTION_YES_NO.type, YesNoFragment::class.java)
            put(InteractEventType.QUESTION_CHALLENGE.type, NewChallengeFragmentPhoneImpl::class.java)
            put(InteractEventType.RESTCLASS.type, RestClassFragmentPhoneImpl::class.java)
        }

    }


    override fun initBindingView() {
        binding = VodPlayPhoneFragmentPlayAndInteractBinding.inflate(layoutInflater)
        aiPlayLayer = PhoneAiPlayLayer(context)
    }

    override fun getPointView(): PointView? {
        // This returns null when the fragment is not attached to a context.
        return context?.let { VodPointViewPhoneImpl(it) }
    }

    override fun initLateLiveData() {
        // Both observers are registered with this fragment as lifecycle owner.
        LiveDataBus.get().with("show_1v1_interact_state", Boolean::class.java).observe(this,
            object : Observer<Boolean> {
                override fun onChanged(isShow: Boolean) {
                    // The nav bars are hidden while the 1v1 interact shows (isShow true), and only
                    // in full interact mode.
                    if (isFullInteract) {
                        aiPlayLayer?.iPlaybackVideo?.isHideTopBottomNav(isShow)
                    }
                }
            })
        LiveDataBus.get().with("close_totally_enclosed", String::class.java).observe(this,
            object : Observer<String> {
                override fun onChanged(t: String?) {
                    // Any value posted on this key triggers jumpInteract, and the string itself is
                    // ignored.
                    jumpInteract()
                }
            }
        )
    }

    /**
     * Because this is lateinit, calling getRootLayout before initBindingView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: VodPlayPhoneFragmentPlayAndInteractBinding

    private var aiPlayLayer: PhoneAiPlayLayer? = null


}
