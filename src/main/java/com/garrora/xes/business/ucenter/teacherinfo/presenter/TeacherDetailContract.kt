/*
 * Defines the presenter/view contract for the teacher detail screen. The presenter exposes one
 * request per section, and the view gets each result through a matching callback.
 * TeacherDetailPresenter calls that callback with null on every failure path.
 */
package com.garrora.xes.business.ucenter.teacherinfo.presenter

import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherInfo
import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.garrora.xes.app.resource.base.BasePresenter
import com.garrora.xes.app.resource.base.BaseView
import com.garrora.xes.business.course.entity.CoursePkgCardBean
import com.garrora.xes.business.course.mvvm.detail.entity.EvaluateBean
import com.garrora.xes.business.ucenter.model.ParentalPraiseResponse

interface TeacherDetailContract{
    interface Presenter:BasePresenter<View>{
        /**
         * mainTeacher picks the field the teacher id is sent under: id when true, tutorId when
         * false.
         */
        fun getTeacherInfo(teacherId:String,belongBusiness:String?,mainTeacher:Boolean)

        fun getPkgCourseList(empNo:String)

        fun getEvaluateList(teacherId:String)

        fun getParentalPraiseList(businessBelong:String?,empNo:String?)

    }

    interface View:BaseView{
        fun onTeacherInfo(info:TeacherInfo?)

        fun onCourseList(classList: List<CoursePkgCardBean>?)

        fun onTeacherClassList(baseResponse: BaseResponse<String>?)
        fun onEvaluateList(bean: EvaluateBean?)

        fun onParentalPraiseList(praiseResponse: ParentalPraiseResponse?)

    }
}
