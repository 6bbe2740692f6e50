/*
 * Gives the base holder its attention view: a plain TextView, created on the holder's activity and
 * showing the attention-mode string, with no layout or styling of its own.
 */
package com.garrora.online_new_phone.newclassroom.seat.view

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garrora.online_new_phone.R
import com.garrora.xol.newclass.newclassroom.seat.view.AbsAttentionModeViewHolder
import com.garrora.xol.newclass.newclassroom.seat.view.SeatsContainer

class AttentionModeViewHolder(activity: FragmentActivity, seatsContainer: SeatsContainer) :
    AbsAttentionModeViewHolder(activity, seatsContainer) {
    override fun createAttentionView(): View = TextView(mActivity).apply { setText(R.string.online_phone_attention_mode) }
}
