/*
 * Builds the sheet in code from the groups set by showDialog. onCreateView walks them in order,
 * adding a bold title row and then one row per teacher, inside a NestedScrollView so long lists
 * scroll.
 */
package com.garrora.xes.app.common.ktx.mvvm.teacher.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherInOneModel

/** A class's teachers as a sheet from the bottom: each group's title, then its teachers' names. */
class TeacherListMoreDialog : DialogFragment() {
    /**
     * Empty until showDialog sets it; with no groups, the sheet shows only its padding.
     */
    private var groups: List<TeacherInOneModel> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Padding values here and below are raw pixels.
            setPadding(48, 24, 48, 48)
        }
        for (group in groups) {
            column.addView(TextView(context).apply {
                text = group.title
                textSize = 16f
                // Keeps the TextView's current typeface and only adds bold.
                setTypeface(typeface, Typeface.BOLD)
                setPadding(0, 24, 0, 8)
            })
            for (teacher in group.teachers) {
                column.addView(TextView(context).apply {
                    // A null name gives an empty row.
                    text = teacher.teacherName
                    textSize = 14f
                    setPadding(0, 8, 0, 8)
                })
            }
        }
        return NestedScrollView(context).apply {
            setBackgroundColor(0xFFFFFFFF.toInt())
            addView(column)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // The sheet is full width and only as tall as its content needs.
            setLayout(-1, -2)
            setGravity(Gravity.BOTTOM)
        }
    }

    companion object {
        const val TAG = "TeacherListMoreDialog"

        @JvmStatic
        fun showDialog(fm: FragmentManager, groups: MutableList<TeacherInOneModel>?) {
            // A null list becomes empty. The groups are set before show, so onCreateView sees
            // them.
            TeacherListMoreDialog().apply { this.groups = groups.orEmpty() }.show(fm, TAG)
        }
    }
}
