/*
 * Builds the sheet's views in code: the header sits above the info card in a scrolling column,
 * wrapped by a MultipleStatusLayout that switches between loading, error and content. The dialog
 * is the presenter's view. load sends the info and evaluation requests together; onTeacherInfo
 * alone decides between content and error, and onEvaluateList only fills in the score, whichever
 * answer comes first. The arguments written by showDialog are the only input, read again on each
 * load and each onStart.
 */
package com.garrora.xes.app.common.ktx.mvvm.teacher.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.garrora.xes.app.R
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherInfo
import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.garrora.xes.app.resource.widget.MultipleStatusLayout
import com.garrora.xes.business.course.entity.CoursePkgCardBean
import com.garrora.xes.business.course.mvvm.detail.entity.EvaluateBean
import com.garrora.xes.business.ucenter.model.ParentalPraiseResponse
import com.garrora.xes.business.ucenter.teacherinfo.presenter.TeacherDetailContract
import com.garrora.xes.business.ucenter.teacherinfo.presenter.TeacherDetailPresenter
import com.garrora.xes.business.ucenter.teacherinfo.widget.TeacherHeadView
import com.garrora.xes.business.ucenter.teacherinfo.widget.TeacherInfoView

/**
 * A teacher's page as a sheet from the bottom, [KEY_HEIGHT_RATIO] of the screen high: the header (with the
 * evaluations' score) and the info card, loaded by the teacher page's presenter; an error state retries.
 */
class TeacherDetailDialog : DialogFragment(), TeacherDetailContract.View {
    private lateinit var presenter: TeacherDetailPresenter
    private lateinit var status: MultipleStatusLayout
    private lateinit var head: TeacherHeadView
    private lateinit var info: TeacherInfoView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        head = TeacherHeadView(context)
        info = TeacherInfoView(context)
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(head)
            // These margins are raw pixels, not dp.
            addView(info, LinearLayout.LayoutParams(-1, -2).apply { setMargins(48, 48, 48, 48) })
        }
        // status is the root view returned, so showing loading or an error replaces the whole
        // sheet.
        status = MultipleStatusLayout(context).apply {
            setBackgroundColor(0xFFFFFFFF.toInt())
            addView(NestedScrollView(context).apply { addView(column) })
        }
        // The presenter is created before load, which needs it; each created view gets a new one.
        presenter = TeacherDetailPresenter(this)
        load()
        return status
    }

    private fun load() {
        // A missing id becomes an empty string and is still requested.
        val teacherId = requireArguments().getString(KEY_TEACHER_ID).orEmpty()
        // Only onTeacherInfo leaves this state, so the evaluation answer alone never shows the
        // content.
        showLoading(getString(R.string.zk_loading))
        presenter.getTeacherInfo(teacherId, null, requireArguments().getBoolean(KEY_MAIN_TEACHER))
        presenter.getEvaluateList(teacherId)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // The sheet is full width (-1 is MATCH_PARENT). For example, a 2000 px screen at ratio
            // 0.75 gives a 1500 px sheet.
            setLayout(-1, (resources.displayMetrics.heightPixels * requireArguments().getFloat(KEY_HEIGHT_RATIO)).toInt())
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun onDestroyView() {
        // The presenter drops this view before the views are torn down.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onTeacherInfo(info: TeacherInfo?) {
        if (info == null) {
            // Retry runs load again, so both requests go out anew and the spinner returns.
            showError(getString(R.string.ucenter_net_error), R.drawable.ic_common_connect_error, "") { load() }
            return
        }
        stateMain()
        head.setData(info)
        // this.info is the card view, because the parameter info hides the field.
        this.info.setData(info.send_words, info.individual_resume, info.tea_experience, info.tea_teach_result, info.tea_features)
    }

    override fun onEvaluateList(bean: EvaluateBean?) {
        // A null bean passes null on to the header.
        head.setStarScore(bean?.avgScore)
    }

    /**
     * The remaining contract callbacks are left empty, since this sheet shows only the header and
     * the card.
     */
    override fun onCourseList(classList: List<CoursePkgCardBean>?) {}

    override fun onTeacherClassList(baseResponse: BaseResponse<String>?) {}

    override fun onParentalPraiseList(praiseResponse: ParentalPraiseResponse?) {}

    /**
     * These three carry the presenter's state changes to status.
     */
    override fun showLoading(message: String?) = status.showLoading(message)

    override fun showError(message: String?, imageRes: Int, button: String?, retry: View.OnClickListener?) =
        status.showError(message, imageRes, button, retry)

    override fun stateMain() = status.showContent()

    companion object {
        private const val KEY_TEACHER_ID = "teacher_id"
        private const val KEY_MAIN_TEACHER = "is_main_teacher"
        private const val KEY_HEIGHT_RATIO = "height_ratio"
        const val TAG = "TeacherDetailDialog"

        /** [autoPlayVideo] is read by nothing, as on the teacher page. */
        @JvmStatic
        fun showDialog(fm: FragmentManager, teacherId: String, mainTeacher: Boolean, autoPlayVideo: Boolean, heightRatio: Float) {
            TeacherDetailDialog().apply {
                // The values are kept in arguments, so a recreated dialog reads the same ones.
                arguments = Bundle().apply {
                    putString(KEY_TEACHER_ID, teacherId)
                    putBoolean(KEY_MAIN_TEACHER, mainTeacher)
                    putFloat(KEY_HEIGHT_RATIO, heightRatio)
                }
            }.show(fm, TAG)
        }
    }
}
