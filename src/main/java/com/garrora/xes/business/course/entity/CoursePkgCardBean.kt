package com.garrora.xes.business.course.entity

/** A class card: its labels, school assessment, time and place, course labels and teachers. */
class CoursePkgCardBean(
    val courseLabel: String? = null,
    val className: String? = null,
    val titleCategoryName: String? = null,
    val schoolRate: String? = null,
    val schoolStar: Float? = null,
    val isSchooltest: Int? = null,
    val schoolTestText: String? = null,
    val classTimeDisplay: String? = null,
    val venue: String? = null,
    val distance: Int? = null,
    val labels: List<String>? = null,
    val teachers: List<Teacher>? = null
)
