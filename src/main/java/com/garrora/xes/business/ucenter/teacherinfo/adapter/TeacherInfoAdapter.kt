/*
 * Shows each string as a TextView made in code, with no layout file.
 */
package com.garrora.xes.business.ucenter.teacherinfo.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** One row of text per line of a teacher's info. */
class TeacherInfoAdapter(private val lines: MutableList<String>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply {
            textSize = 14f
            setTextColor(0xFF565D66.toInt())
            // Vertical padding only, in raw pixels.
            setPadding(0, 4, 0, 4)
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = lines!![position]
    }

    /**
     * A null list counts as empty, which keeps lines!! from being reached with null.
     */
    override fun getItemCount(): Int = lines?.size ?: 0
}
