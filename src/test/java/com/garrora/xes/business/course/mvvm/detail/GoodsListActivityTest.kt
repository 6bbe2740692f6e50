/*
 * Opens GoodsListActivity for grade 3 summer goods through intent extras, then checks paging,
 * pull-to-refresh, reservation, the empty and error views, and odd group types against the rule's
 * server. Pages hold ten items, so the twelve maths goods arrive as ten and then two. After that,
 * loading more stops and further scrolls send no request. A pull sends a fresh first page. Every
 * load is asynchronous, so the tests poll the adapter size through count.
 */
package com.garrora.xes.business.course.mvvm.detail

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.garrora.xes.business.course.databinding.CourseActivityGoodsListBinding
import com.garrora.xes.business.course.mvvm.detail.adapter.GoodsListAdapter
import com.garrora.xes.stubserver.StubServerRule
import com.garrora.xes.stubserver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GoodsListActivityTest {
    @get:Rule
    val stub = StubServerRule()

    /**
     * The list request's path, used to count how many pages the page has asked for.
     */
    private val list = "/backstage/xes/goods/v1/list"

    /** Opens the list of grade 3's summer goods of [subject] (the server holds 12 of maths "2", 1 of Chinese "1"). */
    private fun open(subject: String, groupType: String = "2"): CourseActivityGoodsListBinding {
        val intent = Intent(RuntimeEnvironment.getApplication(), GoodsListActivity::class.java)
            .putExtra("grade_id", "3").putExtra("year", "2024").putExtra("group_type", groupType)
            .putStringArrayListExtra("subject_id", arrayListOf(subject)).putStringArrayListExtra("terms", arrayListOf("1"))
            .putExtra("subject_name", "数学").putExtra("grade_name", "三年级").putExtra("term_name", "暑期")
            .putExtra("class_states_name", "热招")
        // The binding is returned before the first page arrives.
        return Robolectric.buildActivity(GoodsListActivity::class.java, intent).setup().get().mBinding
    }

    private val CourseActivityGoodsListBinding.count get() = recyclerView.adapter!!.itemCount

    /**
     * Sends a down at y=from and an up at y=to 50 ms later at the same x, with no move events
     * between them, so 100 to 600 is a 500-pixel downward pull.
     */
    private fun pull(page: CourseActivityGoodsListBinding, from: Float, to: Float) {
        val time = SystemClock.uptimeMillis()
        page.recyclerView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100f, from, 0))
        page.recyclerView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 100f, to, 0))
    }

    @Test
    fun pagesThroughTheGoodsRefreshesAndReservesOne() {
        val page = open("2")
        waitUntil { page.count == 10 }
        assertEquals("热招 【数学】 三年级暑期", page.tvCourseList.text.toString())

        // Scrolling far past the end of ten rows asks for the next page.
        page.recyclerView.scrollBy(0, 100_000)
        waitUntil { page.count == 12 }
        // Leaving the end and reaching it again would ask for a third page if more were allowed.
        page.recyclerView.scrollBy(0, -100_000)
        page.recyclerView.scrollBy(0, 100_000)
        waitUntil { page.count == 12 }
        // Two hits, the first page plus the second: once the short page arrived, the return to the
        // end sent nothing.
        assertEquals("no page after noMore", 2, stub.server.hits(list))

        page.recyclerView.scrollBy(0, -100_000)
        // A downward pull at the top reloads the first page, so the count drops back to ten and
        // the server sees a third request.
        pull(page, 100f, 600f)
        waitUntil { page.count == 10 }
        assertEquals(3, stub.server.hits(list))

        // The rows are rebuilt after the refresh, so the holder is awaited before the cast.
        waitUntil { page.recyclerView.findViewHolderForAdapterPosition(1) != null }
        val row = page.recyclerView.findViewHolderForAdapterPosition(1) as GoodsListAdapter.Holder
        assertEquals("三年级数学暑期提高班（第2期）", row.binding.tvTitle.text.toString())
        row.binding.tvButton.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "预约成功" }
    }

    @Test
    fun aShortListStopsLoadingMoreAndAnEmptyOneShowsTheEmptyView() {
        val short = open("1")
        waitUntil { short.count == 1 }
        // One item is less than a page of ten, so loading more is switched off at once.
        assertFalse(short.recyclerView.isLoadingMoreEnabled)

        // Subject 9 has no goods on the server.
        val empty = open("9")
        waitUntil { empty.emptyView.visibility == View.VISIBLE }
        assertEquals("暂无数据", empty.emptyView.messageView.text.toString())
        // For an empty result the retry button stays hidden, unlike the network error below.
        assertEquals(View.GONE, empty.emptyView.retryView.visibility)
        assertEquals(0, empty.count)
    }

    @Test
    fun anEmptyOrNonNumericGroupTypeStillOpensTheList() {
        // Both an empty string and the text null are passed as group_type, and each must still
        // load a full page.
        for (groupType in listOf("", "null")) {
            val page = open("2", groupType)
            waitUntil { page.count == 10 }
            // With an unusable group type, the title drops the term name that otherwise follows
            // the grade.
            assertEquals("热招 【数学】 三年级", page.tvCourseList.text.toString())
        }
    }

    @Test
    fun anUnreachableServerShowsTheErrorAndRetryUsesTheSettingAgain() {
        // The server is unreachable before the activity starts, so the very first load fails.
        stub.unreachable()
        val page = open("2")
        waitUntil { page.emptyView.visibility == View.VISIBLE }
        assertEquals("网络异常，请稍后再试", page.emptyView.messageView.text.toString())

        stub.reachable()
        page.emptyView.retryView.performClick()
        // Retry must both fill the list and hide the empty view.
        waitUntil { page.count == 10 && page.emptyView.visibility == View.GONE }
    }
}
