/*
 * Handles a tap on a floor's "load more" control. It asks the adapter to show more, logs the click
 * with the floor id, name and position, then hides tvHomeLongMore. The holder must be a
 * HomeAdapter.FloorExperienceViewHolder, or the cast throws.
 */
package com.garrora.xes.business.course.mvvm.home.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.garrora.xes.business.course.mvvm.home.entity.Row
import com.garrora.xes.business.course.mvvm.home.utils.HomeTrackUtils
import com.elbevio.basedatasupport.asm.MethodAgent

class HomeAdapterLoadMoreClickListener(
    private val adapter: ClassicalCourseAdapter?,
    private val floorItem: Row?, private val position: Int,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        MethodAgent.onViewClicked(v)
        MethodAgent.visualizedOnViewClicked(v)
        // When trackSwitch is true, the tap stops after the two MethodAgent calls, with no
        // expansion, tracking or hiding.
        if (MethodAgent.trackSwitch) {
            return
        }
        adapter?.setMore()
        HomeTrackUtils.trackFloorLoadMoreClick(
            floorItem?.floorId,
            floorItem?.name, position
        )
        (holder as HomeAdapter.FloorExperienceViewHolder).mBinding.tvHomeLongMore.visibility = View.GONE
    }

}
