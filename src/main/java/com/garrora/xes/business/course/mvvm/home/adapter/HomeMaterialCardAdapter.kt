/*
 * Holds the helpers that every home floor's tap goes through, plus a card adapter for goods and
 * videos. homeClick reports the tap to the tracking SDK and tells the caller whether to act on it.
 * openHomeLink hands a link to the ARouter route that handles links. The adapter keeps its own
 * card list, which setData replaces and addData extends. It binds picture, title and price,
 * reports a view on each bind and, on a tap, reports a click before passing the link on.
 */
package com.garrora.xes.business.course.mvvm.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.elbevio.basedatasupport.asm.MethodAgent
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visibleOrGone
import com.garrora.xes.app.common.ktx.utils.SymbolUtils
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseHomeItemTwoCourseBinding
import com.garrora.xes.business.course.mvvm.home.entity.HomeMaterialCardBean
import com.garrora.xes.business.course.mvvm.home.entity.Row
import com.garrora.xes.business.course.mvvm.home.utils.HomeTrackUtils

/** Reports a tap of [view] to the tracking SDK; false while its visual-tagging mode is on, when the tap does nothing else. */
internal fun homeClick(view: View): Boolean {
    MethodAgent.onViewClicked(view)
    MethodAgent.visualizedOnViewClicked(view)
    return !MethodAgent.trackSwitch
}

/** Opens [link] in the link router, as the home floors' taps do. */
internal fun openHomeLink(context: Context, link: String?) {
    ARouter.getInstance().build("/xes/app/SchemeManagerActivity").withString("xes_url", link).navigation(context)
}

/** Goods or video cards (picture, title, price); a card's tap hands its link to [itemClick]. */
open class HomeMaterialCardAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Owned by the adapter: setData and addData copy the given items in, so later changes to the
     * caller's list are not seen.
     */
    private val cards = mutableListOf<HomeMaterialCardBean>()
    var row: Row? = null
    /**
     * Does nothing by default; the owner or a subclass replaces it to act on a tap, and it
     * receives an empty string for a null link.
     */
    var itemClick: (String) -> Unit = { }

    /** A card's width: the column's, or fixed in a horizontal list. */
    open val itemWidth = ViewGroup.LayoutParams.MATCH_PARENT

    fun setData(items: List<HomeMaterialCardBean>) {
        cards.clear()
        cards.addAll(items)
        notifyDataSetChanged()
    }

    fun addData(items: List<HomeMaterialCardBean>) {
        cards.addAll(items)
        // The new items sit at the end, so 10 cards plus 4 more gives an insertion of 4 items at
        // position 10.
        notifyItemRangeInserted(cards.size - items.size, items.size)
    }

    override fun getItemCount() = cards.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.course_home_item_two_course, parent, false)
        // Read here, after construction, so a subclass's override of itemWidth is the value used.
        view.layoutParams.width = itemWidth
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val card = cards[position]
        val binding = CourseHomeItemTwoCourseBinding.bind(holder.itemView)
        Glide.with(context).load(card.imageUrl).placeholder(R.color.COURSE_COLOR_ECEFF6).into(binding.ivImage)
        binding.tvTitle.text = card.title
        binding.tvDesc.gone()
        binding.tvPrice.visibleOrGone(!card.price.isNullOrEmpty())
        // The text is set even when the view is hidden, and a null price yields only the label.
        binding.tvPrice.text = SymbolUtils.priceLabel() + card.price.orEmpty()
        HomeTrackUtils.trackFloorSourceView(card.cardId, row?.floorId, row?.name, position, linkAddress = card.link)
        holder.itemView.setOnClickListener {
            if (!homeClick(it)) return@setOnClickListener
            HomeTrackUtils.trackFloorSourceClick(card.cardId, row?.floorId, row?.name, position, linkAddress = card.link)
            itemClick(card.link.orEmpty())
        }
    }
}
