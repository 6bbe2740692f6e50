/*
 * Holds parts of the course cards as nested types; the outer class has a private constructor and
 * no members of its own.
 */
package com.garrora.xes.business.course.widget.courseview

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Parts of the course cards. */
class CourseCardView private constructor() {

    /** A class card's course labels, one small tag each. */
    class CardCourseLabelAdapter(private val labels: List<String>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Each tag is a TextView built in code; its padding and end margin are raw pixels, not dp.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                textSize = 11f
                setTextColor(0xFF565D66.toInt())
                setBackgroundColor(0xFFF0F2F5.toInt())
                setPadding(12, 2, 12, 2)
                layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { marginEnd = 12 }
            }) {}

        /**
         * Reached only when labels is non-null, since getItemCount reports 0 for a null list.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = labels!![position]
        }

        override fun getItemCount(): Int = labels?.size ?: 0
    }
}
