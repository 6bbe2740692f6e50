/*
 * Configures the phone variant of the business playback screen by supplying the base activity with
 * its layout binding, container ids, view model, point view and root control. Interaction events
 * are resolved through string keys of the form type + "_" + version. supportInteractMap maps each
 * key to the phone fragment class that renders it. whiteInteractList holds the COURSE_GAME keys.
 * For these, onWhiteResult shows an overlay saying phones do not support the interaction yet. The
 * overlay closes through its close button or a delayed hide. Because binding is lateinit,
 * initBindingView must run before initContentView and getRootLayout.
 */
package com.garrora.online_new_phone.playback.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.online_new_phone.R
import com.garrora.online_new_phone.databinding.OnlineXolscPhoneActivityPlaybackBinding
import com.garrora.online_new_phone.newclassroom.interact.challenge.view.QuestionChallengeFragmentPhoneImpl
import com.garrora.online_new_phone.newclassroom.interact.exam.view.QuestionExamFragmentPhoneImpl
import com.garrora.online_new_phone.newclassroom.interact.newchallenge.NewChallengeFragmentPhoneImpl
import com.garrora.online_new_phone.newclassroom.interact.newexam.NewExamFragmentPhoneImpl
import com.garrora.online_new_phone.newclassroom.interact.newtest.NewTestFragmentPhoneImpl
import com.garrora.online_new_phone.newclassroom.interact.onlinetest.view.QuestionOnlineTestFragmentPhoneImpl
import com.garrora.online_new_phone.newclassroom.interact.questionblankfill.view.QuestionBlankFillFragmentPhoneImpl
import com.garrora.online_new_phone.newclassroom.interact.questionvoice.view.QuestionVoiceFragmentPhoneImpl
import com.garrora.online_new_phone.newclassroom.interact.redbag.view.RedBagFragmentPhoneImpl
import com.garrora.online_new_phone.newclassroom.interact.restclass.view.RestClassFragmentPhoneImpl
import com.garrora.online_new_phone.playback.view.subview.PhonePlayBackLayer
import com.garrora.online_new_phone.playback.view.subview.PointViewPhoneImpl
import com.garrora.online_new_phone.playback.vm.PlayBackVM
import com.garrora.xol.newclass.interact.questiononcechoice.view.QuestionOnceChoiceFragment
import com.garrora.xol.newclass.newclassroom.incentive.IIncentiveManagerService
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType
import com.garrora.xol.newclass.online.floatlayer.PopupViewImpl
import com.garrora.xol.newclass.online.utility.SystemHintManager
import com.garrora.xol.online.playback.common.BaseBusinessPlayBackActivity
import com.garrora.xol.online.playback.common.BasePlayBackVm
import com.garrora.xol.online.playback.common.WhiteInteractListener
import com.garrora.xol.online.playback.common.video.interfaces.IPlayBackRootControl
import com.garrora.xol.online.playback.common.view.PlayBackPointsView
import com.garrora.xol.online.playback.common.view.PointView
import com.elbevio.basedatasupport.asm.MethodAgent

/**提供手机端Interact Activity布局设置*/
class PlaybackPhoneActivity : BaseBusinessPlayBackActivity() {

    private var mPopupViewImpl: PopupViewImpl? = null
    private var mSystemHintManager: SystemHintManager? = null

    /**
     * The listener is registered only after super.onCreate returns, so any onWhiteResult dispatch
     * that happens inside super.onCreate does not reach it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOnWhiteInteractListener(object : WhiteInteractListener() {
            override fun onWhiteResult() {
                // Looked up by id on each result. The !! throws if the layout lacks
                // w_elastic_layer, so the later safe calls never see null.
                val viewTip: ConstraintLayout? = findViewById(R.id.w_elastic_layer)
                viewTip!!.findViewById<TextView>(R.id.tv_showMsg).text = "当前设备为手机端，暂不支持该互动"
                viewTip.visibility = View.VISIBLE
                viewTip.findViewById<View>(R.id.iv_close).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        MethodAgent.onViewClicked(view)
                        MethodAgent.visualizedOnViewClicked(view)
                        // When MethodAgent.trackSwitch is true the handler returns early, so
                        // tapping close leaves the overlay visible.
                        if (MethodAgent.trackSwitch) {
                            return
                        }
                        viewTip?.setVisibility(View.GONE)
                    }
                })
                // 提示框10秒后自动隐藏
                binding.root.postDelayed(object : Runnable {
                    override fun run() {
                        viewTip?.setVisibility(View.GONE)
                    }
                }, 10000)
            }
        })
    }

    /**
     * Assigned in initBindingView. initContentView and getRootLayout read it and throw if called
     * before that.
     */
    private lateinit var binding: OnlineXolscPhoneActivityPlaybackBinding

    override fun getScreenResId(): Int {
        return R.id.fl_screen_content_interactive
    }

    /**
     * Sets the web view as the feedback view before initPlayBackView runs. It then registers the
     * encourage-card fragment, and the !! throws if that fragment is absent.
     */
    override fun initContentView() {
        setFeedbackPlayBackView(binding.pbWebView)
        initPlayBackView()
        val incentiveManagerService = ARouter.getInstance()
                .build("/online_incentive/incentive/incentivemanager")
                .navigation() as IIncentiveManagerService
        val interactFragment = supportFragmentManager.findFragmentById(R.id.encourage_card_fragment)
        incentiveManagerService.registerRankListFragment(interactFragment!!)
    }

    /**
     * Hands the playback_point view to the base activity, then shows it with a listener whose
     * animEnd does nothing.
     */
    override fun addPointView() {
        setPlayBackPointsView(findViewById<PlayBackPointsView>(R.id.playback_point))
        playBackPointsView?.showView(View.VISIBLE, object : PlayBackPointsView.AnimationListener {
            override fun animEnd() {}
        })
    }

    /**
     * Lookups must match the string exactly. For example, QUESTION_CHALLENGE with version "1.0"
     * resolves to NewChallengeFragmentPhoneImpl and with "0.0" to
     * QuestionChallengeFragmentPhoneImpl, while a version written as "1" matches neither.
     */
    override fun initSupportInteractMap() {
        //抢答题
        supportInteractMap[InteractEventType.QUESTION_ONCE_BLANK.type.toString() + "_" + "0.0"] = QuestionBlankFillFragmentPhoneImpl::class.java
        supportInteractMap[InteractEventType.QUESTION_ONCE_VOICE.type.toString() + "_" + "0.0"] = QuestionVoiceFragmentPhoneImpl::class.java
        supportInteractMap[InteractEventType.QUESTION_ONCE_CHOICE.type.toString() + "_" + "0.0"] = QuestionOnceChoiceFragment::class.java
        //竞答题
        supportInteractMap[InteractEventType.QUESTION_CHALLENGE.type.toString() + "_" + "0.0"] = QuestionChallengeFragmentPhoneImpl::class.java
        //新竞答
        supportInteractMap[InteractEventType.QUESTION_CHALLENGE.type.toString() + "_" + "1.0"] = NewChallengeFragmentPhoneImpl::class.java
        //在线测试
        supportInteractMap[InteractEventType.QUESTION_ONLINE_TEST.type.toString() + "_" + "0.0"] = QuestionOnlineTestFragmentPhoneImpl::class.java
        //新在线测试
        supportInteractMap[InteractEventType.QUESTION_ONLINE_TEST.type.toString() + "_" + "1.0"] = NewTestFragmentPhoneImpl::class.java
        //大考
        supportInteractMap[InteractEventType.QUESTION_EXAM.type.toString() + "_" + "0.0"] = QuestionExamFragmentPhoneImpl::class.java
        //新大考
        supportInteractMap[InteractEventType.QUESTION_EXAM.type.toString() + "_" + "1.0"] = NewExamFragmentPhoneImpl::class.java
        // Only version "0.0" is mapped for RESTCLASS and RED_BAG. Other versions of these events
        // find no fragment here.
        supportInteractMap[InteractEventType.RESTCLASS.type.toString() + "_" + "0.0"] = RestClassFragmentPhoneImpl::class.java
        //红包互动
        supportInteractMap[InteractEventType.RED_BAG.type.toString() + "_" + "0.0"] = RedBagFragmentPhoneImpl::class.java
    }

    /**
     * Container for interaction fragments. It is separate from the fl_screen_content_interactive
     * container returned by getScreenResId.
     */
    override fun getResId(): Int {
        return R.id.fl_content_interactive
    }

    /**
     * Builds a new PointViewPhoneImpl on every call.
     */
    override fun getPointView(): PointView? {
        return PointViewPhoneImpl(this)
    }

    /**
     * ViewModelProviders scopes the PlayBackVM to this activity, so repeated calls and
     * configuration changes return the same instance.
     */
    override fun obtainViewModel(): BasePlayBackVm {
        return ViewModelProviders.of(this).get(PlayBackVM::class.java)
    }

    /**
     * Keys use the same type + "_" + version format as supportInteractMap. Both COURSE_GAME
     * versions are listed, so either one leads to the unsupported-on-phone overlay.
     */
    override fun initWhiteInteractList() {
        whiteInteractList.add(InteractEventType.COURSE_GAME.type.toString() + "_" + "1.0")
        whiteInteractList.add(InteractEventType.COURSE_GAME.type.toString() + "_" + "0.0")
    }

    override fun initBindingView() {
        binding = OnlineXolscPhoneActivityPlaybackBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Builds a new PhonePlayBackLayer each time it is called.
     */
    override fun getPlayBackRootControl(): IPlayBackRootControl = PhonePlayBackLayer(this)

    override fun getRootLayout() = binding.playbackActivityRoot

    override fun getSkipInteractLayoutResId(): Int {
        return R.id.tv_interact_end
    }

}
