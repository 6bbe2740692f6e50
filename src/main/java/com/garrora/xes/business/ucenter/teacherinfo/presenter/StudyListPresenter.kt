/*
 * Loads a teacher class list for its View in two requests. loadYearSeason fetches the year and
 * term tabs and hands the result to StudyListYearSeasonSubscriber. loadCourseData fetches one page
 * of classes for a chosen tab. Both requests run through the Rx scheduler helper and are
 * registered with addSubscribe.
 */
package com.garrora.xes.business.ucenter.teacherinfo.presenter

import com.elbevio.business.net.NetSubscriber
import com.elbevio.business.net.exception.RxUtil
import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.garrora.xes.app.resource.base.BaseView
import com.garrora.xes.app.resource.base.RxPresenter
import com.garrora.xes.business.ucenter.teacherinfo.model.ClassList
import com.garrora.xes.business.ucenter.teacherinfo.model.YearSeasonInfo
import com.garrora.xes.business.ucenter.teacherinfo.net.TeacherNetManager

/** The class list of teachers: the years and terms they teach in, then the classes of one of them. */
class StudyListPresenter(view: StudyListPresenter.View) : RxPresenter<StudyListPresenter.View>(view) {

    interface View : BaseView {
        fun showTimeTabData(yearAndTerm: List<YearSeasonInfo>)
        fun showCourseData(classList: ClassList?, page: Int)
        fun showError(message: String)
        fun showNoNet()
        fun hideLoading()
    }

    /**
     * Read once at construction, so one service instance serves every request this presenter
     * makes.
     */
    private val api = TeacherNetManager.getInstance().api

    /** Asks for the years and terms of the teachers' classes; the first one's classes are loaded next. */
    fun loadYearSeason(teachers: List<String>?, teacherType: Int) {
        // A null teacher list is sent as an empty list, not left out.
        val params = hashMapOf<String, Any>("teachers" to teachers.orEmpty(), "teacherType" to teacherType)
        // The subscriber gets this presenter, the view, and the same teachers and teacherType as
        // the request.
        addSubscribe(api.getTeacherClassList(params).compose(RxUtil.rxSchedulerHelper())
            .subscribeWith(StudyListYearSeasonSubscriber(this, teachers, teacherType, mView)))
    }

    /** Asks for page [page] of the teachers' classes in [yearSeason]. */
    fun loadCourseData(yearSeason: YearSeasonInfo, teachers: List<String>?, page: Int, teacherType: Int) {
        // Year and term each go as a list of at most one item, with null dropped. A YearSeasonInfo
        // with a year but no term sends that year in years and an empty terms list.
        val filter = mapOf("teachers" to teachers.orEmpty(), "years" to listOfNotNull(yearSeason.year),
            "terms" to listOfNotNull(yearSeason.term))
        // page is sent unchanged and handed back to showCourseData along with the result.
        val params = hashMapOf("filterItem" to filter, "page" to page, "teacherType" to teacherType)
        addSubscribe(api.getTeacherCourseList(params).compose(RxUtil.rxSchedulerHelper())
            .subscribeWith(object : NetSubscriber<BaseResponse<ClassList>>(mView) {
                override fun onDataSuccess(response: BaseResponse<ClassList>) {
                    // Loading is hidden on success and on failure alike, before the data or the
                    // error is shown.
                    mView.hideLoading()
                    // response.data may be null, and the view receives it unchanged.
                    mView.showCourseData(response.data, page)
                }

                override fun onFailed(code: Int, msg: String?) {
                    // A null message reaches showError as an empty string.
                    mView.hideLoading()
                    mView.showError(msg.orEmpty())
                }
            }))
    }
}
