/*
 * Checks how CourseCartViewModel keeps amountInfo (the ticked stages per class) and
 * amountUnclaimedCouponIds in step with the tick cache and with taps. The orders fixture holds one
 * class of each staging style plus one without an id. The test first seeds the cache and rebuilds
 * the map with refreshAmountInfoByCache. It then feeds onClassCheckChanged the calls the stage
 * adapter would make. Finally, it checks that a rebuild from the cache agrees with the map the
 * taps built.
 */
package com.garrora.xes.business.purchase.mvvm.cart.viewmodel

import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.business.purchase.mvvm.cart.entity.CartOrderListItemBean
import com.garrora.xes.stubserver.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CourseCartViewModelTest {
    @get:Rule
    val stub = StubServerRule()

    /** A split class with a coupon, a merged one, a no-split one, a whole one with a coupon, a split one without id. */
    private val orders = GsonUtil.gson().fromJson("""[{"orderGroupData":[{"items":[
        {"classId":"s","stagingStyle":1,"coupon":{"unclaimedCount":1},
         "stages":[{"stagesNum":1,"payable":false},{"stagesNum":2,"replayCourseCount":1},{"stagesNum":3}]},
        {"classId":"m","stagingStyle":3,"bindingStages":[[2,3]],
         "stages":[{"stagesNum":1},{"stagesNum":2,"replayCourseCount":1},{"stagesNum":3},{"stagesNum":4}]}]},
        {"items":[{"classId":"n","stagingStyle":2,
         "stages":[{"stagesNum":1,"payable":false},{"stagesNum":2},{"stagesNum":3,"replayCourseCount":2}]},
        {"classId":"z","stagingStyle":0,"coupon":{"unclaimedCount":2},"stages":[{"stagesNum":1}]},
        {"stagingStyle":1,"stages":[{"stagesNum":1},{"stagesNum":2}]}]}]}]""",
        Array<CartOrderListItemBean>::class.java).toMutableList()
    /**
     * Flattens both order groups into s, m, n, z and the class without an id.
     */
    private val classes = orders[0].orderGroupData!!.flatMap { it.items!! }
    private val vm = CourseCartViewModel()

    /** Each class's ticked stages as "<stage>/<replay count>". */
    private fun amounts() = vm.amountInfo.mapValues { (_, item) -> item.stageInfos.map { "${it.stagesNum}/${it.replayCourseCount}" } }

    @Test
    fun theAmountMapFollowsTheCacheAndEveryTickInEachStagingStyle() {
        // The view model's own cache, so the seeds below are what the refresh reads.
        val ticks = vm.tickManager
        // m gets stages 1 and 2, which ticks only half of its bound group 2-3.
        listOf("s" to 1, "s" to 2, "m" to 1, "m" to 2).forEach { (id, stage) -> ticks.saveSplitChange(id, stage, true) }
        // n is ticked as a whole class.
        ticks.saveNoSplitChange("n", true)
        vm.refreshAmountInfoByCache(orders)
        // unpayable stages and half-ticked groups are left out; unticked split and merged classes stay in, empty
        assertEquals(mapOf("s" to listOf("2/1"), "m" to listOf("1/0"), "n" to listOf("2/0", "3/2"), "" to listOf()), amounts())
        // a class's unclaimed coupons go with it only while some of it is ticked, as on a tick
        assertEquals(setOf("s"), vm.amountUnclaimedCouponIds)

        val (s, m, _, z, noId) = classes
        // A group tap as the merge adapter reports it: stage -1, replay 0, with stages 2 and 3 as
        // the list.
        vm.onClassCheckChanged(m, true, -1, false, m.stages!!.subList(1, 3), 0)
        // Unticks s stage 2 with its one replay, leaving s with nothing ticked.
        vm.onClassCheckChanged(s, false, 2, false, s.stages!!.subList(1, 2), 1)
        // A whole-class tap passes null as the stage.
        vm.onClassCheckChanged(z, true, null, false, z.stages, 0)
        // The class without an id ticks two single stages, and both are collected under the same
        // key.
        vm.onClassCheckChanged(noId, true, 1, false, noId.stages!!.subList(0, 1), 0)
        vm.onClassCheckChanged(noId, true, 2, false, noId.stages!!.subList(1, 2), 0)
        // a ticked group keeps each stage's replay count, as a reload from the cache gives it
        assertEquals(mapOf("s" to listOf(), "m" to listOf("1/0", "2/1", "3/0"), "n" to listOf("2/0", "3/2"), "z" to listOf("1/0"),
            "" to listOf("1/0", "2/0")), amounts())
        // a tick keeps a class's coupons only while some of it is ticked
        assertEquals(setOf("z"), vm.amountUnclaimedCouponIds)

        // The group tap already saved stage 3, so this changes nothing, and rebuilding from the
        // cache must give m the same stages the taps did.
        ticks.saveSplitChange("m", 3, true)
        val toggled = amounts()["m"]
        vm.refreshAmountInfoByCache(orders)
        assertEquals(toggled, amounts()["m"])
    }
}
