/*
 * Checks the amounts the server returns for given ticks and coupon ids, through
 * CourseCartRemoteRepository against StubServerRule. amount() clears amountResult and builds one
 * AmountItem per class with its stages ticked and their replay counts. It then sends the request
 * and waits until the result LiveData is filled. Clearing first is what keeps each call from
 * reading the answer to the one before.
 */
package com.garrora.xes.business.purchase.mvvm.cart.repository

import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.business.purchase.mvvm.cart.entity.CartAmountRequestBean.AmountItem
import com.garrora.xes.business.purchase.mvvm.cart.entity.CartOrderListItemBean.OrderClassItem
import com.garrora.xes.stubserver.StubServerRule
import com.garrora.xes.stubserver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CourseCartRemoteRepositoryTest {
    @get:Rule
    val stub = StubServerRule()
    /**
     * A plain BaseViewModel is enough for the repository to run its request.
     */
    private val repository = CourseCartRemoteRepository(BaseViewModel())

    /** Asks the server for the amount of [ticked] (class id to stage/replay count pairs); "<to pay> <discount>". */
    private fun amount(ticked: Map<String, List<Pair<Int, Int>>>, coupons: Set<String>): String {
        // Cleared first, so the wait below cannot pass on the previous call's result.
        repository.amountResult.value = null
        // For example, "c3201" to listOf(2 to 1) ticks stage 2 with one replayed lesson, and a
        // class with no pairs is sent with nothing ticked.
        val info = HashMap(ticked.mapValues { (id, stages) ->
            AmountItem(OrderClassItem().apply { classId = id }).apply { stages.forEach { changeStageState(it.first, true, it.second) } }
        })
        repository.requestCartAmount(info, HashSet(coupons))
        waitUntil { repository.amountResult.value != null }
        // Joined as "<pay> <discount>", for example "650.00 50.00".
        return repository.amountResult.value!!.data!!.let { "${it.payAmount} ${it.discountAmount}" }
    }

    @Test
    fun theServerPricesTheTickedStagesLessReplaysAndEachClasssOwnCoupon() {
        // c3201: stage 2 (400, one of 4 lessons replayed) 300 + stage 3 400; stage 1 is bought, 9 and c9999 unknown;
        // its coupon takes 50 off; c3101's coupon finds nothing of it ticked
        assertEquals("650.00 50.00", amount(mapOf("c3201" to listOf(2 to 1, 3 to 0, 1 to 0, 9 to 0), "c9999" to listOf(1 to 0),
            "c3101" to listOf()), setOf("c3201", "c3101")))
        // without its class among the coupons, no discount
        assertEquals("700.00 0.00", amount(mapOf("c3201" to listOf(2 to 1, 3 to 0)), setOf("c3101")))
        // c3101: 1100 with 9 of 10 lessons replayed is 110, its coupon 100; c3202 stage 2: 500 less 1 of 5 lessons
        assertEquals("410.00 100.00", amount(mapOf("c3101" to listOf(1 to 9), "c3202" to listOf(2 to 1)), setOf("c3101", "c3202")))
        // a coupon takes no more than its class's amount
        assertEquals("0.00 0.00", amount(mapOf("c3201" to listOf(2 to 4)), setOf("c3201")))
    }
}
