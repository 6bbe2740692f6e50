/*
 * Tests CartCourseStageListAdapter on its own, without a RecyclerView, for one class whose four
 * stages mix payable, unpayable, replayed and bound stages. Each helper builds a fresh adapter
 * over the shared tick cache, creates and binds one row at a time, and reads that row's tick view.
 * Taps go to a listener that logs what the adapter reports. rows() renders every row as its stages
 * and tick state and undoes each tap, so the cache ends as it began. That lets the second test
 * seed ticks first and then read them back through a new CartCourseLocalTickManager.
 */
package com.garrora.xes.business.purchase.mvvm.cart.adapter

import android.view.View
import android.widget.FrameLayout
import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.business.purchase.mvvm.cart.adapter.CartCourseStageListAdapter.ShowStatus
import com.garrora.xes.business.purchase.mvvm.cart.cache.CartCourseLocalTickManager
import com.garrora.xes.business.purchase.mvvm.cart.entity.CartOrderListItemBean.OrderClassItem
import com.garrora.xes.business.purchase.mvvm.cart.entity.CartOrderListItemBean.StageItem
import com.garrora.xes.business.purchase.mvvm.cart.listener.CartClassCheckChangeListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CartCourseStageListAdapterTest {
    /**
     * One cache for every adapter built here; a new CartCourseLocalTickManager later reads what
     * they saved.
     */
    private val ticks = CartCourseLocalTickManager()
    /** What the adapter told the listener, one line per call: stage number, replay count and the row's stages. */
    private val calls = mutableListOf<String>()
    /**
     * Logs each tick change; function clicks play no part in these tests.
     */
    private val listener = object : CartClassCheckChangeListener {
        override fun onClassCheckChanged(itemBean: OrderClassItem?, isChecked: Boolean, stageNum: Int?, isInit: Boolean,
                                         stageList: MutableList<StageItem>?, replayCourseCount: Int) {
            // For example, a tapped group of stages 3 and 4 logs "true -1 0 [3, 4]".
            calls += "$isChecked $stageNum $replayCourseCount ${stageList?.map { it.stagesNum }}"
        }

        override fun onItemFunctionClick(type: CartClassCheckChangeListener.ItemFunctionType, classItem: OrderClassItem?) {}
    }

    /** Stages 1 and 3 can't be paid; 3 and 4 are bound together; stage 2 has one replayed lesson. */
    private fun classItem(style: Int) = GsonUtil.gson().fromJson("""{"classId":"k","stagingStyle":$style,
        "stages":[{"stagesNum":1,"payable":false},{"stagesNum":2,"replayCourseCount":1},{"stagesNum":3,"payable":false},
        {"stagesNum":4,"replayCourseCount":2}],"bindingStages":[[3,4]]}""", OrderClassItem::class.java)

    /**
     * Parses the class afresh for each adapter, so adapters share nothing except the cache.
     */
    private fun adapter(style: Int, status: ShowStatus) =
        CartCourseStageListAdapter().apply { setData(ticks, listener, classItem(style), status) }

    /**
     * Creates and binds a row as a RecyclerView would, with a bare FrameLayout as parent, and
     * returns its tick view.
     */
    private fun tick(adapter: CartCourseStageListAdapter, row: Int) =
        adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
            .also { adapter.onBindViewHolder(it, row) }.multiListItemView.binding.ivCheckStatus

    /** Each row as "<its stages, as a tap reports them>:<its tick>" (- hidden, on/off enabled or not, + ticked); taps undone. */
    private fun rows(style: Int, status: ShowStatus): List<String> {
        val adapter = adapter(style, status)
        // Two for every style, because stages 2 and 4 are the payable ones, even when merging
        // makes group 3-4 unpayable.
        assertEquals(2, adapter.getAbleStageCount())
        return (0 until adapter.itemCount).map {
            val tick = tick(adapter, it)
            // For example, a visible, enabled, ticked row reads "on+", and a hidden one reads "-"
            // plus its selection.
            val state = (if (tick.visibility == View.GONE) "-" else if (tick.isEnabled) "on" else "off") +
                if (tick.isSelected) "+" else ""
            // Every row is tapped, off and hidden ones included, and the listener's last line
            // gives the stages the row holds.
            tick.performClick()
            // "true null 0 [2, 4]" becomes "2, 4".
            val stages = calls.last().substringAfter('[').removeSuffix("]")
            // The second tap undoes the first, so the cache is left as it was.
            tick.performClick()
            "$stages:$state"
        }
    }

    @Test
    fun eachDisplayModeListsThePayableStagesFirst() {
        // Style 0 hides every tick, and payable stages 2 and 4 come before 1 and 3.
        assertEquals(listOf("2:-", "4:-", "1:-", "3:-"), rows(0, ShowStatus.STATE_NONE))
        // Style 1 gives each stage its own row; unpayable rows are shown but not enabled.
        assertEquals(listOf("2:on", "4:on", "1:off", "3:off"), rows(1, ShowStatus.STATE_SPLIT))
        // Style 2 puts the payable stages together in one row and gives each unpayable stage a row
        // of its own.
        assertEquals(listOf("2, 4:on", "1:off", "3:off"), rows(2, ShowStatus.STATE_NO_SPLIT))
        // a group is payable only when all its stages are
        assertEquals(listOf("1:off", "2:on", "3, 4:off"), rows(3, ShowStatus.STATE_STAGE_MERGE))
    }

    @Test
    fun ticksComeFromTheCacheAndEachStyleSavesAndReportsItsOwnWay() {
        // Stage 3 is ticked in the cache even though it cannot be paid, so the split rows show it
        // as off but ticked.
        ticks.saveSplitChange("k", 2, true)
        ticks.saveSplitChange("k", 3, true)
        assertEquals(listOf("2:on+", "4:on", "1:off", "3:off+"), rows(1, ShowStatus.STATE_SPLIT))
        // a group is ticked only when all its stages are
        assertEquals(listOf("1:off", "2:on+", "3, 4:off"), rows(3, ShowStatus.STATE_STAGE_MERGE))

        // Only the three taps below stay in the log.
        calls.clear()
        // Split row 0 is stage 2, which is ticked, so the tap unticks it and reports its one
        // replayed lesson.
        tick(adapter(1, ShowStatus.STATE_SPLIT), 0).performClick()
        // Merge row 2 is group 3-4; stage 3 is already ticked, so the tap ticks the group and
        // reports -1 as its stage.
        tick(adapter(3, ShowStatus.STATE_STAGE_MERGE), 2).performClick()
        // The no-split row reports null as the stage, along with both payable stages.
        tick(adapter(2, ShowStatus.STATE_NO_SPLIT), 0).performClick()
        // a single stage goes with its number and replay count, a group and a whole class without
        assertEquals(listOf("false 2 1 [2]", "true -1 0 [3, 4]", "true null 0 [2, 4]"), calls)
        val saved = CartCourseLocalTickManager().getCacheInfo("k")!!
        // Stage 2 is now off, and the group tap saved stage 4 as well as stage 3.
        assertEquals(listOf(false, false, true, true), (1..4).map { saved.getSplitState(it) })
        assertEquals(true, saved.noSplitSelectState)
        // A class that was never saved gives null.
        assertNull(CartCourseLocalTickManager().getCacheInfo("other"))
        // the other styles read one flag for the whole class
        assertEquals(listOf("2, 4:on+", "1:off+", "3:off+"), rows(2, ShowStatus.STATE_NO_SPLIT))
    }
}
