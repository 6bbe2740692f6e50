package com.garrora.xes.app.common.ktx.mvvm.courseselect.model

/** A group of teachers under one title (their kind: main teacher, tutor…). */
data class TeacherInOneModel(
    val title: String?,
    val groupKey: String?,
    val dateType: Int,
    val teachers: MutableList<TeacherChildModel>
)
