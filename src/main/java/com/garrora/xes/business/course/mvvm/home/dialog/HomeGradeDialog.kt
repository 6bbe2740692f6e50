/*
 * Builds a plain dialog whose content, made in onCreate, is a padded vertical column holding a
 * title and a three-column grid of grades. The grid and its adapter are created together with the
 * dialog, so recyclerView can be reached before the dialog is shown. The adapter receives the
 * grades and the current grade id exactly as given, nulls included.
 */
package com.garrora.xes.business.course.mvvm.home.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.home.adapter.HomeDialogGradeItemAdapter
import com.garrora.xes.business.course.mvvm.home.entity.GridInfo

/** The grade picker: the grades in a grid of three (HomeDialogGradeItemAdapter), [gradeId]'s highlighted. */
class HomeGradeDialog(context: Context, grades: List<GridInfo>?, gradeId: String?) : Dialog(context) {
    val recyclerView = RecyclerView(context).apply {
        layoutManager = GridLayoutManager(context, 3)
        adapter = HomeDialogGradeItemAdapter(context, grades, gradeId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 16 dp converted to pixels, used both for the outer padding and for the gap under the
        // title.
        val padding = ScreenUtil.dip2px(context, 16f)
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply {
                setText(R.string.course_home_grade_title)
                textSize = 16f
                setPadding(0, 0, 0, padding)
            })
            addView(recyclerView)
        })
    }
}
