/*
 * Exercises AddressSelectDialog against StubServerRule's server, which serves the area list at
 * path. open() builds a fresh activity, creates the dialog with the caller's Area list, attaches
 * the shared listener and an optional setup, shows it and idles the looper. Rows are read by
 * binding holders directly, tap() clicks the row whose label matches, and touchSideBar() lays the
 * letter bar out before sending one touch. The listener records each finished pick as
 * "province/city/district cacheText currentArea" and copies the three level lists into last, which
 * a later test feeds back through setDefaultAreaModel. Hit counts on the stub server show whether
 * and when the list is fetched.
 */
package com.garrora.xes.business.ucenter.dialog.addressselect

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.app.common.ktx.widget.SideBarView
import com.garrora.xes.business.ucenter.R
import com.garrora.xes.business.ucenter.model.Area
import com.garrora.xes.stubserver.StubServer
import com.garrora.xes.stubserver.StubServerRule
import com.garrora.xes.stubserver.waitUntil
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AddressSelectDialogTest {
    /**
     * A JUnit rule, so every test gets its own stub server; a test can replace stub.server midway.
     */
    @get:Rule
    val stub = StubServerRule()

    /**
     * Request path whose hits() count shows how many times the area list was fetched.
     */
    private val path = "/backstage/xes/user/v1/area/list"
    private val picks = mutableListOf<String>()
    private var last: List<MutableList<Area>> = listOf()
    private val listener = object : AddressClickListener {
        override fun onClick(provinceList: MutableList<Area>, cityList: MutableList<Area>, areaList: MutableList<Area>,
                             province: Area?, city: Area?, district: Area?, cacheText: String, currentArea: Int) {
            // A null level prints as "null", e.g. "广东省/东莞市/null 广东省东莞市 1" for a city without
            // districts.
            picks += "${province?.label}/${city?.label}/${district?.label} $cacheText $currentArea"
            // toMutableList copies each list, so the snapshot does not follow later changes the
            // dialog makes to its own lists.
            last = listOf(provinceList, cityList, areaList).map { it.toMutableList() }
        }
    }

    private fun open(all: MutableList<Area>, setup: (AddressSelectDialog) -> Unit = {}): AddressSelectDialog {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // setup runs before show(), so any default pick it sets is in place when the view is
        // built.
        val dialog = AddressSelectDialog(activity, all, 3).apply { setListener(listener); setup(this) }
        dialog.show(activity.supportFragmentManager, "area")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    private fun <T : View> AddressSelectDialog.find(id: Int) = requireView().findViewById<T>(id)

    /** The list's rows: their holders, bound. */
    private fun AddressSelectDialog.rows(): List<RecyclerView.ViewHolder> {
        val list = find<RecyclerView>(R.id.rv_phone_area_code)
        val adapter = list.adapter!!
        // Same holder-per-position binding as the coupon test, with no layout needed.
        return (0 until adapter.itemCount).map { adapter.createViewHolder(list, 0).also { h -> adapter.bindViewHolder(h, it) } }
    }

    private fun AddressSelectDialog.labels() = rows().map { it.itemView.findViewById<TextView>(R.id.tv_area_label).text.toString() }

    private fun AddressSelectDialog.tap(label: String) {
        // first() throws if no row has that label, which fails the test at the tap.
        rows().first { it.itemView.findViewById<TextView>(R.id.tv_area_label).text == label }.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun AddressSelectDialog.touchSideBar(action: Int, y: Float) {
        val bar = find<SideBarView>(R.id.sideBarView)
        // A fresh bar has zero size, so it is laid out 500 px tall. With five letters each slot is
        // about 100 px: y 250 falls in the third slot (G) and y 450 in the fifth (S, index 4).
        bar.layout(0, 0, 40, 500)
        // MotionEvent.obtain takes downTime, eventTime, action, x, y and metaState; x 10 lies
        // inside the 40 px width.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10f, y, 0))
    }

    @Test
    fun picksProvinceCityAndDistrictThroughItsTabsAndSideBar() {
        val all = mutableListOf<Area>()
        val dialog = open(all)
        // The list arrives asynchronously from the stub server, so the test polls until rows
        // appear.
        waitUntil { dialog.labels().isNotEmpty() }
        // Provinces are listed in this order, and the side bar holds one letter per distinct
        // initial.
        assertEquals(listOf("安徽省", "北京市", "广东省", "河北省", "上海市"), dialog.labels())
        val letters = dialog.find<SideBarView>(R.id.sideBarView)
        assertEquals(listOf("A", "B", "G", "H", "S"), letters.letters.toList())

        val overlay = dialog.find<TextView>(R.id.tv_current_letter)
        dialog.touchSideBar(MotionEvent.ACTION_DOWN, 250f)
        assertEquals("G" to View.VISIBLE, overlay.text.toString() to overlay.visibility)
        dialog.touchSideBar(MotionEvent.ACTION_MOVE, 450f)
        assertEquals("S" to 4, overlay.text.toString() to letters.selectPos)
        dialog.touchSideBar(MotionEvent.ACTION_UP, 450f)
        // Lifting the finger hides the letter overlay again.
        assertEquals(View.GONE, overlay.visibility)

        dialog.tap("广东省")
        assertEquals(listOf("东莞市", "广州市", "深圳市"), dialog.labels())
        assertEquals("广东省", dialog.find<TextView>(R.id.tv_province).text.toString())
        dialog.tap("广州市")
        assertEquals(listOf("天河区", "越秀区"), dialog.labels())
        // Tapping the city tab steps back one level and lists the province's cities again.
        dialog.find<View>(R.id.tv_city).performClick()
        assertEquals(listOf("东莞市", "广州市", "深圳市"), dialog.labels())
        dialog.tap("深圳市")
        dialog.tap("南山区")

        // Only the final district tap reports. cacheText joins the three labels, and currentArea
        // is 2.
        assertEquals(listOf("广东省/深圳市/南山区 广东省深圳市南山区 2"), picks)
        // Sizes of the reported lists: 5 provinces, 3 cities and Shenzhen's 2 districts.
        assertEquals(listOf(5, 3, 2), last.map { it.size })
        assertFalse(dialog.isAdded)
        // One request only, and the caller's all list now holds the 5 provinces, so the dialog
        // filled the list it was given.
        assertEquals("one request; the caller's list keeps the tree", 1 to 5, stub.server.hits(path) to all.size)
    }

    @Test
    fun aHiddenCityIsSkippedAndACityWithoutDistrictsEndsThePick() {
        val all = mutableListOf<Area>()
        val dialog = open(all)
        waitUntil { dialog.labels().isNotEmpty() }
        dialog.tap("北京市")
        assertEquals(listOf("朝阳区", "东城区", "海淀区"), dialog.labels())
        // For Beijing the city level is skipped: districts are listed directly and the city tab is
        // GONE.
        assertEquals(View.GONE, dialog.find<View>(R.id.tv_city).visibility)
        dialog.tap("海淀区")

        // The second dialog gets the same all list, now filled, so the hit count stays at 1.
        val again = open(all)
        assertEquals("the tree given is not fetched again", 1, stub.server.hits(path))
        again.tap("广东省")
        again.tap("东莞市")
        // The Beijing pick reports Beijing as its city with currentArea 2 and cacheText naming
        // Beijing once. Dongguan has no districts, so its pick ends at 1 with a null district.
        assertEquals(listOf("北京市/北京市/海淀区 北京市海淀区 2", "广东省/东莞市/null 广东省东莞市 1"), picks)
        assertFalse(again.isAdded)
    }

    @Test
    fun aSavedTwoLevelPickReopensOnItsCities() {
        val all = mutableListOf<Area>()
        open(all).apply { waitUntil { labels().isNotEmpty() } }.run { tap("广东省"); tap("东莞市") }
        val (provinces, cities, districts) = last
        // Restores a two-level pick by passing the city as both city and district with currentArea
        // 1. The dialog is expected to reopen on the province's cities.
        val dialog = open(all) {
            it.setDefaultAreaModel(provinces, cities, districts, provinces.first { p -> p.label == "广东省" },
                cities.first { c -> c.label == "东莞市" }, cities.first { c -> c.label == "东莞市" }, 1)
        }
        assertEquals(listOf("东莞市", "广州市", "深圳市"), dialog.labels())
        dialog.tap("广州市")
        assertEquals(listOf("天河区", "越秀区"), dialog.labels())
        dialog.tap("越秀区")
        assertEquals("广东省/广州市/越秀区 广东省广州市越秀区 2", picks.last())
    }

    @Test
    fun withoutNetworkItShowsTheNoNetworkViewAndRetries() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Kept so the network can be restored before the retry.
        val network = manager.activeNetworkInfo
        // With no active network the dialog shows the no-network message and sends no request, as
        // the 0 hits confirm.
        shadowOf(manager).setActiveNetworkInfo(null)
        val dialog = open(mutableListOf())
        val empty = dialog.find<EmptyView>(R.id.emptyView)
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals("网络异常，请检查网络后重试", empty.messageView.text.toString())
        assertEquals(0, stub.server.hits(path))

        shadowOf(manager).setActiveNetworkInfo(network)
        // Once the network is back, retry loads the five provinces and the empty view goes GONE.
        empty.retryView.performClick()
        waitUntil { dialog.labels().size == 5 }
        assertEquals(View.GONE, empty.visibility)
    }

    @Test
    fun aFailedRequestShowsTheSystemErrorViewAndRetries() {
        // With the server stopped the request fails, and the dialog is expected to show the
        // system-error message.
        stub.server.stop()
        val dialog = open(mutableListOf())
        val empty = dialog.find<EmptyView>(R.id.emptyView)
        waitUntil { empty.visibility == View.VISIBLE }
        assertEquals("系统开小差，请稍后再试", empty.messageView.text.toString())

        // A new server replaces the stopped one on the rule, and reachable() is called before the
        // retry click.
        stub.server = StubServer.start(0)
        stub.reachable()
        empty.retryView.performClick()
        waitUntil { dialog.labels().size == 5 }
    }

    @Test
    fun aRotationClosesTheDialogThatHasNoListLeft() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        AddressSelectDialog(controller.get(), mutableListOf(), 3).show(controller.get().supportFragmentManager, "area")
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, controller.get().supportFragmentManager.findFragmentByTag("area"))
    }

    @Test
    fun closedWhileItsListLoadsItLetsTheAnswerGo() {
        val errors = mutableListOf<Throwable>()
        // Routes errors that reach RxJava's global handler into errors. The finally block resets
        // the plugins so other tests get the default handler.
        RxJavaPlugins.setErrorHandler { errors += it }
        try {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val dialog = AddressSelectDialog(activity, mutableListOf(), 3)
            dialog.show(activity.supportFragmentManager, "area")
            // executePendingTransactions runs the show synchronously, so the close button can be
            // clicked at once, before the answer arrives.
            activity.supportFragmentManager.executePendingTransactions()
            dialog.find<View>(R.id.iv_phone_area_code_close).performClick()
            activity.supportFragmentManager.executePendingTransactions()
            // Waits until the request reaches the server, then 500 ms more so the answer can
            // arrive at the closed dialog.
            waitUntil { stub.server.hits(path) == 1 }
            val answered = System.currentTimeMillis() + 500
            waitUntil { System.currentTimeMillis() > answered }
            // No error reached RxJava's handler, so the late answer was dropped quietly.
            assertEquals(listOf<Throwable>(), errors)
        } finally {
            RxJavaPlugins.reset()
        }
    }
}
