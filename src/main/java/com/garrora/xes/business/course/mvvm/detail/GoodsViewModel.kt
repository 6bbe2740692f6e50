/*
 * Sends the goods pages' requests and posts each answer to its own LiveData. The list keeps one
 * page counter: a fresh load asks for page 1, and a load-more asks for the page after the last one
 * that came back successfully. The answer goes to goodsMore or goodsList so the screen can append
 * or replace.
 */
package com.garrora.xes.business.course.mvvm.detail

import androidx.lifecycle.MutableLiveData
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.app.net.NetHelper
import com.garrora.xes.business.course.api.CourseApi
import com.garrora.xes.business.course.mvvm.detail.entity.GoodsBean
import com.garrora.xes.business.course.mvvm.detail.entity.GoodsDetailBean
import com.garrora.xes.business.course.mvvm.detail.entity.GoodsDetailRequestBean
import com.garrora.xes.business.course.mvvm.detail.entity.GoodsRequestBean

/** The goods detail and goods list pages' data: detail, paged list, reservation and the cart's count. */
class GoodsViewModel : BaseViewModel() {
    val goodsDetail = MutableLiveData<BaseMvvmUiState<GoodsDetailBean?>>()
    val sendReservationResult = MutableLiveData<BaseMvvmUiState<String>>()
    val cartCountResult = MutableLiveData<Int>()
    val goodsList = MutableLiveData<BaseMvvmUiState<PageResponse<GoodsBean>>>()
    val goodsMore = MutableLiveData<BaseMvvmUiState<PageResponse<GoodsBean>>>()

    /** The last page of the list shown. */
    private var page = 1

    /**
     * A getter, so the API comes from NetHelper on each use instead of being kept.
     */
    private val api: CourseApi
        get() = NetHelper.getInstance().create(CourseApi::class.java)

    fun getGoodsDetail(bean: GoodsDetailRequestBean) {
        request({ api.getGoodsDetail(bean) }) { goodsDetail.value = it }
    }

    fun requestCartNum() {
        // A failed answer keeps the last count; a successful answer with no data posts 0.
        request({ api.getCartCount() }) { if (it.isSuccess) cartCountResult.value = it.data ?: 0 }
    }

    fun sendReservation(goodsId: String?, goodsName: String?) {
        request({ api.sendReservation(mapOf("goodsId" to goodsId, "goodsName" to goodsName)) }) {
            sendReservationResult.value = it
        }
    }

    /** The first page, or with [isMore] the page after the last one shown. */
    fun getGoodsList(bean: GoodsRequestBean, isMore: Boolean) {
        bean.page = if (isMore) page + 1 else 1
        val asked = bean.page
        request({ api.getGoodsList(bean) }) {
            // Only success moves page. From page 1 a load-more asks for 2; if that fails, the next
            // load-more asks for 2 again.
            if (it.isSuccess) page = asked
            it.ext = it.data?.total
            (if (isMore) goodsMore else goodsList).value = it
        }
    }
}
