/*
 * Lists a course group's cards, one inflated layout per item, and leaves filling in the text to a
 * subclass's show. Each bind reports a view event and sets a tap that opens the card's link and
 * then reports a click. The long variant caps the list at three cards until it is expanded, while
 * the short variant shows them all. A null card list counts as empty, so nothing is bound.
 */
package com.garrora.xes.business.course.mvvm.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.utils.SymbolUtils
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseItemHomeLongTermBinding
import com.garrora.xes.business.course.databinding.CourseItemHomeShortTermBinding
import com.garrora.xes.business.course.mvvm.home.entity.HomeGroupCourseCard
import com.garrora.xes.business.course.mvvm.home.entity.Row
import com.garrora.xes.business.course.mvvm.home.utils.HomeTrackUtils

/** The courses of a course group; a course's tap opens its link. */
abstract class HomeCourseGroupItemAdapter(
    val context: Context,
    val courseCards: List<HomeGroupCourseCard>?,
    val row: Row?,
    val serialNumber: Int,
    private val layout: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Zero for a null list, which is why onBindViewHolder can assert the list is non-null.
     */
    override fun getItemCount() = courseCards?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {}

    abstract fun show(view: View, card: HomeGroupCourseCard)

    /**
     * Runs on every bind, so scrolling a card back into view reports its view event again.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val card = courseCards!![position]
        show(holder.itemView, card)
        HomeTrackUtils.trackFloorSourceView(card.cardId, row?.floorId, row?.name, position, linkAddress = card.link)
        holder.itemView.setOnClickListener {
            // When homeClick returns false (the tracking SDK's tagging mode), the link does not
            // open and no click is reported.
            if (!homeClick(it)) return@setOnClickListener
            openHomeLink(context, card.link)
            HomeTrackUtils.trackFloorSourceClick(card.cardId, row?.floorId, row?.name, position, linkAddress = card.link)
        }
    }

    /**
     * The price label followed by the price; a null price leaves only the label.
     */
    protected fun price(card: HomeGroupCourseCard) = SymbolUtils.priceLabel() + card.price.orEmpty()
}

/** A long-term group's courses: the first three until [setExpand]. */
class HomeCourseGroupItemLongAdapter(context: Context, courseCards: List<HomeGroupCourseCard>?, row: Row?, serialNumber: Int) :
    HomeCourseGroupItemAdapter(context, courseCards, row, serialNumber, R.layout.course_item_home_long_term) {
    private var expand = false

    fun isExpand() = expand

    /**
     * notifyDataSetChanged rebinds everything, because the count jumps at once between the cap and
     * the full size.
     */
    fun setExpand(expand: Boolean) {
        this.expand = expand
        notifyDataSetChanged()
    }

    /**
     * With 5 cards this gives 3 collapsed and 5 expanded; with 2 cards it gives 2 either way.
     */
    override fun getItemCount() = if (expand) super.getItemCount() else minOf(3, super.getItemCount())

    override fun show(view: View, card: HomeGroupCourseCard) {
        val binding = CourseItemHomeLongTermBinding.bind(view)
        binding.tvItemHomeLongTitle.text = card.title
        binding.tvItemHomeLongDesc.text = card.desc
        binding.tvItemHomeLongPrice.text = price(card)
    }
}

/** A short-term group's courses. */
class HomeCourseGroupItemShortAdapter(context: Context, courseCards: List<HomeGroupCourseCard>?, row: Row?, serialNumber: Int) :
    HomeCourseGroupItemAdapter(context, courseCards, row, serialNumber, R.layout.course_item_home_short_term) {
    override fun show(view: View, card: HomeGroupCourseCard) {
        val binding = CourseItemHomeShortTermBinding.bind(view)
        binding.tvItemShortTitle.text = card.title
        binding.tvItemShortContent.text = card.desc
        binding.tvItemShortPrice.text = price(card)
    }
}
