/*
 * Handles the result of the year-and-term lookup for a study list. On success it takes the first
 * year/term, asks the presenter to load courses for it and then shows the tabs. Every failure path
 * hides loading first, then shows either an error or the no-network state.
 */
package com.garrora.xes.business.ucenter.teacherinfo.presenter

import android.text.TextUtils
import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.garrora.xes.app.resource.base.BaseView
import com.garrora.xes.business.ucenter.teacherinfo.model.YearSeasonData
import com.garrora.xes.business.ucenter.teacherinfo.model.YearSeasonInfo
import com.elbevio.business.net.NetSubscriber

class StudyListYearSeasonSubscriber(
    private val presenter: StudyListPresenter,
    private val teachers: List<String>?,
    private val teacherType: Int,
    view: BaseView
) :
    NetSubscriber<BaseResponse<YearSeasonData>>(view) {

    override fun onDataSuccess(response: BaseResponse<YearSeasonData>?) {
        val yearAndTerm = response?.data?.yearAndTerm
        // A null response, null data or an empty list all count as failure, so no course request
        // is made.
        if (yearAndTerm.isNullOrEmpty()) {
            stopRefresh()
            presenter.mView.showError("")
            return
        } else {
            val yearSeason: YearSeasonInfo = yearAndTerm[0]
            //请求课程列表数据
            presenter.loadCourseData(yearSeason, teachers, 1, teacherType)
            //显示学年学期tab
            presenter.mView.showTimeTabData(yearAndTerm)
        }
    }

    override fun onDataFailed(response: BaseResponse<*>?) {
        stopRefresh()
        // Uses the server message when it is non-empty, otherwise a fixed generic message.
        presenter.mView.showError(if (!TextUtils.isEmpty(response!!.msg)) response.msg else "系统开小差，请稍后再试")
    }

    override fun onNetFailed(code: Int, message: String?) {
        stopRefresh()
        presenter.mView.showNoNet()
    }

    private fun stopRefresh() {
        presenter.mView?.hideLoading()
    }
}
