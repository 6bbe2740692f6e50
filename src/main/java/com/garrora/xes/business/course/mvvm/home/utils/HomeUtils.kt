/*
 * Keeps the chosen grade id and name in process-wide fields that start null.
 */
package com.garrora.xes.business.course.mvvm.home.utils

/** The grade chosen for course selection on the home page, held while the app runs. */
object HomeUtils {
    var PYSelectCourseGradeId: String? = null
    var PYSelectCourseGradeName: String? = null
}
