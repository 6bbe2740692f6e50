/*
 * The request body for the cart amount; AmountItem holds one class's ticked stages and is edited
 * tick by tick before it is sent.
 */
package com.garrora.xes.business.purchase.mvvm.cart.entity

/** What the amount is asked for: each class's ticked stages and the classes whose unclaimed coupons apply. */
class CartAmountRequestBean(val classInfos: List<AmountItem>, val unclaimedCouponClassIds: List<String>) {

    class AmountItem(classItem: CartOrderListItemBean.OrderClassItem?) {
        val classId = classItem?.classId
        val stageInfos = ArrayList<StageInfo>()

        fun changeStageState(stageNum: Int?, checked: Boolean, replayCourseCount: Int) {
            // Removing any entry for the stage first keeps one entry per stage number; unticking
            // only removes it.
            stageInfos.removeAll { it.stagesNum == stageNum }
            if (checked) stageInfos.add(StageInfo(stageNum, replayCourseCount))
        }

        /** Ticks every payable stage of the class, or none. */
        fun changeAllStagesState(classItem: CartOrderListItemBean.OrderClassItem?, checked: Boolean) {
            // Clears first, so unpayable stages and stages no longer ticked are left out.
            stageInfos.clear()
            if (checked) classItem?.stages?.filter { classItem.isStageEnable(it) }
                ?.forEach { stageInfos.add(StageInfo(it.stagesNum, it.replayCourseCount)) }
        }
    }

    class StageInfo(val stagesNum: Int?, val replayCourseCount: Int)
}
