/*
 * Fills SeatBaseFragment's hooks for seats that are plain strings: the seats stack vertically,
 * each seat view is a TextView on the phone seat background, and binding a seat sets its string as
 * the text.
 */
package com.garrora.online_new_phone.newclassroom.seat.view

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.garrora.online_new_phone.R
import com.garrora.xol.newclass.newclassroom.seat.view.SeatBaseFragment

/**
 * The phone's seats: a column of the students' names (no video is rebuilt).
 */
class SeatFragment : SeatBaseFragment<String, TextView>() {
    override fun getOrientation(): Int = LinearLayout.VERTICAL

    override fun createSeatView(context: Context): TextView =
        TextView(context).apply { setBackgroundResource(R.drawable.online_phone_seat_bg) }

    override fun bindSeat(seatView: TextView, seat: String) {
        seatView.text = seat
    }
}
