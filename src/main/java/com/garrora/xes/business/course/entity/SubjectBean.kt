package com.garrora.xes.business.course.entity

/** A home subject page's header look: its colour and cover image. */
data class SubjectBean(
    val subjectColor: String? = null,
    val subjectImgUrl: String? = null
)
