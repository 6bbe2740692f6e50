/*
 * Declares the purchase module's backend calls as a Retrofit service. Each suspend method sends an
 * HTTP POST to a fixed path and returns the server's BaseResponse envelope around a typed payload,
 * with request bodies serialized by the converter the Retrofit instance is built with.
 */
package com.garrora.xes.business.purchase.api

import com.garrora.xes.app.common.ktx.mvvm.coupon.CouponReleaseBean
import com.garrora.xes.app.common.ktx.mvvm.coupon.SendCouponRelease
import com.garrora.xes.app.common.ktx.mvvm.coupon.SendCouponReleaseResponse
import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.garrora.xes.business.purchase.mvvm.cart.entity.CartAmountRequestBean
import com.garrora.xes.business.purchase.mvvm.cart.entity.CartAmountResultBean
import com.garrora.xes.business.purchase.mvvm.cart.entity.CartOldClassBean
import com.garrora.xes.business.purchase.mvvm.cart.entity.CartOrderListItemBean
import com.garrora.xes.business.purchase.mvvm.cart.entity.CartOriginClassBean
import com.garrora.xes.business.purchase.mvvm.cart.entity.CartPrepareOrderRequestBean
import com.garrora.xes.business.purchase.mvvm.cart.entity.CartPrepareOrderResponseBean
import com.garrora.xes.business.purchase.mvvm.cart.entity.ClassConflictBean
import com.garrora.xes.business.purchase.mvvm.cart.entity.ClassConflictRequestBean
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit builds the implementation at runtime. A suspend method that returns a body type resumes
 * with the parsed envelope and throws on a non-2xx status or a network failure, so errors reach
 * callers as exceptions, not as a null result.
 */
interface API {

    @POST("/backstage/xes/order/v1/regist/currentAmount")
    suspend fun postOrderCartSettle(@Body requestBean: CartAmountRequestBean):
            BaseResponse<CartAmountResultBean>

    @POST("/backstage/xes/order/v1/class/originClass")
    suspend fun getClassOldClassinfo(@Body bean: CartOriginClassBean):
            BaseResponse<CartOldClassBean>

    @POST("/backstage/xes/study/v1/conflict/remind")
    suspend fun getClassConflictInfo(@Body classInfo: ClassConflictRequestBean):
            BaseResponse<ClassConflictBean>

    /**
     * Sends a POST with no body, and the payload is a list of order groups rather than a single
     * object.
     */
    @POST("/backstage/xes/order/v1/order/jointReportDetails")
    suspend fun getClassUniteInfo():
            BaseResponse<MutableList<CartOrderListItemBean.OrderGroupDataItem>>

    /**
     * The body is a map from field name to a list of strings, so it is serialized as an object
     * whose values are arrays; the caller chooses the field names.
     */
    @POST("/backstage/xes/coupon/v1/queryBuyClassGetCouponReleaseList")
    suspend fun postCouponReleaseList(@Body params: HashMap<String, ArrayList<String>>): BaseResponse<MutableList<CouponReleaseBean>>

    @POST("/backstage/xes/order/v1/order/list")
    suspend fun postOrderList(): BaseResponse<MutableList<CartOrderListItemBean>>

    /**
     * The payload is typed as Any, so only the envelope fields carry meaning for callers.
     */
    @POST("/backstage/xes/regist/v1/cancel")
    suspend fun postRegistCancel(@Body params: HashMap<String, String>): BaseResponse<Any>

    @POST("/backstage/xes/order/v1/order/prepareOrder")
    suspend fun postOrderPrepareOrder(@Body createOrderRequest: CartPrepareOrderRequestBean): BaseResponse<CartPrepareOrderResponseBean>

    @POST("/backstage/xes/coupon/v1/virtual/cancel")
    suspend fun postCouponVirtualCancel(@Body params: HashMap<String, String>): BaseResponse<String>

    @POST("/backstage/xes/coupon/v1/sendCoupon")
    suspend fun sendCoupon(@Body sendCouponRelease: SendCouponRelease): BaseResponse<MutableList<SendCouponReleaseResponse>>
}
