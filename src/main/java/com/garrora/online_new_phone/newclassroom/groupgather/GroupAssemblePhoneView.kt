/*
 * Phone-sized variant of the group-assemble view: it gives the shared base view fixed proportions,
 * spacing offsets and phone layout resources. On release it drops the views it holds and the
 * recycler view map.
 */
package com.garrora.online_new_phone.newclassroom.groupgather

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.garrora.online_new_phone.R
import com.garrora.xol.newclass.newclassroom.groupassemble.BaseGroupAssembleView
import com.garrora.xol.newclass.newclassroom.groupassemble.GroupAssembleInfoModel

class GroupAssemblePhoneView(context: Context, models: List<GroupAssembleInfoModel>?, type: Int) :
    BaseGroupAssembleView(context, models, type) {
    /**
     * Returned as fractions, so 0.15 here and 0.32 below mean 15% and 32%. The margin and
     * decoration values below use the same fractional form.
     */
    override fun getWidthPercent(): Double {
        return 0.15
    }

    override fun getHeightPercent(): Double {
        return 0.32
    }

    override fun getTopSpace(): Int {
        return 40
    }

    override fun getLeftSpace(): Int {
        return -64
    }

    override fun getMarginPercent(): Double {
        return 0.0312
    }

    override fun getDecorationPercent(): Double {
        return 0.078
    }

    override fun getLayoutId(): Int {
        return R.layout.online_xolsc_goup_gather_view_phone
    }

    override fun getRecycleViewItemId(): Int {
        return R.layout.online_xolsc_group_gather_recycle_item
    }

    override fun getViewpagerItemView(): View {
        return FrameLayout.inflate(getContext(), R.layout.online_xolsc_goup_gather_pager_phone, null)
    }

    override fun release() {
        // Empties the views array and then clears the recycler view map, so the view keeps no
        // references to either after release.
        setViews(arrayOf())
        recyclerViewMap.clear()
    }
}
