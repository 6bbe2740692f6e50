/*
 * Keeps the cart's amount request in step with the stages the user has checked.
 * refreshAmountInfoByCache rebuilds amountInfo and amountUnclaimedCouponIds from the states cached
 * in tickManager, and onClassCheckChanged changes one class's entry on each toggle. Both paths
 * then pass the whole map and coupon set to repository.requestCartAmount, so every request covers
 * all classes at once. Item action clicks are not computed here; they go out through
 * itemFunctionLiveData to an observer.
 */
package com.garrora.xes.business.purchase.mvvm.cart.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.business.purchase.mvvm.cart.cache.CartCourseLocalTickManager
import com.garrora.xes.business.purchase.mvvm.cart.entity.CartAmountRequestBean
import com.garrora.xes.business.purchase.mvvm.cart.entity.CartOrderListItemBean
import com.garrora.xes.business.purchase.mvvm.cart.listener.CartClassCheckChangeListener
import com.garrora.xes.business.purchase.mvvm.cart.repository.CourseCartRemoteRepository

class CourseCartViewModel : BaseViewModel(), CartClassCheckChangeListener {

    val repository = CourseCartRemoteRepository(this)
    val tickManager = CartCourseLocalTickManager()
    /**
     * Keyed by classId, and a null id falls back to the empty key. Split and merged classes always
     * get an entry on refresh, but an unsplit class gets one only when it has a cached selection.
     */
    val amountInfo = HashMap<String, CartAmountRequestBean.AmountItem>()
    /**
     * Holds the ids of classes whose coupon has unclaimed copies and whose amount entry has at
     * least one stage info.
     */
    var amountUnclaimedCouponIds = hashSetOf<String?>()
    val itemFunctionLiveData = MutableLiveData<Pair<CartClassCheckChangeListener.ItemFunctionType, CartOrderListItemBean.OrderClassItem?>>()

    /**
     * Clears both collections before rebuilding, so classes no longer in the list drop out. A null
     * list sends empty collections.
     */
    fun refreshAmountInfoByCache(datas: MutableList<CartOrderListItemBean>?) {
        amountInfo.clear()
        amountUnclaimedCouponIds.clear()
        datas?.forEach {
            val group = it.orderGroupData
            group?.forEach {

                it.items?.forEach { classItem ->

                    val info = tickManager.getCacheInfo(classItem.classId)

                    when (classItem.stagingStyle) {

                        // Each stage is checked on its own: a stage is marked only when it is
                        // enabled and its cached split state is true.
                        CartOrderListItemBean.StagingStyle.STYLE_SPLIT_SINGLE -> {
                            val amount = CartAmountRequestBean.AmountItem(classItem)
                            classItem.stages?.forEach { stage ->
                                if (classItem.isStageEnable(stage) && info?.getSplitState(stage.stagesNum) ?: false) {
                                    amount.changeStageState(stage.stagesNum, true, stage.replayCourseCount)
                                }
                            }
                            amountInfo[classItem.classId ?: ""] = amount
                        }
                        CartOrderListItemBean.StagingStyle.STYLE_STAGES_MERGE -> {
                            val amount = CartAmountRequestBean.AmountItem(classItem)

                            classItem.stages?.forEach { stage ->
                                if (classItem.isStageEnable(stage) && info?.getSplitState(stage.stagesNum) ?: false) {
                                    amount.changeStageState(stage.stagesNum, true, stage.replayCourseCount)
                                }
                            }
                            // a bound group of stages counts as checked only when every stage in it is checked
                            classItem.bindingStages?.forEach { binding ->
                                var isCheck = true

                                // For example, with stages 1 and 2 bound together, stage 1 cached
                                // as checked and stage 2 not, isCheck becomes false and the second
                                // pass unmarks stage 1 as well. Bound numbers that match no stage
                                // leave isCheck as it is.
                                binding.forEach {
                                    it.toInt().let { findStageNum ->
                                        classItem.stages?.forEach { stage ->
                                            if (stage.stagesNum != null && stage.stagesNum == findStageNum) {
                                                if (!classItem.isStageEnable(stage) || !(info?.getSplitState(stage.stagesNum) ?: false)) {
                                                    isCheck = false
                                                }
                                            }
                                        }
                                    }
                                }
                                // The second pass writes the group result to every bound stage and
                                // overrides what the first loop set.
                                binding.forEach {
                                    it.toInt().let { findStageNum ->
                                        classItem.stages?.forEach { stage ->
                                            if (stage.stagesNum != null && stage.stagesNum == findStageNum) {
                                                amount.changeStageState(stage.stagesNum, isCheck, stage.replayCourseCount)
                                            }
                                        }
                                    }
                                }
                            }
                            amountInfo[classItem.classId ?: ""] = amount

                        }
                        else -> {
                            // Unsplit classes are all or nothing: only a cached noSplitSelectState
                            // of true adds an entry, with all stages checked.
                            if (info != null && info.noSplitSelectState) {
                                val amount = CartAmountRequestBean.AmountItem(classItem)
                                amount.changeAllStagesState(classItem, true)
                                amountInfo[classItem.classId ?: ""] = amount
                            }
                        }
                    }

                    // As on a toggle, a coupon id goes with the class only while some of its stages are checked.
                    if ((classItem.coupon?.unclaimedCount ?: 0) > 0 && (amountInfo[classItem.classId ?: ""]?.stageInfos?.size ?: 0) > 0) {
                        amountUnclaimedCouponIds.add(classItem.classId)
                    }

                }
            }
        }
        repository.requestCartAmount(amountInfo, amountUnclaimedCouponIds)
    }

    override fun onClassCheckChanged(itemBean: CartOrderListItemBean.OrderClassItem?, isChecked: Boolean, stageNum: Int?, isInit: Boolean, stageList: MutableList<CartOrderListItemBean.StageItem>?, replayCourseCount: Int) {

        // Reuses the class's existing entry so its other stage choices survive the toggle. A new
        // AmountItem is built only for a class not yet in the map.
        val amount =
            if (amountInfo.containsKey(itemBean?.classId ?: "")) amountInfo[itemBean?.classId ?: ""]
                ?: return
            else CartAmountRequestBean.AmountItem(itemBean)

        when (itemBean?.stagingStyle) {
            // Merged stages change together, each stage with its own replayCourseCount.
            CartOrderListItemBean.StagingStyle.STYLE_STAGES_MERGE -> stageList?.forEach { amount.changeStageState(it.stagesNum, isChecked, it.replayCourseCount) }
            // Toggles just the one stage, using the replayCourseCount passed in by the caller.
            CartOrderListItemBean.StagingStyle.STYLE_SPLIT_SINGLE -> amount.changeStageState(stageNum, isChecked, replayCourseCount)
            else -> amount.changeAllStagesState(itemBean, isChecked)
        }

        // Written back even when newly built, so a null itemBean ends up stored under the empty
        // key.
        amountInfo[itemBean?.classId ?: ""] = amount

        // The coupon set changes only for classes with unclaimed coupons. The id stays while the
        // entry has stage infos and is removed once none are left.
        if ((itemBean?.coupon?.unclaimedCount ?: 0) > 0) {
            if ((amount.stageInfos?.size ?: 0) > 0) {
                if (!amountUnclaimedCouponIds.contains(itemBean?.classId)) {
                    amountUnclaimedCouponIds.add(itemBean?.classId)
                }
            } else {
                if (amountUnclaimedCouponIds.contains(itemBean?.classId)) {
                    amountUnclaimedCouponIds.remove(itemBean?.classId)
                }
            }
        }


        // Every toggle sends the full map, not only the class that changed.
        repository.requestCartAmount(amountInfo, amountUnclaimedCouponIds)
    }

    override fun onItemFunctionClick(type: CartClassCheckChangeListener.ItemFunctionType, classItem: CartOrderListItemBean.OrderClassItem?) {
        // Uses setValue, so this must run on the main thread.
        itemFunctionLiveData.value = Pair(type, classItem)
    }
}
