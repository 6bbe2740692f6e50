/*
 * Fills up to five text sections of a teacher profile. Each section follows the same steps: a
 * non-empty string is split on newlines, empty lines are dropped, the remaining lines feed a new
 * TeacherInfoAdapter on a vertical list and the section's group is shown. A null or empty string
 * hides that group instead.
 */
package com.garrora.xes.business.ucenter.teacherinfo.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrora.xes.business.ucenter.R
import com.garrora.xes.business.ucenter.teacherinfo.adapter.TeacherInfoAdapter
import kotlinx.android.synthetic.main.layout_teacher_info_view.view.*

class TeacherInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.layout_teacher_info_view, this)

    }

    fun setData(
        teaSendWords: String?,
        teaResume: String?,
        teaExperience: String?,
        teaTeachResult: String?,
        teaFeature: String?
    ) {
        // Example: "a\n\nb" splits to [a, "", b] and becomes [a, b]; a string made only of
        // newlines passes this check yet leaves an empty list while the group is still shown.
        if (!TextUtils.isEmpty(teaSendWords)) {
            // Only "\n" separates lines, so a "\r" before it stays at the end of the line.
            val sendWordsList = teaSendWords?.split("\n")?.toMutableList()
            sendWordsList?.removeIf { s: String? ->
                s.isNullOrEmpty()
            }
            val adapter = TeacherInfoAdapter(sendWordsList)
            rv_wish.layoutManager = LinearLayoutManager(context)
            rv_wish.adapter = adapter
            group_wish.visibility = VISIBLE
        } else {
            group_wish.visibility = GONE
        }
        // Resume text follows the same rule and fills the introduce list and group.
        if (!TextUtils.isEmpty(teaResume)) {
            val teaResumeList = teaResume?.split("\n")?.toMutableList()
            teaResumeList?.removeIf { s: String? ->
                s.isNullOrEmpty()
            }
            val adapter = TeacherInfoAdapter(teaResumeList)
            rv_teacher_introduce.layoutManager = LinearLayoutManager(context)
            rv_teacher_introduce.adapter = adapter
            group_introduce.visibility = VISIBLE
        } else {
            group_introduce.visibility = GONE
        }
        if (!TextUtils.isEmpty(teaExperience)) {
            val teaExperienceList = teaExperience?.split("\n")?.toMutableList()
            teaExperienceList?.removeIf { s: String? ->
                s.isNullOrEmpty()
            }
            val adapter = TeacherInfoAdapter(teaExperienceList)
            rv_experience.layoutManager = LinearLayoutManager(context)
            rv_experience.adapter = adapter
            group_experience.visibility = VISIBLE
        } else {
            group_experience.visibility = GONE
        }
        if (!TextUtils.isEmpty(teaTeachResult)) {
            val teachResultList = teaTeachResult?.split("\n")?.toMutableList()
            teachResultList?.removeIf { s: String? ->
                s.isNullOrEmpty()
            }
            val adapter = TeacherInfoAdapter(teachResultList)
            rv_result.layoutManager = LinearLayoutManager(context)
            rv_result.adapter = adapter
            group_result.visibility = VISIBLE
        } else {
            group_result.visibility = GONE
        }
        // Sections are decided independently, so any mix of the five groups can be visible, and a
        // later setData call rebinds or hides each one again.
        if (!TextUtils.isEmpty(teaFeature)) {
            val teaFeatureList = teaFeature?.split("\n")?.toMutableList()
            teaFeatureList?.removeIf { s: String? ->
                s.isNullOrEmpty()
            }
            val adapter = TeacherInfoAdapter(teaFeatureList)
            rv_feature.layoutManager = LinearLayoutManager(context)
            rv_feature.adapter = adapter
            group_feature.visibility = VISIBLE
        } else {
            group_feature.visibility = GONE
        }

    }
}
