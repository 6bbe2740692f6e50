/*
 * Binds each CoursePkgCardBean to a CourseRedemptionView created in code, full width with a gap
 * below it.
 */
package com.garrora.xes.business.ucenter.teacherinfo.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.business.course.entity.CoursePkgCardBean
import com.garrora.xes.business.course.mvvm.courseredemption.view.CourseRedemptionView

/** The classes a teacher gives, one class card each. */
class TeacherCourseAdapter(
    private val list: List<CoursePkgCardBean>?,
    teacherID: String?,
    cityCode: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(CourseRedemptionView(parent.context).apply {
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT. The bottom margin of 24 is in raw pixels.
            layoutParams = ViewGroup.MarginLayoutParams(-1, -2).apply { bottomMargin = 24 }
        }) {}

    /**
     * Every card is bound with null as the second argument.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as CourseRedemptionView).setData(list!![position], null)
    }

    /**
     * A null list shows no cards, so the !! in onBindViewHolder is never reached with null.
     */
    override fun getItemCount(): Int = list?.size ?: 0
}
