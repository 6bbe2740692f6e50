/*
 * Binds one level's Area list to rows of the address picker. A tap hands the tapped Area to the
 * constructor's callback, which decides what follows. The adapter keeps its own list, and only
 * setData refills it.
 */
package com.garrora.xes.business.ucenter.dialog.addressselect

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.ext.view.visibleOrGone
import com.garrora.xes.business.ucenter.R
import com.garrora.xes.business.ucenter.model.Area

/** The areas of one level: the first letter on the first area of its group, the selected one highlighted. */
class AddressSelectAdapter(private val onItemClick: (Area) -> Unit) :
    RecyclerView.Adapter<AddressSelectAdapter.Holder>() {
    private val data = mutableListOf<Area>()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val letter: TextView = view.findViewById(R.id.tv_area_letter)
        val label: TextView = view.findViewById(R.id.tv_area_label)
    }

    fun setData(list: MutableList<Area>) {
        // Copies the caller's list into the adapter's own, so later changes to the caller's list
        // show only after another setData. notifyDataSetChanged then redraws every row.
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.ucenter_item_address_select, parent, false))

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val area = data[position]
        // The letter is cleared as well as hidden, because holders are reused. showLine and
        // labelFirstLetter arrive already set on the Area; this adapter does no grouping itself.
        holder.letter.text = if (area.showLine) area.labelFirstLetter else ""
        holder.letter.visibleOrGone(area.showLine)
        holder.label.text = area.label
        // select is a nullable Boolean, so null counts as not selected.
        holder.label.isSelected = area.select == true
        // The listener is replaced on every bind and captures this bind's area.
        holder.itemView.setOnClickListener { onItemClick(area) }
    }
}
