/*
 * Implements the teacher detail presenter. Each public method builds a request body, calls one
 * TeacherAPIs endpoint, passes the call through RxUtil.rxSchedulerHelper and registers the
 * subscriber with addSubscribe. The four requests do not depend on each other and may be started
 * in any order. Each subscriber reports to exactly one view callback: it passes the payload on
 * success, and null when the server reports failure or the network call fails. The view must
 * therefore treat null as the error state.
 */
package com.garrora.xes.business.ucenter.teacherinfo.presenter

import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherInfo
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.garrora.xes.app.resource.base.RxPresenter
import com.garrora.xes.business.course.entity.CoursePkgCardListBean
import com.garrora.xes.business.course.mvvm.detail.entity.EvaluateBean
import com.garrora.xes.business.course.mvvm.detail.entity.EvaluateListRequestBean
import com.garrora.xes.business.ucenter.model.ParentalPraiseResponse
import com.garrora.xes.business.ucenter.teacherinfo.net.TeacherAPIs
import com.garrora.xes.business.ucenter.teacherinfo.net.TeacherNetManager
import com.elbevio.business.net.NetSubscriber
import com.elbevio.business.net.exception.RxUtil

class TeacherDetailPresenter(mView: TeacherDetailContract.View) :
    RxPresenter<TeacherDetailContract.View>(mView), TeacherDetailContract.Presenter {

    /**
     * Obtained once per presenter from TeacherNetManager.getInstance() and shared by all four
     * requests.
     */
    private val API: TeacherAPIs = TeacherNetManager.getInstance().api

    override fun getTeacherInfo(
        teacherId: String,
        belongBusiness: String?,
        mainTeacher: Boolean
    ) {
        // Only one id key is sent: a main teacher gives id=teacherId, otherwise tutorId=teacherId.
        // businessBelongs is always put, even when it is null.
        val params = HashMap<String, String?>().apply {
            if (mainTeacher){
                put("id", teacherId)
            }else{
                put("tutorId", teacherId)
            }
            put("businessBelongs", belongBusiness)
        }
        // The subscriber returned by subscribeWith is handed to addSubscribe, which RxPresenter
        // provides.
        addSubscribe(API.getTeacherInfo(params)
            .compose(RxUtil.rxSchedulerHelper())
            .subscribeWith(object : NetSubscriber<BaseResponse<TeacherInfo>>(mView) {
                override fun onDataSuccess(response: BaseResponse<TeacherInfo>) {
                    LogUtil.i("TeacherDetailPresenter:TeacherInfo:"+response.data.toString())
                    mView.onTeacherInfo(response.data)
                }

                // Failure details are only logged here. The view just gets null, the same as for a
                // network failure.
                override fun onDataFailed(response: BaseResponse<*>?) {
                    LogUtil.e("TeacherDetailPresenter:onDataFailed")
                    mView.onTeacherInfo(null)
                }

                override fun onNetFailed(code: Int, message: String?) {
                    LogUtil.e("TeacherDetailPresenter:onNetFailed: ErrorCode:"+code+",message:"+message)
                    mView.onTeacherInfo(null)
                }

            }))
    }

    override fun getPkgCourseList(empNo: String) {
        // The body nests two maps: filterItem limits results to the single teacher empNo, and
        // defaultScene fixes terms to the one value "6". For empNo E1 the body is
        // {filterItem:{teachers:[E1]}, scene:teacherClassExperience, defaultScene:{terms:["6"]},
        // gradeType:"1", groupType:"3"}.
        val params = HashMap<String, Any>().apply {
            put("filterItem", HashMap<String, Any>().apply {
                put("teachers", listOf(empNo))
            })
            put("scene", "teacherClassExperience")
            put("defaultScene", HashMap<String, Any>().apply {
                put("terms", listOf("6"))
            })
            put("gradeType", "1")
            put("groupType", "3")
        }

        addSubscribe(API.getPkgCourseList(params)
            .compose(RxUtil.rxSchedulerHelper())
            .subscribeWith(object : NetSubscriber<BaseResponse<CoursePkgCardListBean>>(mView) {
                override fun onDataSuccess(response: BaseResponse<CoursePkgCardListBean>?) {
                    // classList is forwarded as is, so a missing data object or list reaches the
                    // view as null.
                    mView.onCourseList(response?.data?.classList)
                }

                override fun onDataFailed(response: BaseResponse<*>?) {
                    mView.onCourseList(null)
                }

                override fun onNetFailed(code: Int, message: String?) {
                    mView.onCourseList(null)
                }

            }))
    }

    override fun getEvaluateList(teacherId: String) {
        // Wraps the teacher id in a one-element array. The other three arguments are fixed at 1, 3
        // and null for every call.
        val param = EvaluateListRequestBean(arrayOf(teacherId), 1, 3, null)
        addSubscribe(API.getEvaluateList(param)
            .compose(RxUtil.rxSchedulerHelper())
            .subscribeWith(object : NetSubscriber<BaseResponse<EvaluateBean>>(mView) {
                override fun onDataSuccess(response: BaseResponse<EvaluateBean>?) {
                    mView.onEvaluateList(response?.data)
                }

                override fun onDataFailed(response: BaseResponse<*>?) {
                    mView.onEvaluateList(null)
                }

                override fun onNetFailed(code: Int, message: String?) {
                    mView.onEvaluateList(null)
                }

            }))
    }


    override fun getParentalPraiseList(businessBelong: String?, empNo: String?) {
        addSubscribe(API.getParentalPraiseList(
            HashMap<String, String?>().apply {
                put("businessBelongs", businessBelong)
                put("empNo", empNo)
                put("pageIndex", "1")
                put("pageSize", "50")
            }
        ).compose(RxUtil.rxSchedulerHelper())
            .subscribeWith(object :NetSubscriber<BaseResponse<ParentalPraiseResponse>>(mView){
                override fun onDataSuccess(response: BaseResponse<ParentalPraiseResponse>?) {
                    mView.onParentalPraiseList(response?.data)
                }

                override fun onDataFailed(response: BaseResponse<*>?) {
                    mView.onParentalPraiseList(null)
                }

                override fun onNetFailed(code: Int, message: String?) {
                    mView.onParentalPraiseList(null)
                }

            }))
    }


}
