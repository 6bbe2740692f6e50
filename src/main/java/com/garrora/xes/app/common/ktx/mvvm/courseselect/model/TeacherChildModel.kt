package com.garrora.xes.app.common.ktx.mvvm.courseselect.model

import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.DataType

/** One teacher of a group of teachers; [teacherType] "0" is a main teacher. */
data class TeacherChildModel(
    val teacherId: String?,
    val teacherName: String?,
    val type: Int = 0,
    val dateType: Int = DataType.TYPE_TEACHER,
    val teacherUrl: String? = null,
    val teacherType: String = ""
)
