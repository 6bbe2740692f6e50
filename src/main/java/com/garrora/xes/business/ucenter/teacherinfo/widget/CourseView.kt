/*
 * Wraps a course-card list in a ConstraintLayout: the constructor inflates the layout, and setData
 * then binds the given card beans and ids to a vertical RecyclerView through a new adapter.
 */
package com.garrora.xes.business.ucenter.teacherinfo.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrora.xes.business.course.entity.CoursePkgCardBean
import com.garrora.xes.business.ucenter.R
import com.garrora.xes.business.ucenter.teacherinfo.adapter.TeacherCourseAdapter
import kotlinx.android.synthetic.main.layout_teacher_course_view.view.*

class CourseView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.layout_teacher_course_view, this)

    }

    fun setData(
        classList: List<CoursePkgCardBean>?,
        teacherID: String?,
        cityCode: String?
    ) {

        val adapter: TeacherCourseAdapter = TeacherCourseAdapter(classList, teacherID, cityCode)
        // Nested scrolling is turned off so the list does not scroll on its own inside an
        // enclosing scrolling parent; each call replaces the previous adapter and layout manager.
        rv_course.isNestedScrollingEnabled = false
        rv_course.layoutManager = LinearLayoutManager(context)
        rv_course.adapter = adapter
    }

}
