/*
 * Drives CouponDetailDialog under Robolectric and checks what it renders and how it closes. show()
 * parses a fixed coupon-detail JSON with Gson, splicing in each test's overflow rows, opens the
 * dialog on a set-up FragmentActivity and idles the main looper so the view exists. section()
 * reads one section's title, price, title colour, tips visibility and every row, binding a holder
 * for each adapter position. The tests then check the prices, the OK label and listener, the close
 * button, and what the fragment manager holds after the activity is recreated. The oks counter is
 * the only shared state, and only the listener bumps it.
 */
package com.garrora.xes.business.ucenter.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.business.ucenter.R
import com.garrora.xes.business.ucenter.model.PYCouponDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CouponDetailDialogTest {
    /**
     * Counts onSelectOk calls. JUnit makes a new instance per test, so each test starts at zero.
     */
    private var oks = 0
    /**
     * The controller is kept, not just the activity, because the rotation test calls recreate() on
     * it.
     */
    private val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()

    private fun show(overflowRows: String): CouponDetailDialog {
        // overflowRows is pasted raw into the JSON as the overflow "detail" value, so it must be a
        // valid JSON array such as "[]".
        val detail = GsonUtil.gson().fromJson("""{"actualPrice":"180.00","couponSize":2,
            "totalData":{"title":"课程总价","price":"300.00"},
            "actualData":{"isHighLighted":true,"title":"已选优惠","subTitle":"满300减120","price":"120.00",
              "detail":[{"title":"满减券","price":"100.00"},{"title":"新人券","price":"20.00"}]},
            "overflowData":{"isHighLighted":false,"title":"超出部分","subTitle":"","price":"30.00","detail":$overflowRows}}""",
            PYCouponDetail::class.java)
        val activity = controller.get()
        val dialog = CouponDetailDialog.showDialog(activity.supportFragmentManager, 0f, detail,
            object : OnSelectClickListener {
                override fun onSelectOk() {
                    oks++
                }
            })
        // Runs the main looper's queued work so the dialog's view exists before requireView() is
        // called.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** A section's texts, its tips' visibility and its rows ("title price"), or its list's visibility when hidden. */
    private fun section(dialog: CouponDetailDialog, id: Int): List<Any> {
        val section = dialog.requireView().findViewById<View>(id)
        val list = section.findViewById<RecyclerView>(R.id.rc_coupon_detail)
        // A section whose list has no adapter yields only its title and the list's visibility,
        // e.g. ["超出部分", "no list 8"], since View.GONE is 8.
        val adapter = list.adapter ?: return listOf(section.text(R.id.item_coupon_type1_title), "no list ${list.visibility}")
        val rows = (0 until adapter.itemCount).map { row ->
            val holder = adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, row) }
            holder.itemView.text(R.id.tv_coupon_detail_item_title) + " " + holder.itemView.text(R.id.tv_coupon_detail_item_price)
        }
        // Result shape: title, price, title colour int, tips visibility, then one "title price"
        // string per row.
        return listOf(section.text(R.id.item_coupon_type1_title), section.text(R.id.item_coupon_type1_price),
            section.findViewById<TextView>(R.id.item_coupon_type1_title).currentTextColor,
            section.findViewById<View>(R.id.item_coupon_type1_tips).visibility) + rows
    }

    @Test
    fun showsThePricesAndBothSectionsAndOkReportsTheChoice() {
        val dialog = show("""[{"title":"折扣券","price":"30.00"}]""")
        val view = dialog.requireView()
        assertEquals("¥180.00", view.text(R.id.tv_select_coupon_price))
        assertEquals("课程总价 ¥300.00", view.text(R.id.tv_coupon_detail_title) + " " + view.text(R.id.tv_coupon_detail_price))
        val brand = view.context.getColor(R.color.COLOR_TEXT_BRAND)
        val minor = view.context.getColor(R.color.COLOR_TEXT_MINOR)
        // The actual section has isHighLighted true, so it takes the brand colour with tips
        // visible; the overflow section, false, takes the minor colour with tips gone.
        assertEquals(listOf("已选优惠", "¥120.00", brand, View.VISIBLE, "满减券 ¥100.00", "新人券 ¥20.00"),
            section(dialog, R.id.lay_coupon_detail_actual))
        assertEquals(listOf("超出部分", "¥30.00", minor, View.GONE, "折扣券 ¥30.00"), section(dialog, R.id.lay_coupon_detail_overflow))
        // couponSize 2 from the JSON appears in the OK label.
        assertEquals("确定(2)", view.text(R.id.select_ok))

        view.findViewById<View>(R.id.select_ok).performClick()
        // The dismissal settles only after idling, so isAdded is checked afterwards.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, oks)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun anEmptyOverflowListStaysHiddenAndCloseOnlyDismisses() {
        val dialog = show("[]")
        // An empty detail array leaves the overflow list without an adapter and GONE, while the
        // section title still shows.
        assertEquals(listOf("超出部分", "no list ${View.GONE}"), section(dialog, R.id.lay_coupon_detail_overflow))
        dialog.requireView().findViewById<View>(R.id.dialog_coupon_close_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Closing does not reach onSelectOk, so the counter stays at 0.
        assertEquals(0, oks)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun aRotationClosesTheDialogThatHasNoDetailLeft() {
        show("[]")
        // recreate() destroys and rebuilds the activity; the test expects no fragment tagged
        // "CouponDetailDialog" to be restored.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("CouponDetailDialog"))
    }
}
