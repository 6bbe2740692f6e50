/*
 * Carries a subject page's request parameters. It is Serializable because HomeSubjectsFragment
 * passes it in its arguments Bundle, so every field must stay serializable.
 */
package com.garrora.xes.business.course.mvvm.home.entity

import java.io.Serializable

/** What a subject page asks the server for: grade, subject and terms, and the filters its start gave. */
class SubjectDataParamBean(
    var subjectId: String? = null,
    var termIds: ArrayList<String>? = null,
    var gradeId: String? = null,
    var serviceCenterId: String? = null,
    var classStates: ArrayList<String>? = null,
    var classDiffs: ArrayList<String>? = null
) : Serializable {
    /**
     * These four are set after construction, outside the constructor.
     */
    var pageSource: Int? = null
    var groupType: Int? = null
    var iconType: Int? = null
    var gradeType: Int? = null
}
