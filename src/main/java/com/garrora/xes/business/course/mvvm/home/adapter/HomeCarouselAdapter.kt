/*
 * Shows each carousel item as a full-size, center-cropped picture loaded by Glide, with a solid
 * colour placeholder while it loads. On a tap it does nothing while homeClick reports the tracking
 * SDK's visual-tagging mode. Otherwise it opens the item's materialUrl through openHomeLink and
 * then reports the click with the item's id, the row's floor fields and the position. The list is
 * fixed at construction, and a null row sends null floor fields.
 */
package com.garrora.xes.business.course.mvvm.home.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.home.entity.CarouselListBean
import com.garrora.xes.business.course.mvvm.home.entity.Row
import com.garrora.xes.business.course.mvvm.home.utils.HomeTrackUtils

/** The carousel floor's pictures; a tap opens the item's link. */
class HomeCarouselAdapter(private val list: List<CarouselListBean.CarouselItem>, val row: Row?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ImageView(parent.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        val view = holder.itemView as ImageView
        Glide.with(view).load(item.url).placeholder(R.color.COURSE_COLOR_ECEFF6).into(view)
        view.setOnClickListener {
            // Only taps are tracked here: binding an item reports no view event, and the click is
            // sent with resLoc 0.
            if (!homeClick(it)) return@setOnClickListener
            openHomeLink(view.context, item.materialUrl)
            HomeTrackUtils.trackFloorSourceClick(item.id, row?.floorId, row?.name, position, 0, item.materialUrl)
        }
    }
}
