/*
 * Sends the cart's three requests through the view model's request helper and posts each answer
 * into its own LiveData for the activity to observe.
 */
package com.garrora.xes.business.purchase.mvvm.cart.repository

import androidx.lifecycle.MutableLiveData
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.app.net.NetHelper
import com.garrora.xes.business.purchase.api.API
import com.garrora.xes.business.purchase.mvvm.cart.entity.CartAmountRequestBean
import com.garrora.xes.business.purchase.mvvm.cart.entity.CartAmountResultBean
import com.garrora.xes.business.purchase.mvvm.cart.entity.CartOrderListItemBean

/** The cart's server calls, run in the view model's scope; their answers land in the LiveData here. */
class CourseCartRemoteRepository(private val vm: BaseViewModel) {
    /**
     * Replaced on each response; the activity redraws all the cards from it.
     */
    val orderList = MutableLiveData<BaseMvvmUiState<MutableList<CartOrderListItemBean>>>()
    val amountResult = MutableLiveData<BaseMvvmUiState<CartAmountResultBean>>()
    val cancelResult = MutableLiveData<BaseMvvmUiState<Any>>()

    /**
     * Fetched from NetHelper each time it is used.
     */
    private val api: API
        get() = NetHelper.getInstance().create(API::class.java)

    fun requestOrderList() {
        vm.request({ api.postOrderList() }) { orderList.value = it }
    }

    fun requestCartAmount(amountInfo: HashMap<String, CartAmountRequestBean.AmountItem>, couponIds: HashSet<String?>) {
        // Copies the map's values into a list and drops null coupon ids.
        val bean = CartAmountRequestBean(ArrayList(amountInfo.values), couponIds.filterNotNull())
        vm.request({ api.postOrderCartSettle(bean) }) { amountResult.value = it }
    }

    fun cancelClass(classId: String?) {
        // A null class id is sent as an empty string.
        vm.request({ api.postRegistCancel(hashMapOf("classId" to classId.orEmpty())) }) { cancelResult.value = it }
    }
}
