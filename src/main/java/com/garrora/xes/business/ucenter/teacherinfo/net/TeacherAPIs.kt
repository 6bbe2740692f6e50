/*
 * Declares the Retrofit endpoints for the teacher detail screens. Each method POSTs a JSON body
 * and returns a Flowable of BaseResponse wrapping a typed payload. Presenters build the body,
 * apply their scheduler transformer and subscribe, so no request is sent until something
 * subscribes.
 */
package com.garrora.xes.business.ucenter.teacherinfo.net

import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherInfo
import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.garrora.xes.business.course.entity.CoursePkgCardListBean
import com.garrora.xes.business.course.mvvm.detail.entity.EvaluateBean
import com.garrora.xes.business.course.mvvm.detail.entity.EvaluateListRequestBean
import com.garrora.xes.business.ucenter.model.ParentalPraiseResponse
import com.garrora.xes.business.ucenter.teacherinfo.model.ClassList
import com.garrora.xes.business.ucenter.teacherinfo.model.YearSeasonData
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.POST

interface TeacherAPIs {

    /**
     * The map's value type is String?, so callers can put optional fields, such as a missing
     * business value, straight into it.
     */
    @POST("/backstage/xes/teacher/info")
    fun getTeacherInfo(@Body paramsMap: Map<String, String?>): Flowable<BaseResponse<TeacherInfo>>

    /**
     * 获取老师课程列表
     */
    @POST("/backstage/xes/curriculum/v2/class/condition/list")
    fun getTeacherCourseList(
        @Body params: HashMap<String, Any>
    ): Flowable<BaseResponse<ClassList>>

    /**
     * 获取课包列表
     */
    @POST("/backstage/xes/curriculum/v2/class/condition/list")
    fun getPkgCourseList(
        @Body params: HashMap<String, Any>
    ): Flowable<BaseResponse<CoursePkgCardListBean>>

    /**
     * 获取课表上学年学期
     */
    @POST("/backstage/xes/curriculum/v2/search/searchCondition")
    fun getTeacherClassList(
        @Body paramsMap: HashMap<String, Any>
    ): Flowable<BaseResponse<YearSeasonData>>

    /**
     * 获取老师点评列表
     */
    @POST("/backstage/xes/course/v1/evaluate/getEvaluateList")
    fun getEvaluateList(
        @Body bean: EvaluateListRequestBean
    ): Flowable<BaseResponse<EvaluateBean>>

    /**
     * 家长表扬信
     */
    @POST("/backstage/xes/teacher/v1/praiseImg/list")
    fun getParentalPraiseList(
        @Body paramsMap: Map<String, String?>
    ): Flowable<BaseResponse<ParentalPraiseResponse>>
}
