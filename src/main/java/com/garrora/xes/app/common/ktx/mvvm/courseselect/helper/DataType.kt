/*
 * Its one constant, 1, is TeacherChildModel's default dateType.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.helper

/** Kinds of entries in course-selection lists. */
object DataType {
    const val TYPE_TEACHER = 1
}
