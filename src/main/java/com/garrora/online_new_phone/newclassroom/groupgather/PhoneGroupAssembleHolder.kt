/*
 * Connects the shared group-assemble holder to the phone view and feeds it classroom channel
 * messages. The holder builds a GroupAssemblePhoneView for each request. Once bindClassVm has been
 * called, it observes the activity-scoped ClassViewModel. Group-assemble messages pass straight
 * through, and group-recognize messages become rank-view or teardown actions.
 */
package com.garrora.online_new_phone.newclassroom.groupgather

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.utils.TextUtils
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager
import com.garrora.xol.base.business.utility.GsonUtils
import com.garrora.xol.newclass.newclassroom.groupassemble.AbGroupAssembleHolder
import com.garrora.xol.newclass.newclassroom.groupassemble.BaseGroupAssembleView
import com.garrora.xol.newclass.newclassroom.groupassemble.GroupAssembleInfoModel
import com.garrora.xol.newclass.online.model.RecognizePomeloBean
import com.garrora.xol.newclass.splitclassroom.ClassViewModel
import com.garrora.xol.online.courseware.view.AbstractAchieveRankView

/**
 * Both arguments are forced non-null, so a null root or rank view throws as soon as the holder is
 * built.
 */
class PhoneGroupAssembleHolder(rootView: ViewGroup?, rankView: AbstractAchieveRankView?) : AbGroupAssembleHolder(rootView!!, rankView!!) {
    override fun getGroupAssembleView(context: Context?, models: List<GroupAssembleInfoModel>, type: Int): BaseGroupAssembleView {
        return GroupAssemblePhoneView(context!!, models, type)
    }

    override fun bindClassVm(fragmentActivity: FragmentActivity?) {
        // Observing with the activity as owner ties this subscription to the activity's lifecycle.
        // A null activity throws here, and message types other than the two below are ignored.
        ViewModelProviders.of(fragmentActivity!!).get(ClassViewModel::class.java).channelMsgLiveData.observe(fragmentActivity, Observer { message: TeacherPomeloManager.ChatMessage ->
            when (message.type) {
                "groupAssemble" -> {
                    setPomeloMessage(message)
                }
                "groupRecognize" -> if (!TextUtils.isEmpty(message.originalBodyStr)) {
                    // Messages with an empty body are skipped. Otherwise the status decides the
                    // path: "1" shows the rank view, "2" is handled like a group-assemble message,
                    // and any other value, including a missing status, hides the rank view and
                    // detaches the root.
                    val bean = GsonUtils.parseJsonWithGson(message.originalBodyStr, RecognizePomeloBean::class.java)
                    if ("1" == bean.status) {
                        achieve_rank_view.showAchieveRankView()
                    } else if ("2" == bean.status) {
                        setPomeloMessage(message)
                    } else {
                        achieve_rank_view.visibility = View.GONE
                        detachRoot()
                    }
                }
            }
        })
    }
}
