/*
 * Binds each short course card of a subject page into the subject card layout. The class mode name
 * becomes the title, and the subject, grade and term names are joined into the description. These
 * cards have no tap handling and no tracking here, and a null card list counts as empty.
 */
package com.garrora.xes.business.course.mvvm.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.home.entity.HomeCourseCardBean

/** A short group's courses on a subject page: the class mode over subject, grade and term. */
class HomeSubjectShortAdapter(
    val context: Context,
    val requestId: String,
    val courseCards: List<HomeCourseCardBean>?,
    val cityCode: String?,
    val cityName: String?,
    val groupName: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = courseCards?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = object :
        RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.course_item_subject_card, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val card = courseCards!![position]
        holder.itemView.findViewById<TextView>(R.id.tvSubjectCardTitle).text = card.classModeName
        // Null names are dropped: subject Math, grade null and term Spring give "Math · Spring",
        // and all null gives an empty string.
        holder.itemView.findViewById<TextView>(R.id.tvSubjectCardDesc).text =
            listOfNotNull(card.subject?.name, card.grade?.name, card.term?.name).joinToString(" · ")
    }
}
