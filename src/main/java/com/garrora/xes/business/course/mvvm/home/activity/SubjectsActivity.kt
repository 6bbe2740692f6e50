/*
 * Shows a screen that hosts one HomeSubjectsFragment set up from intent extras. init() copies the
 * grade, subject, term, service center and class filter extras into a SubjectDataParamBean, parses
 * the four numeric extras, and adds the fragment to layoutSubjectsContainer. It stores the title
 * from "icon_title", or a string resource fallback, in strTitle, which getExpendLayout and
 * getToolbarLayout read when they build their title views. Two scene codes are pushed on entry and
 * finish pops two, so SceneStackManager returns to the depth it had before this screen.
 */
package com.garrora.xes.business.course.mvvm.home.activity

import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.garrora.xes.app.common.ktx.base.BaseAppLayoutActivity
import com.garrora.xes.app.common.ktx.widget.ToolbarTextView
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.home.entity.SubjectDataParamBean
import com.garrora.xes.business.course.mvvm.home.fragment.HomeSubjectsFragment
import com.elbevio.business.util.SceneStackManager

class SubjectsActivity : BaseAppLayoutActivity(false) {

    /**
     * Title shared by the header and the toolbar. It is null until init runs and is never empty
     * afterward, so a title view built before initData would show nothing.
     */
    var strTitle: String? = null

    override fun getUIView(parentView: ViewGroup?): View? {
        return View.inflate(this, R.layout.course_activity_subjects, parentView)
    }

    override fun getFlowUIView(): View? {
        return null
    }

    override fun initData() {
        init()
    }

    fun init() {
        // These two pushes pair with the two pops in finish, so any push added or removed here
        // needs the same change there. "002" ends up on top.
        SceneStackManager.push("004")
        SceneStackManager.push("002")

        val gradeId = intent.getStringExtra("grade_id")
        // Only the first element of the "subject_id" list is used. A missing or empty list gives
        // null. The extra is read twice, once for the check and once for the value.
        val subjectId = if (!intent.getStringArrayListExtra("subject_id").isNullOrEmpty()) {
            intent.getStringArrayListExtra("subject_id")?.get(0)
        } else null

        val paramBean = SubjectDataParamBean(
                subjectId = subjectId,
                termIds = intent.getStringArrayListExtra("terms"),
                gradeId = gradeId,
                serviceCenterId = intent.getStringExtra("service_center_id"),
                classStates = intent.getStringArrayListExtra("class_states"),
                classDiffs = intent.getStringArrayListExtra("class_diffs")
        )
        try {
            // toIntOrNull turns a missing or non-numeric extra into null instead of throwing. For
            // example, "3" becomes 3 and "abc" becomes null.
            paramBean.pageSource = intent.getStringExtra("page_source")?.toIntOrNull()
            paramBean.groupType = intent.getStringExtra("group_type")?.toIntOrNull()
            paramBean.iconType = intent.getStringExtra("icon_type")?.toIntOrNull()
            paramBean.gradeType = intent.getStringExtra("grade_type")?.toIntOrNull()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A missing or empty "icon_title" falls back to course_select_course, so strTitle always
        // holds text after this step.
        strTitle = intent.getStringExtra("icon_title") ?: ""
        if (TextUtils.isEmpty(strTitle)) {
            strTitle = getString(R.string.course_select_course)
        }

        val homeSubjectsFragment = HomeSubjectsFragment.newInstance(paramBean, 1)
        // The listener gets both this activity and the fragment, and it is set before the
        // transaction below attaches the fragment.
        homeSubjectsFragment.setOnDataListenerListener(SubjectsInitListener(this, homeSubjectsFragment))

        // The container id comes from course_activity_subjects, the layout inflated in getUIView.
        supportFragmentManager.beginTransaction().add(R.id.layoutSubjectsContainer, homeSubjectsFragment).commit()
    }

    /**
     * 退出时弹出进入时压入的两个场景
     */
    override fun finish() {
        SceneStackManager.pop()
        SceneStackManager.pop()
        super.finish()
    }

    override fun getExpendLayout(): View? {
        // Builds a bold 24sp full-width title. The 20dp start, 54dp top and 10dp bottom margins
        // are converted to pixels for the current screen density.
        return TextView(this).apply {
            layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                marginStart = ScreenUtil.dip2px(this@SubjectsActivity, 20f)
                topMargin = ScreenUtil.dip2px(this@SubjectsActivity, 54f)
                bottomMargin = ScreenUtil.dip2px(this@SubjectsActivity, 10f)
            }

            textSize = 24f
            text = strTitle
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setTextColor(ContextCompat.getColor(this@SubjectsActivity, R.color.COLOR_TEXT_MAJOR))
        }
    }

    override fun getToolbarLayout(): View? {
        // The toolbar shows the same strTitle as the header view.
        return ToolbarTextView(this).apply {
            text = strTitle
        }
    }
}
