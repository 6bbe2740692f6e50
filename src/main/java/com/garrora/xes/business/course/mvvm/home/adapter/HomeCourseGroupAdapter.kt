/*
 * Shows a home-page floor's course groups in a RecyclerView, using one of two layouts per group
 * chosen by groupType: "2" gets the long-term layout with a nested card list, a "more" button that
 * expands it and a gradient background, and every other value gets the short-term layout whose
 * "more" button opens morePageRoute. Long-term description views are recorded in descViewMap while
 * binding. A scroll listener on the outer recyclerView reads that map each time scrolling stops
 * and flashes any description that has just come into view. expandedGroups keeps a group expanded
 * when a recycled holder binds it again, and the row and serialNumber values feed every tracking
 * call.
 */
package com.garrora.xes.business.course.mvvm.home.adapter

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.home.entity.HomeCourseGroupBean
import com.garrora.xes.business.course.mvvm.home.entity.Row
import com.garrora.xes.business.course.mvvm.home.utils.HomeTrackUtils
import com.garrora.xes.business.course.widget.MultiColorView
import com.elbevio.basedatasupport.asm.MethodAgent
import java.lang.ref.WeakReference
import java.util.LinkedHashMap

/*
* 首页模块中的 分组
* */
class HomeCourseGroupAdapter(
    val context: Context,
    var list: MutableList<HomeCourseGroupBean?>?,
    val recyclerView: RecyclerView?,
    var row: Row?,
    var serialNumber: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val bgHeight: Int = ScreenUtil.dip2px(context, 570F)
    /**
     * Maps weak references to long-term description views to whether each was visible at the last
     * idle check. Keys compare by identity, so every bind adds a separate entry, even for a view
     * that is already in the map.
     */
    private val descViewMap: MutableMap<WeakReference<View>, Boolean> = LinkedHashMap()

    /** The groups the user expanded, kept expanded when their holders are bound again. */
    private val expandedGroups = mutableSetOf<HomeCourseGroupBean>()

    /**
     * Without a recyclerView no listener is added, and descriptions never flash.
     */
    init {
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    for (entry in descViewMap.entries) {
                        // A view whose reference was cleared counts as not visible.
                        val isVisible = entry.key.get()?.getGlobalVisibleRect(Rect()) ?: false
                        // Flashes only when a view changes from not visible to visible. A newly
                        // bound entry starts as false, so it flashes the first time it is seen at
                        // rest. An entry stored as true that is still visible does not flash.
                        if (isVisible && isVisible != entry.value) {
                            // 考虑之前是否曾不可见
                            LogUtil.i("anim_home", "闪一下${entry.key}")
                            // Dips alpha to 0.6 twice over 900 ms and ends fully opaque.
                            ObjectAnimator.ofFloat(
                                    entry.key.get(),
                                    "alpha",
                                    1f, 0.6f, 1f, 0.6f, 1f
                            ).run {
                                duration = 900
                                start()
                            }
                        }
                        // Saves the current state so the next idle check doesn't flash the view
                        // again. Replacing a value for an existing key does not change the map's
                        // structure, so this is allowed while iterating.
                        if (entry.key.get() != null) {
                            descViewMap.put(entry.key, isVisible)
                        }
                    }
                }
            }
        })
    }


    /**
     * viewType comes from getItemViewType: 0 is long-term and 1 is short-term. Any other value
     * would leave itemview unset and throw when it is read.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        lateinit var itemview: View
        when (viewType) {
            0 -> {
                itemview = View.inflate(context, R.layout.course_item_home_long_term_group, null)
            }
            1 -> {
                itemview =
                    View.inflate(context, R.layout.course_item_home_short_term_group, null)
            }
        }
        // The view is inflated without a parent, so it gets layout params here: full width, height
        // fitting its content.
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        itemview.layoutParams = params
        // Holds no view references. Every bind looks its views up with findViewById.
        return object : RecyclerView.ViewHolder(itemview) {}
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null entry is skipped, so the holder keeps whatever its previous bind showed.
        val homeCourseGroupBean = list?.get(position) ?: return
        when (getItemViewType(position)) {
            0 -> {
                holder.itemView.findViewById<TextView>(R.id.tvHomeLongTitle).text =
                    homeCourseGroupBean.groupName
                // A non-empty description is shown and registered for the flash. An empty one is
                // hidden and the title block is set to 64dp.
                if (!TextUtils.isEmpty(homeCourseGroupBean.groupDesc)) {
                    holder.itemView.findViewById<TextView>(R.id.tvHomeLongDesc).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.tvHomeLongDesc).text =
                        homeCourseGroupBean.groupDesc ?: ""
                    descViewMap.put(WeakReference(holder.itemView.findViewById<TextView>(R.id.tvHomeLongDesc)), false)
                } else {
                    holder.itemView.findViewById<TextView>(R.id.tvHomeLongDesc).visibility = View.GONE
                    updateTitleHeight(holder)
                }
                val rvChild = holder.itemView.findViewById<RecyclerView>(R.id.rvItemHomeLongGroup)
                // Each bind creates a fresh layout manager and child adapter for the nested card
                // list.
                rvChild.layoutManager = LinearLayoutManager(context)
                //子item
                val homeCourseGroupItemLongAdapter = HomeCourseGroupItemLongAdapter(
                    context, homeCourseGroupBean.courseCards,
                    row, serialNumber
                )
                // Restores the expansion the user chose before this holder was recycled.
                if (homeCourseGroupBean in expandedGroups) homeCourseGroupItemLongAdapter.setExpand(true)
                holder.itemView.findViewById<RecyclerView>(R.id.rvItemHomeLongGroup).adapter = homeCourseGroupItemLongAdapter
                // The item's own background is cleared, and the gradient is drawn by multiCol
                // instead.
                holder.itemView.background = null
                // Needs both colors. Color.parseColor throws IllegalArgumentException on a string
                // it cannot parse. Passing end, start, end gives a gradient that is symmetric
                // about the middle.
                if (!TextUtils.isEmpty(homeCourseGroupBean.startColor) && !TextUtils.isEmpty(homeCourseGroupBean.endColor)) {
                    val endColor = Color.parseColor(homeCourseGroupBean.endColor)
                    val startColor = Color.parseColor(homeCourseGroupBean.startColor)
                    holder.itemView.findViewById<MultiColorView>(R.id.multiCol).setColor(
                            endColor,
                            startColor,
                            endColor
                    )
                } else {
                    holder.itemView.findViewById<MultiColorView>(R.id.multiCol).background = null
                }
                // Example: 5 cards not yet expanded shows the button, while 3 cards or an expanded
                // group hides it. Each bind that shows the button sends a view-tracking event.
                if ((homeCourseGroupBean.courseCards?.size ?: 0) > 3 && !homeCourseGroupItemLongAdapter.isExpand()) {
                    holder.itemView.findViewById<TextView>(R.id.tvHomeLongMore).visibility = View.VISIBLE
                    HomeTrackUtils.trackFloorLoadMoreView(row?.floorId, row?.name, serialNumber)
                    holder.itemView.findViewById<TextView>(R.id.tvHomeLongMore).setOnClickListener { view ->
                        MethodAgent.onViewClicked(view)
                        MethodAgent.visualizedOnViewClicked(view)
                        // While trackSwitch is true, a click stops here and nothing expands.
                        if (MethodAgent.trackSwitch) {
                            return@setOnClickListener
                        }
                        // Hides the button, expands the child list, remembers the group for later
                        // binds and refits the background to the taller list.
                        holder.itemView.findViewById<TextView>(R.id.tvHomeLongMore).visibility = View.GONE
                        homeCourseGroupItemLongAdapter.setExpand(true)
                        expandedGroups.add(homeCourseGroupBean)
                        updateBgHeight(holder)
                        // A failing tracking call is caught, so the expansion above still takes
                        // effect.
                        try {
                            HomeTrackUtils.trackFloorLoadMoreClick(row?.floorId, row?.name, serialNumber)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    holder.itemView.findViewById<TextView>(R.id.tvHomeLongMore).visibility = View.GONE
                }
                // Refits the background after every bind, because the child list's height may have
                // changed.
                updateBgHeight(holder)
            }
            1 -> {
                (holder.itemView.findViewById<TextView>(R.id.tvHomeShortTitle)).text =
                    homeCourseGroupBean.groupName
                holder.itemView.findViewById<RecyclerView>(R.id.rvItemHomeShortGroup).layoutManager =
                    LinearLayoutManager(context)
                //子item
                holder.itemView.findViewById<RecyclerView>(R.id.rvItemHomeShortGroup).adapter =
                    HomeCourseGroupItemShortAdapter(
                        context, homeCourseGroupBean.courseCards,
                        row, serialNumber
                    )
                // The listener below is set even when the button is hidden. It does nothing if the
                // route is null.
                if (TextUtils.isEmpty(homeCourseGroupBean.morePageRoute)) {
                    (holder.itemView.findViewById<TextView>(R.id.tvHomeShortMore)).visibility =
                        View.GONE
                } else {
                    (holder.itemView.findViewById<TextView>(R.id.tvHomeShortMore)).visibility =
                        View.VISIBLE
                }
                holder.itemView.findViewById<TextView>(R.id.tvHomeShortMore).setOnClickListener { view ->
                    MethodAgent.onViewClicked(view)
                    MethodAgent.visualizedOnViewClicked(view)
                    if (MethodAgent.trackSwitch) {
                        return@setOnClickListener
                    }
                    HomeTrackUtils.trackFloorLoadMoreClick(row?.floorId, row?.name, serialNumber)
                    // Opens the route by passing it as xes_url to the scheme activity through
                    // ARouter.
                    homeCourseGroupBean.morePageRoute?.let { morePageRoute ->
                        ARouter.getInstance()
                                .build("/xes/app/SchemeManagerActivity")
                                .withString("xes_url", morePageRoute)
                                .navigation(context)
                    }
                }
            }
        }
    }

    /**
     * Posted so the height is set after the current layout pass. Only the empty-description branch
     * calls this.
     */
    private fun updateTitleHeight(holder: RecyclerView.ViewHolder) {
        holder.itemView.findViewById<LinearLayout>(R.id.titleLayout)?.post {
            val params =
                    holder.itemView.findViewById<LinearLayout>(R.id.titleLayout).layoutParams
            params.height = ScreenUtil.dip2px(context, 64F)
            holder.itemView.findViewById<LinearLayout>(R.id.titleLayout).layoutParams = params
        }
    }

    /**
     * Posted to run after layout, this sets multiCol to MATCH_PARENT so the gradient covers the
     * whole item as its content grows.
     */
    private fun updateBgHeight(holder: RecyclerView.ViewHolder) {
        //update height
        holder.itemView.post {
            val params =
                    holder.itemView.findViewById<MultiColorView>(R.id.multiCol).layoutParams
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            holder.itemView.findViewById<MultiColorView>(R.id.multiCol).layoutParams = params
        }
    }

    /**
     * Only groupType "2" maps to 0, the long-term layout. Any other value, including null or a
     * null list, maps to 1, the short-term layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (list?.get(position)?.groupType != "2") {
            1
        } else {
            0
        }
    }
}
