/*
 * Binds the base questionnaire's fields to views found by id, then stays hidden until a
 * CollectInfo arrives on the LiveDataBus channel show_questionnaire_class_re. Each arrival fills
 * the form, makes the view visible and calls showInteract(true). The observer is tied to the
 * lifecycle of the view's context.
 */
package com.garrora.online_new_phone.newclassroom.wiget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.garrora.online_new_phone.R
import com.garrora.xol.base.business.databus.LiveDataBus
import com.garrora.xol.base.business.global.exam.CollectInfo
import com.garrora.xol.newclass.newclassroom.wiget.BaseQuestionnaireSurveyView

/**
 * The phone's school-info questionnaire: it shows itself with the collect the server hands back
 * (InteractAnswerHttpLogic.getInformationCollectRevertInteractMsg).
 */
class QuestionnaireSurveyViewPhoneImpl : BaseQuestionnaireSurveyView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayout(): Int = R.layout.online_xolsc_phone_questionnaire_survey

    override fun initView() {
        mRootView = findViewById(R.id.rl_questionnaire_root)
        rc_content = findViewById(R.id.rc_content)
        tv_term = findViewById(R.id.tv_term)
        tv_ok = findViewById(R.id.tv_ok)
        visibility = View.GONE
        // The cast requires the context to be a LifecycleOwner, such as a FragmentActivity; any
        // other context throws ClassCastException here.
        LiveDataBus.get().with("show_questionnaire_class_re", CollectInfo::class.java)
            .observe(context as LifecycleOwner, Observer { info ->
                setDateInfo(info)
                visibility = View.VISIBLE
                showInteract(true)
            })
    }
}
