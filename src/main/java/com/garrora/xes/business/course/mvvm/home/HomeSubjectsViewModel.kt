/*
 * Runs three independent requests for the home's subject pages. It posts each whole answer,
 * success or failure, to its own LiveData, and leaves the observer to decide what to show on
 * failure.
 */
package com.garrora.xes.business.course.mvvm.home

import androidx.lifecycle.MutableLiveData
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.app.net.NetHelper
import com.garrora.xes.business.course.api.CourseApi
import com.garrora.xes.business.course.entity.SubjectBean
import com.garrora.xes.business.course.mvvm.home.entity.GridInfo
import com.garrora.xes.business.course.mvvm.home.entity.HomeSubjectModeBean
import com.garrora.xes.business.course.mvvm.home.entity.SubjectDataParamBean

/** A subject page's course groups; the home's subjects and the grades of its grade picker. */
class HomeSubjectsViewModel : BaseViewModel() {
    val subjectPage = MutableLiveData<BaseMvvmUiState<HomeSubjectModeBean>>()
    val grades = MutableLiveData<BaseMvvmUiState<List<GridInfo>>>()
    val subjects = MutableLiveData<BaseMvvmUiState<List<SubjectBean>>>()

    /**
     * Read through a getter, so each request takes the API from NetHelper afresh.
     */
    private val api: CourseApi
        get() = NetHelper.getInstance().create(CourseApi::class.java)

    fun loadSubjectPage(param: SubjectDataParamBean) {
        request({ api.getSubjectPage(param) }) { subjectPage.value = it }
    }

    /** The home's subject tabs for grade [gradeId]. */
    fun loadSubjects(gradeId: String?) {
        // The grade id is sent even when it is null.
        request({ api.getSubjects(mapOf("gradeId" to gradeId)) }) { subjects.value = it }
    }

    fun loadGrades() {
        // HomeActivity opens the grade picker only on a successful answer.
        request({ api.getGrades() }) { grades.value = it }
    }
}
