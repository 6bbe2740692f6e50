/*
 * Builds every row in code: a vertical LinearLayout holding the name line, a StarBar and the text.
 * The row is created once per holder and filled on each bind.
 */
package com.garrora.xes.business.ucenter.teacherinfo.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.widget.StarBar
import com.garrora.xes.business.course.mvvm.detail.entity.EvaluateBean

/** Students' evaluations: who, when, their stars (the score out of 10, halved) and what they wrote. */
class EvaluationAdapter(private val list: MutableList<EvaluateBean.EvaluateItem>?) :
    RecyclerView.Adapter<EvaluationAdapter.Holder>() {

    class Holder(row: LinearLayout) : RecyclerView.ViewHolder(row) {
        val name = TextView(row.context).apply { textSize = 13f; setTextColor(0xFF0F1114.toInt()) }
        val stars = StarBar(row.context)
        val content = TextView(row.context).apply { textSize = 14f; setTextColor(0xFF565D66.toInt()) }

        /**
         * The order of these calls is the top-to-bottom order within the vertical row.
         */
        init {
            row.addView(name)
            row.addView(stars)
            row.addView(content)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(0, 12, 0, 12)
        })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Reached only when getItemCount was nonzero, so the list is not null here.
        val item = list!![position]
        // A null name or time is dropped before joining. One present value shows alone without the
        // two-space separator, and if both are null the line is empty.
        holder.name.text = listOfNotNull(item.stuName, item.evaluateTime).joinToString("  ")
        // A score of 9.0 gives 4.5 stars. A null score shows 0.
        holder.stars.setStar(((item.score ?: 0.0) / 2).toFloat())
        holder.content.text = item.content
    }

    /**
     * A null list counts as empty.
     */
    override fun getItemCount(): Int = list?.size ?: 0
}
