/*
 * Carries the cart's tick and row-function events from the cards and stage rows to one handler.
 */
package com.garrora.xes.business.purchase.mvvm.cart.listener;

import com.garrora.xes.business.purchase.mvvm.cart.entity.CartOrderListItemBean;

import java.util.List;

/**
 * Told of each tick and each row function of the cart. Java, so that its stage list is one platform list type:
 * the stage adapter passes a read-only List and the view model's override takes a MutableList.
 */
public interface CartClassCheckChangeListener {

    /**
     * The row functions a card can raise.
     */
    enum ItemFunctionType {
        DELETE,
        COLLECT_COUPONS
    }

    /**
     * stageNum is null for a whole-class tick; replayCourseCount belongs to the ticked stage.
     */
    void onClassCheckChanged(CartOrderListItemBean.OrderClassItem itemBean, boolean isChecked, Integer stageNum,
                             boolean isInit, List<CartOrderListItemBean.StageItem> stageList, int replayCourseCount);

    void onItemFunctionClick(ItemFunctionType type, CartOrderListItemBean.OrderClassItem classItem);
}
