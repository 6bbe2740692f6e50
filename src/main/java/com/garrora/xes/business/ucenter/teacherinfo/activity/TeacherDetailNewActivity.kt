/*
 * Shows a teacher's detail page: it reads the teacher id and flags from the launching intent, asks
 * the presenter for teacher info and evaluations, then fills the header, info, course, evaluation
 * and parent-praise sections as the presenter calls back through the View contract. The teacher
 * info callback must come first in effect, because it sets teacherEmpNo and teaCityCode. It also
 * starts the course and praise requests, and those callbacks read both fields for their views and
 * tracking maps. A section is hidden when its data is empty. A scroll listener fades the toolbar
 * in as the page scrolls.
 */
package com.garrora.xes.business.ucenter.teacherinfo.activity

import android.animation.ArgbEvaluator
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import androidx.core.widget.ImageViewCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherInfo
import com.garrora.xes.app.common.utils.ListUtils
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.garrora.xes.app.resource.base.BaseMvpActivity
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.entity.CoursePkgCardBean
import com.garrora.xes.business.course.mvvm.detail.entity.EvaluateBean
import com.garrora.xes.business.ucenter.R
import com.garrora.xes.business.ucenter.model.ParentalPraiseResponse
import com.garrora.xes.business.ucenter.teacherinfo.presenter.TeacherDetailContract
import com.garrora.xes.business.ucenter.teacherinfo.presenter.TeacherDetailPresenter

import kotlinx.android.synthetic.main.activity_teacher_detail_new.*

import kotlin.ranges.coerceIn

class TeacherDetailNewActivity : BaseMvpActivity<TeacherDetailPresenter>(), TeacherDetailContract.View {

    /**
     * The two launchers set the same extras, except that only the second sets belongBusiness.
     * Screens opened through the first one read businessBelong as null in onPrepareIntent.
     */
    companion object {
        /**
         * 跳转详情页
         */
        @JvmStatic
        fun startItsSelf(
            context: Context,
            teacherId: String,
            isMainTeacher: Boolean,
            autoPlayVideo: Boolean,
            from: String
        ) {
            // These extra keys must match the ones read in onPrepareIntent, or the values arrive
            // as null or false.
            val intent = Intent(context, TeacherDetailNewActivity::class.java)
            intent.putExtra("teacher_id", teacherId)
            intent.putExtra("is_main_teacher", isMainTeacher)
            intent.putExtra("autoPlayVideo", autoPlayVideo)
            intent.putExtra("from", from)
            context.startActivity(intent)
        }

        /**
         * 跳转详情页
         */
        @JvmStatic
        fun startItsSelf(
            context: Context,
            teacherId: String,
            isMainTeacher: Boolean,
            autoPlayVideo: Boolean,
            businessBelong: String,
            from: String
        ) {
            val intent = Intent(context, TeacherDetailNewActivity::class.java)
            intent.putExtra("teacher_id", teacherId)
            intent.putExtra("is_main_teacher", isMainTeacher)
            intent.putExtra("autoPlayVideo", autoPlayVideo)
            intent.putExtra("belongBusiness", businessBelong)
            intent.putExtra("from", from)
            context.startActivity(intent)
        }
    }

    private var mainTeacher = false
    private var teacherId: String? = ""
    private var businessBelong: String? = ""
    private var autoPlayVideo: Boolean? = false
    private var from: String? = ""

    /**
     * Keeps its initial value until onTeacherInfo sets it. Until then, the learn-with-me
     * navigation and every tracking map carry that initial value.
     */
    private var teacherEmpNo: String? = ""
    private var teaCityCode: String? = ""
    override fun initInject(): TeacherDetailPresenter {
        return TeacherDetailPresenter(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_teacher_detail_new
    }

    /**
     * getStringExtra returns null for a missing extra. TextUtils.isEmpty treats null and an empty
     * id the same, so both show the error toast and close the page.
     */
    override fun onPrepareIntent(intent: Intent) {
        super.onPrepareIntent(intent)
        teacherId = intent.getStringExtra("teacher_id")
        mainTeacher = intent.getBooleanExtra("is_main_teacher", false)
        businessBelong = intent.getStringExtra("belongBusiness")
        from = intent.getStringExtra("from")
        autoPlayVideo = intent.getBooleanExtra("autoPlayVideo", false)
        if (TextUtils.isEmpty(teacherId)) {
            ToastUtil.show(this, resources.getString(R.string.teacher_info_error))
            finish()
        }
    }

    /**
     * initToolBar sizes the status-bar spacer before refresh shows the loading state and sends the
     * first requests.
     */
    override fun initEventAndData() {
        initToolBar()
        setFullScreen(true)
        setHasToolBar(false)
        refresh()
    }

    /**
     * Also used as the retry action of the error view. The null check skips both requests when no
     * teacher id was passed in.
     */
    private fun refresh() {
        teacherId?.let {
            showLoading(getString(R.string.zk_loading))
            mPresenter.getTeacherInfo(it, businessBelong, mainTeacher)
            mPresenter.getEvaluateList(it)
        }

    }

    private fun initToolBar() {
        // 获取状态栏高度
        val statusBarHeight = ScreenUtil.getStatusBarHeight(this)
        // The page is set to full screen, so this spacer is given the status bar's height to keep
        // the content below the status bar.
        val layoutParamsStatusBar = status_bar_teacher.layoutParams
        layoutParamsStatusBar.height = statusBarHeight
        status_bar_teacher.layoutParams = layoutParamsStatusBar
    }

    override fun setListener() {
        btn_teacher_close.setOnClickListener {
            finish()
        }

        btn_learn_with_me.setOnClickListener {
            // Uses the employee number from onTeacherInfo, not the intent's teacher id.
            ARouter.getInstance().build("/center/StudyListActivity")
                .withString("teacherEmpNo", teacherEmpNo).navigation()
            //埋点
            val map = HashMap<String, Any?>()
            map["teacher_id"] = teacherEmpNo
            map["citycode"] = teaCityCode
            map["from"] = from
            TrackAgent.getInstance().track("click", "click_LHiIon6E", map)
        }

        // The toolbar and title start fully transparent, and the scroll listener below raises
        // their alpha.
        toolbar_teacher.setBackgroundColor(Color.argb(0, 255, 255, 255))

        val colorFrom: Int = Color.argb(255, 255, 255, 255)
        val colorTo: Int = Color.argb(255, 15, 17, 20)
        val evaluator = ArgbEvaluator()

        text_teacher_title.setTextColor(Color.argb(0, 15, 17, 20))

        sv_teacher.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val alphaRatio = (scrollY.toFloat() / ScreenUtil.dip2px(this, 280.0f)).coerceIn(0.0f, 1.0f)
            val alpha = (alphaRatio * 255).toInt()
            toolbar_teacher.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
            text_teacher_title.setTextColor(Color.argb(alpha, 15, 17, 20))

            // ArgbEvaluator.evaluate returns Object, hence the cast. The close icon's tint moves
            // from white to the title's dark colour with the same ratio.
            val colorEvaluate = evaluator.evaluate(alphaRatio, colorFrom, colorTo) as Int
            ImageViewCompat.setImageTintList(btn_teacher_close, ColorStateList.valueOf(colorEvaluate))
        })

    }

    override fun onTeacherInfo(info: TeacherInfo?) {
        // A null result replaces the page with an error view whose button reruns refresh, which
        // resends both the info and evaluation requests.
        if (info == null) {
            showError(
                getString(R.string.ucenter_net_error), R.drawable.ic_common_connect_error, "",
                View.OnClickListener {
                    refresh()
                })
            return
        }
        stateMain()

        // Prefers tea_emp_no and falls back to emp_no when it is null or empty.
        teacherEmpNo = if (!TextUtils.isEmpty(info.tea_emp_no)) info.tea_emp_no else info.emp_no
        teaCityCode = info.teacherCityCode
        text_teacher_title.text = info.tea_teacher_name
        view_teacher_head.setData(info)

        // The section is hidden only when all three fields are empty. send_words or
        // individual_resume alone will not show it.
        if (TextUtils.isEmpty(info.tea_experience)
            && TextUtils.isEmpty(info.tea_teach_result)
            && TextUtils.isEmpty(info.tea_features)
        ) {
            //无老师信息
            view_teacher_info.visibility = View.GONE
        } else {
            view_teacher_info.visibility = View.VISIBLE

            view_teacher_info.setData(
                info.send_words,
                info.individual_resume,
                info.tea_experience,
                info.tea_teach_result,
                info.tea_features
            )

            // 埋点
            val map = HashMap<String, Any?>()
            map["teacher_id"] = teacherEmpNo
            map["citycode"] = teaCityCode
            map["button_name"] = "更多信息"
            TrackAgent.getInstance().track("view", "view_gIGT8GBM", map)
        }

        // The course and praise requests need the employee number, so they start here rather than
        // in refresh. If the number is null, neither section is ever filled.
        teacherEmpNo?.let {
            mPresenter.getPkgCourseList(it)
            mPresenter.getParentalPraiseList(businessBelong, it)
        }

        // 埋点
        val map = HashMap<String, Any?>()
        map["teacher_id"] = teacherEmpNo
        // Sent as the string resource chosen by the is_main_teacher extra.
        map["type"] = getTeacherType()
        map["from"] = from
        map["citycode"] = teaCityCode
        TrackAgent.getInstance().track("view", "11-004-010", map)
    }

    override fun onCourseList(classList: List<CoursePkgCardBean>?) {
        // The top margin of view_teacher_info is 40dp when the course section has data and 0 when
        // it is hidden. The side margins are 16dp and the bottom margin is 40dp.
        var top = ScreenUtil.dip2px(this@TeacherDetailNewActivity, 40.0f)
        var params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        if (ListUtils.isEmpty(classList)) {
            view_course.visibility = View.GONE
            top = ScreenUtil.dip2px(this@TeacherDetailNewActivity, 0.0f)
        } else {
            view_course.setData(classList, teacherEmpNo, teaCityCode)
            view_course.visibility = View.VISIBLE

            //埋点
            val map = HashMap<String, Any?>()
            map["teacher_id"] = teacherEmpNo
            map["citycode"] = teaCityCode
            map["button_name"] = "课程体验"
            TrackAgent.getInstance().track("view", "view_gIGT8GBM", map)
        }

        params.setMargins(
            ScreenUtil.dip2px(this@TeacherDetailNewActivity, 16.0f),
            top,
            ScreenUtil.dip2px(this@TeacherDetailNewActivity, 16.0f),
            ScreenUtil.dip2px(this@TeacherDetailNewActivity, 40.0f)
        )
        // Replaces view_teacher_info's layout params outright, with MATCH_PARENT in both
        // dimensions and the margins set above.
        view_teacher_info.layoutParams = params
    }

    override fun onEvaluateList(bean: EvaluateBean?) {
        // The star score is set even when bean is null, in which case setStarScore receives null.
        view_teacher_head.apply {
            setStarScore(bean?.avgScore)
        }

        // Each filled section sends the same view_gIGT8GBM event, and only button_name tells them
        // apart.
        if (ListUtils.isEmpty(bean?.evaluateList)) {
            view_teacher_evaluation.visibility = View.GONE
        } else {
            view_teacher_evaluation.setData(bean, teacherId, teacherEmpNo, teaCityCode)
            view_teacher_evaluation.visibility = View.VISIBLE

            //埋点
            val map = HashMap<String, Any?>()
            map["teacher_id"] = teacherEmpNo
            map["citycode"] = teaCityCode
            map["button_name"] = "学员评价"
            TrackAgent.getInstance().track("view", "view_gIGT8GBM", map)
        }

    }

    override fun onParentalPraiseList(praiseBean: ParentalPraiseResponse?) {
        // The data list is passed only when it is not null. The section is hidden when the
        // response or its list is missing or empty.
        if (praiseBean == null || ListUtils.isEmpty(praiseBean.data)) {
            view_story.visibility = View.GONE
        } else {
            praiseBean.data?.let {
                view_story.setData(it, teacherEmpNo, teaCityCode)
            }
            view_story.visibility = View.VISIBLE

            //埋点
            val map = HashMap<String, Any?>()
            map["teacher_id"] = teacherEmpNo
            map["citycode"] = teaCityCode
            map["button_name"] = "家长表扬"
            TrackAgent.getInstance().track("view", "view_gIGT8GBM", map)
        }
    }

    override fun onTeacherClassList(baseResponse: BaseResponse<String>?) {

    }

    /**
     * Returns the teaching label for a main teacher and the instruct label otherwise. It is used
     * only as the "type" field of the 11-004-010 tracking event.
     */
    private fun getTeacherType(): String {
        return if (mainTeacher) getString(R.string.teaching) else getString(R.string.instruct)
    }
}
