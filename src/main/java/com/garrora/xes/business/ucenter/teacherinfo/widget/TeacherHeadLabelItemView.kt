/*
 * Renders one teacher label as text, with an optional icon chosen by comparing the label against
 * the graduation school and teaching-age strings.
 */
package com.garrora.xes.business.ucenter.teacherinfo.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.garrora.xes.business.ucenter.R
import kotlinx.android.synthetic.main.layout_teacher_item_head_label_view.view.*

class TeacherHeadLabelItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.layout_teacher_item_head_label_view, this)

    }

    fun setData(label: String, teaGraduationSchool: String?, teachAge: String?) {
        if (TextUtils.equals(label, teaGraduationSchool)) {
            img_teacher_label.setImageResource(R.mipmap.icon_teacher_shcool_label)
        }
        // This check runs after the school one, so a label equal to both shows the age icon; since
        // label is non-null, a null school or age never matches.
        if (TextUtils.equals(label, teachAge)) {
            img_teacher_label.setImageResource(R.mipmap.icon_teacher_age_label)
        }
        // With no match the icon is hidden, so a reused view does not keep an earlier icon.
        if (TextUtils.equals(label, teaGraduationSchool) || TextUtils.equals(label, teachAge)) {
            img_teacher_label.visibility = VISIBLE
        } else {
            img_teacher_label.visibility = GONE
        }
        tv_teacher_label.text = label
    }
}
