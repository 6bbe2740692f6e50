package com.garrora.xes.business.course.api

import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.garrora.xes.business.course.mvvm.detail.PageResponse
import com.garrora.xes.business.course.mvvm.detail.entity.GoodsBean
import com.garrora.xes.business.course.mvvm.detail.entity.GoodsDetailBean
import com.garrora.xes.business.course.mvvm.detail.entity.GoodsDetailRequestBean
import com.garrora.xes.business.course.mvvm.detail.entity.GoodsRequestBean
import retrofit2.http.Body
import retrofit2.http.POST

/** The course pages' calls to the server (NetHelper). */
interface CourseApi {

    @POST("/backstage/xes/goods/v1/detail")
    suspend fun getGoodsDetail(@Body bean: GoodsDetailRequestBean): BaseResponse<GoodsDetailBean?>

    /** One page of the goods that match the request's grade, subject, term, years and content class. */
    @POST("/backstage/xes/goods/v1/list")
    suspend fun getGoodsList(@Body bean: GoodsRequestBean): BaseResponse<PageResponse<GoodsBean>>

    /** The body holds goodsId and goodsName. */
    @POST("/backstage/xes/goods/v1/reservation")
    suspend fun sendReservation(@Body params: Map<String, String?>): BaseResponse<String>

    @POST("/backstage/xes/order/v1/cart/count")
    suspend fun getCartCount(): BaseResponse<Int>
}
