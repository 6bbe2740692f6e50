/*
 * Declares the course module's server calls as suspend functions. Each one is a single POST whose
 * @Body object or map is sent as the request body, and each reply comes wrapped in BaseResponse.
 * The paths start with "/", so Retrofit resolves them from the host's root and drops any path part
 * of the base URL. Only getFloorMore returns a raw JsonElement, which leaves the parsing to the
 * caller.
 */
package com.garrora.xes.business.course.api

import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.garrora.xes.business.course.entity.SubjectBean
import com.garrora.xes.business.course.mvvm.detail.PageResponse
import com.garrora.xes.business.course.mvvm.detail.entity.GoodsBean
import com.garrora.xes.business.course.mvvm.detail.entity.GoodsDetailBean
import com.garrora.xes.business.course.mvvm.detail.entity.GoodsDetailRequestBean
import com.garrora.xes.business.course.mvvm.detail.entity.GoodsRequestBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeBean
import com.google.gson.JsonElement
import com.garrora.xes.business.course.mvvm.home.entity.GridInfo
import com.garrora.xes.business.course.mvvm.home.entity.HomeSubjectModeBean
import com.garrora.xes.business.course.mvvm.home.entity.SubjectDataParamBean
import retrofit2.http.Body
import retrofit2.http.POST

/** The course pages' calls to the server (NetHelper). */
interface CourseApi {

    /**
     * The detail type is nullable, so callers must handle a reply that carries no detail.
     */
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

    /** The home page's floors; the body holds gradeId. */
    @POST("/backstage/xes/home/v1/floors")
    suspend fun getHome(@Body params: Map<String, String?>): BaseResponse<HomeBean>

    /** A page of a paged floor's cards (HomeMoreCardWrapper as the floor's type has it); the body holds floorId and page. */
    @POST("/backstage/xes/home/v1/floor/more")
    suspend fun getFloorMore(@Body params: Map<String, Int?>): BaseResponse<JsonElement>

    /** A subject page's course groups for the request's grade, subject and terms. */
    @POST("/backstage/xes/home/v1/subject/page")
    suspend fun getSubjectPage(@Body param: SubjectDataParamBean): BaseResponse<HomeSubjectModeBean>

    /** The subjects of the home's tabs for the body's gradeId. */
    @POST("/backstage/xes/home/v1/subjects")
    suspend fun getSubjects(@Body params: Map<String, String?>): BaseResponse<List<SubjectBean>>

    /** The grades the home page offers. */
    @POST("/backstage/xes/home/v1/grades")
    suspend fun getGrades(): BaseResponse<List<GridInfo>>
}
