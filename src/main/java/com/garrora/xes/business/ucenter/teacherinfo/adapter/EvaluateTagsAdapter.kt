/*
 * Shows each tag as a plain TextView chip built in code, with no layout file.
 */
package com.garrora.xes.business.ucenter.teacherinfo.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.business.course.mvvm.detail.entity.EvaluateBean

/** The tags students gave a teacher, each with how many gave it. */
class EvaluateTagsAdapter(private val tags: List<EvaluateBean.TagItem>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply {
            textSize = 12f
            setTextColor(0xFFC8913B.toInt())
            setBackgroundColor(0xFFFFF5E6.toInt())
            // setPadding takes pixels, so this padding does not scale with screen density.
            setPadding(16, 6, 16, 6)
            // -2 is WRAP_CONTENT for both sides, and the end margin spaces the chips apart.
            layoutParams = ViewGroup.MarginLayoutParams(-2, -2).apply { marginEnd = 16 }
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The !! is reached only when getItemCount was nonzero, which needs a non-null list. A tag
        // with a null count shows only its name. A tag named Kind with a count of 5 shows "Kind
        // 5".
        val tag = tags!![position]
        (holder.itemView as TextView).text = if (tag.tagCount == null) tag.tagName else "${tag.tagName} ${tag.tagCount}"
    }

    override fun getItemCount(): Int = tags?.size ?: 0
}
