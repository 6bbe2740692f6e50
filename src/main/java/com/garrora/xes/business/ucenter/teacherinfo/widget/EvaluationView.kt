/*
 * Shows a teacher's evaluation block: a title with the total count, a horizontal row of tags and a
 * vertical list of reviews. The button handler reads the teacher id, employee number and city code
 * that setData stores, so a click before setData sends the initial values. A click opens the
 * evaluation screen by route and then logs a click event carrying those ids.
 */
package com.garrora.xes.business.ucenter.teacherinfo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.mvvm.detail.entity.EvaluateBean
import com.garrora.xes.business.ucenter.R
import com.garrora.xes.business.ucenter.teacherinfo.adapter.EvaluateTagsAdapter
import com.garrora.xes.business.ucenter.teacherinfo.adapter.EvaluationAdapter
import com.elbevio.basedatasupport.asm.MethodAgent
import kotlinx.android.synthetic.main.layout_teacher_evaluation_view.view.*
import java.util.HashMap

class EvaluationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * teacherId stays nullable and goes unchanged into the route extra, while the other two are
     * turned into empty strings in setData when null.
     */
    private var teacherId: String? = ""
    private var teaEmpNo: String = ""
    private var cityCode: String = ""


    init {
        inflate(context, R.layout.layout_teacher_evaluation_view, this)
        setBackgroundResource(R.mipmap.icon_bg_teacher_story)
        initListener()

    }

    private fun initListener() {
        btn_evaluation_list.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                MethodAgent.onViewClicked(v)
                MethodAgent.visualizedOnViewClicked(v)
                // When MethodAgent.trackSwitch is true the handler stops here, so neither the
                // navigation nor the tracking event happens.
                if (MethodAgent.trackSwitch) return
                ARouter.getInstance().build("/center/TeacherEvaluationActivity")
                    .withString("teacher_id", teacherId)
                    .navigation()

                // The event sends the employee number under the teacher_id key rather than
                // teacherId, plus the city code and a fixed button name.
                val args = HashMap<String, String>()
                args["teacher_id"] = teaEmpNo
                args["citycode"] = cityCode
                args["button_name"] = "学员评价：查看全部"
                TrackAgent.getInstance().track("click", "click_PtzRQ0yf", args)
            }

        })

    }

    /**
     * The ids are stored for the click handler. A null bean still renders: the title is
     * formatted with a null count and both adapters get null lists.
     */
    fun setData(bean: EvaluateBean?, teacherId: String?, teaEmpNo: String?, cityCode: String?) {
        this.teacherId = teacherId
        this.teaEmpNo = teaEmpNo.orEmpty()
        this.cityCode = cityCode.orEmpty()
        tv_story_title.text = String.format(resources.getString(R.string.stu_evalution), bean?.totalCount)

        setEvaluateData(bean?.evaluateTags,bean?.evaluateList)

    }

    /**
     * Each call builds fresh adapters and layout managers, so calling setData again replaces both
     * the tag row and the review list entirely.
     */
    private fun setEvaluateData(tagsList:List<EvaluateBean.TagItem>?,dataList: MutableList<EvaluateBean.EvaluateItem>?) {
        val evaluateTagsAdapter = EvaluateTagsAdapter(tagsList)
        rv_evaluation_label.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        rv_evaluation_label.adapter = evaluateTagsAdapter

        val adapter = EvaluationAdapter(dataList)
        val manager = LinearLayoutManager(context)
        rv_evaluation_list.layoutManager = manager
        rv_evaluation_list.adapter = adapter
    }


}
