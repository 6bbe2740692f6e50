/*
 * Draws the banner floor inside a pager. Each item's type picks its cell: a text cell for the live
 * lesson, an image cell otherwise. Every tap must pass homeClick before openHomeLink runs. The
 * adapter holds the caller's own list, not a copy, so changes to that list need a notify call.
 */
package com.garrora.xes.business.course.mvvm.home.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.home.entity.HomeBannerBean
import com.garrora.xes.business.course.mvvm.home.entity.Row
import com.garrora.xes.business.course.mvvm.home.utils.HomeTrackUtils

/** The banner floor's pages: the live lesson (type 1) first where there is one, then the banners; a tap opens its link. */
class HomeBannerAdapter(val context: Context, private val list: MutableList<HomeBannerBean>, val row: Row?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Returns null past either end instead of throwing.
     */
    fun getItemData(position: Int): HomeBannerBean? = list.getOrNull(position)

    override fun getItemCount() = list.size

    override fun getItemViewType(position: Int) = list[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 1 gets a centred text cell; every other type, including unknown ones, gets an
        // image.
        val view = if (viewType == 1) {
            TextView(context).apply {
                gravity = Gravity.CENTER
                setTextColor(context.getColor(R.color.COURSE_COLOR_FFFFFF))
                setBackgroundResource(R.color.COURSE_COLOR_FF552D)
            }
        } else {
            ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        }
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        val view: View = holder.itemView
        if (view is TextView) {
            view.text = context.getString(R.string.course_home_live, item.live?.title.orEmpty())
            // A false homeClick drops the tap; the live cell opens its link without a tracking
            // call.
            view.setOnClickListener { if (homeClick(it)) openHomeLink(context, item.live?.link) }
        } else if (view is ImageView) {
            Glide.with(context).load(item.banner?.imageUrl).placeholder(R.color.COURSE_COLOR_ECEFF6).into(view)
            view.setOnClickListener {
                if (!homeClick(it)) return@setOnClickListener
                openHomeLink(context, item.banner?.materialUrl)
                // Tracked only after the link has opened, with the item's position in this list.
                HomeTrackUtils.trackFloorSourceClick(
                    item.banner?.bannerId, row?.floorId, row?.name, position, 0, item.banner?.materialUrl
                )
            }
        }
    }
}
