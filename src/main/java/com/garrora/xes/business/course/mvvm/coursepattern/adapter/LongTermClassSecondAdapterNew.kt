/*
 * Shows a replaceable list of course cards, all in one cell layout. setData swaps the whole list
 * and redraws. Each bind fills a cell from its card and sends its tap to whichever listener is set
 * at tap time.
 */
package com.garrora.xes.business.course.mvvm.coursepattern.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.ext.view.visibleOrGone
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.coursepattern.entity.CourseCard

/**
 * Long-term course cards: the card's name over its class mode and level; with [showTerm] the term too. A tap goes to
 * the listener.
 */
class LongTermClassSecondAdapterNew(val context: Context, private val showTerm: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val cards = mutableListOf<CourseCard>()
    private var listener: LongTermCardClickListener? = null

    fun setLongTermCardClickListener(listener: LongTermCardClickListener) {
        this.listener = listener
    }

    /** [requestId]: the server's id of the page the cards came in. */
    fun setData(list: List<CourseCard>?, @Suppress("UNUSED_PARAMETER") requestId: String?) {
        // Clearing first means a null list leaves the adapter empty instead of keeping the old
        // cards.
        cards.clear()
        list?.let { cards.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount() = cards.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = object :
        RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.course_item_subject_card, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val card = cards[position]
        holder.itemView.findViewById<TextView>(R.id.tvSubjectCardTitle).text = card.cardName
        // Each missing part is dropped before joining. For example, mode A, no level and term B
        // give "A · B" with showTerm, and just "A" without it.
        val desc = listOfNotNull(card.classModeName, card.classModelLevelName, card.term?.name?.takeIf { showTerm })
        holder.itemView.findViewById<TextView>(R.id.tvSubjectCardDesc).apply {
            text = desc.joinToString(" · ")
            // Hidden when all three parts are missing, so no blank line shows.
            visibleOrGone(desc.isNotEmpty())
        }
        holder.itemView.setOnClickListener { listener?.onClick(card) }
    }
}
