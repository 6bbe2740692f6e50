/*
 * Fills one course redemption card from a CoursePkgCardBean: class tag, category label, school
 * rating text and stars, a school test notice, class time, venue with distance, a horizontal label
 * strip and a horizontal teacher strip. The test notice is placed only after layout, in one of two
 * text views chosen by the measured widths of the rating label and star bar. The nested
 * CardTeacherAdapter binds the teacher strip. It shows at most three cells, each either a teacher
 * whose tap opens a detail dialog or a "more" cell whose tap opens a grouped list of the whole
 * teacher list.
 */
package com.garrora.xes.business.course.mvvm.courseredemption.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.ext.view.visibleOrGone
import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.DataType
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherChildModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherInOneModel
import com.garrora.xes.app.common.ktx.mvvm.teacher.dialog.TeacherDetailDialog
import com.garrora.xes.app.common.ktx.mvvm.teacher.dialog.TeacherListMoreDialog
import com.garrora.xes.app.common.ktx.widget.CommonKtxCourseLabel
import com.garrora.xes.app.common.ktx.widget.StarBar
import com.garrora.xes.app.common.utils.ListUtils
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.entity.CoursePkgCardBean
import com.garrora.xes.business.course.entity.Teacher
import com.garrora.xes.business.course.widget.courseview.CourseCardView
import kotlinx.android.synthetic.main.course_item_redemption_card_layout.view.*

class CourseRedemptionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : RelativeLayout(context, attrs, defStyleAttr) {

    var teachers: List<Teacher> = ArrayList()

    init {
        // Passing this as the root attaches the layout's children to this view, so the synthetic
        // view properties used below resolve against them.
        inflate(context, R.layout.course_item_redemption_card_layout, this)
    }

    fun setData(classBean: CoursePkgCardBean, promotionId: String?) {
        // Hidden first so a reused card does not keep an earlier card's tag when courseLabel is
        // empty.
        tvClassTag.gone()
        if (!TextUtils.isEmpty(classBean.courseLabel)) {
            tvClassTag.visible()
            tvClassTag.text = classBean.courseLabel
        }
        courseLabel.visibleOrGone(classBean.className != null)
        courseLabel.setLableInfo(classBean.titleCategoryName, classBean.className, null)
        tvSchoolExcellentLabel.visibleOrGone(classBean.schoolRate != null)
        tvSchoolExcellentLabel.text = classBean.schoolRate

        // Star count and filled stars are both set from the same toInt value, so every shown star
        // is filled.
        classBean.schoolStar?.let {
            val star = it.toInt()
            rbSchoolExcellent.setStarCount(star)
            rbSchoolExcellent.setStar(star)
            rbSchoolExcellent.visible()
        }

        // Posted so both views have been measured. The limit is two thirds of the screen width
        // minus 72dp: with a 1080px screen and 72dp equal to 216px, it is 864 / 3 * 2 = 576px. A
        // wider label and star bar switch the notice to the long view.
        tvSchoolExcellentLabel.post {
            if (tvSchoolExcellentLabel.width + rbSchoolExcellent.width > (ScreenUtil.getScreenWidth(
                    context
                ) - ScreenUtil.dip2px(context, 72f)) / 3 * 2
            ) {
                dealTvNeedTest(findViewById(R.id.tvNeedTestLong), classBean)
                tvNeedTest.gone()
            } else {
                dealTvNeedTest(findViewById(R.id.tvNeedTest), classBean)
                tvNeedTestLong.gone()
            }
        }

        //若无学校考核则不显示蓝色 label 区域
        if (classBean.schoolRate == null && classBean.schoolStar == null) {
            // The label row is hidden only when isSchooltest is exactly 0. A null value keeps it
            // visible.
            if (classBean.isSchooltest != null && classBean.isSchooltest == 0) llLaber.gone()
        }
        tvCourseTime.visibleOrGone(classBean.classTimeDisplay != null)
        tvCourseTime.text = classBean.classTimeDisplay
        tvCourseAddress.visibleOrGone(classBean.venue != null)
        // Distances from 1000 up are shown in kilometres with one decimal, otherwise in metres.
        // For example, 1500 becomes "1.5km" and 800 becomes "800m". String.format uses the default
        // locale, so the decimal separator can differ.
        classBean.distance?.let {
            val unit: String = if (it >= 1000) {
                (String.format("%.1f", it.toFloat() / 1000.0f)).toString() + "km"
            } else {
                classBean.distance.toString() + "m"
            }
            val address = "${classBean.venue}($unit)"
            tvCourseAddress.text = address
        } ?: run {
            tvCourseAddress.text = classBean.venue
        }
        if (ListUtils.isEmpty(classBean.labels)) {
            rvCourseTeacherLabel.visibility = View.GONE
        } else {
            rvCourseTeacherLabel.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            rvCourseTeacherLabel.adapter = CourseCardView.CardCourseLabelAdapter(classBean.labels)
            rvCourseTeacherLabel.visibility = View.VISIBLE
        }
        if (ListUtils.isEmpty(classBean.teachers)) {
            rvTeacherList.visibility = View.GONE
        } else {
            // Each teacher gets its index in the full list before the adapter is built.
            classBean.teachers?.forEachIndexed { index, teacher ->
                teacher.position = index
            }
            rvTeacherList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            rvTeacherList.adapter = CardTeacherAdapter(classBean.teachers, classBean, promotionId)
            rvTeacherList.visibility = View.VISIBLE
        }
    }

    private fun dealTvNeedTest(tvNeedTest: TextView, classBean: CoursePkgCardBean) {
        // The view is shown when isSchooltest is anything but 0, null included, and the text is
        // non-empty.
        tvNeedTest.visibleOrGone(classBean.isSchooltest != 0 && !TextUtils.isEmpty(classBean.schoolTestText))
        val needTestColor = ContextCompat.getColor(context, R.color.COLOR_ASSIST_GOLD)
        // Values 1 and 2 get the same gold text and stroked background. Any other value leaves the
        // view's existing styling.
        when (classBean.isSchooltest) {
            1 -> {
                tvNeedTest.setTextColor(needTestColor)
                tvNeedTest.background = ContextCompat.getDrawable(context, R.drawable.course_shape_radius_2_stroke_04e8c28b)
            }
            2 -> {
                tvNeedTest.setTextColor(needTestColor)
                tvNeedTest.background = ContextCompat.getDrawable(context, R.drawable.course_shape_radius_2_stroke_04e8c28b)
            }
            else -> {
            }
        }
        tvNeedTest.text = classBean.schoolTestText
    }

    class CardTeacherAdapter(
        var dataList: List<Teacher>? = null,
        var courseBean: CoursePkgCardBean,
        var promotionId: String?
    ) : BaseMultiItemQuickAdapter<Teacher, BaseViewHolder>(dataList) {

        init {
            // Each Teacher's item type picks one of these two cell layouts.
            addItemType(Teacher.TEACHER, R.layout.course_item_course_card_teacher_discount_layout)
            addItemType(Teacher.TEACHER_MORE, R.layout.course_item_course_card_teacher_more_layout)
        }

        override fun convert(holder: BaseViewHolder, item: Teacher) {
            if (holder.itemViewType == Teacher.TEACHER) {
                holder.getView<TextView>(R.id.tvTeacherName).text = item.teacherName

                holder.getView<TextView>(R.id.tvTeacherType).text = item.teacherTypeName
                //头像
                ImageLoaderManager.getInstance().loadCircleBorderTopImage(
                    item.teacherUrl, R.mipmap.common_ktx_teacher_defalut_avatar,
                    holder.getView(R.id.ivTeacherImg), 0f, 0
                )
                holder.itemView.setOnClickListener {
                    // 点击开关为 false 时不弹出老师详情
                    if (item.teacherClickSwitch != false) {
                        // A null teacherClickSwitch counts as enabled. The flag passed here is
                        // true only when teacherType reads as "0".
                        TeacherDetailDialog.showDialog(
                            (mContext as AppCompatActivity).supportFragmentManager, item.teacherId,
                            "0" == item.teacherType.toString(),
                            false, 0.76f
                        )
                    }
                }
            } else if (holder.itemViewType == Teacher.TEACHER_MORE) {
                holder.itemView.setOnClickListener {
                    //当前老师列表
                    var data = dataList?.groupBy { it.teacherTypeName }?.entries?.map { entry ->
                        TeacherInOneModel(entry.key, entry.key, DataType.TYPE_TEACHER,
                            entry.value.map {
                                TeacherChildModel(
                                    it.teacherId,
                                    it.teacherName,
                                    type = 11,
                                    dateType = DataType.TYPE_TEACHER,
                                    teacherUrl = it.teacherUrl,
                                    teacherType = "${it.teacherType}"
                                )
                            }.toMutableList())
                    }

                    TeacherListMoreDialog.showDialog(
                        (mContext as AppCompatActivity).supportFragmentManager,
                        data as MutableList<TeacherInOneModel>?
                    )
                }
            }
        }

        // 最多显示 3 个条目
        override fun getItemCount(): Int {
            // A list of 5 gives 3, a list of 2 gives 2, and a null list gives 0.
            dataList?.let {
                return if (it.size > 2) {
                    3
                } else {
                    dataList!!.size
                }
            }
            return 0
        }
    }
}
