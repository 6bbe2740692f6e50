package com.garrora.xes.business.course.entity

/** A home subject page's header look: its colour and cover image; the subject it shows. */
data class SubjectBean(
    val subjectId: String? = null,
    val subjectName: String? = null,
    val subjectColor: String? = null,
    val subjectImgUrl: String? = null
)
