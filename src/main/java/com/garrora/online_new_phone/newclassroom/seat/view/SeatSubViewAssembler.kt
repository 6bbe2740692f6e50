/*
 * Phone seat assembler: it plugs the phone SeatFragment and AttentionModeViewHolder into the
 * shared seat assembly. It sizes the stage window from the courseware and student areas.
 */
package com.garrora.online_new_phone.newclassroom.seat.view

import android.graphics.RectF
import androidx.fragment.app.FragmentActivity
import com.garrora.xol.newclass.newclassroom.seat.view.AbsAttentionModeViewHolder
import com.garrora.xol.newclass.newclassroom.seat.view.SeatBaseFragment
import com.garrora.xol.newclass.newclassroom.seat.view.SeatsContainer
import com.garrora.xol.newclass.newclassroom.seat.view.assembler.SeatViewAssembler

class SeatSubViewAssembler(activity: FragmentActivity) : SeatViewAssembler(activity) {
    override fun createSeatFragment(): SeatBaseFragment<*, *> {
        return SeatFragment()
    }

    override fun createAttentionModeViewHolder(mActivity: FragmentActivity, seatsContainer: SeatsContainer): AbsAttentionModeViewHolder {
        return AttentionModeViewHolder(mActivity, seatsContainer)
    }

    /**
     * Both rects must be non-null or this throws. Values are truncated, so widths 800.6 and 200.5
     * with height 450.9 give [1001, 450].
     */
    override fun getStageWindowWith(courseRectF: RectF?, studentAreaRectF: RectF?): IntArray {
        //宽为课件区与学生区宽度之和，高为课件区高度
        return intArrayOf((courseRectF!!.width() + studentAreaRectF!!.width()).toInt(), courseRectF.height().toInt())
    }
}
