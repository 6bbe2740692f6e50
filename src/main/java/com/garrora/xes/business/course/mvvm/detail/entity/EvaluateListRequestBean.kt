package com.garrora.xes.business.course.mvvm.detail.entity

/** One page (from 1) of the evaluations of the given teachers, of one tag where [tagId] is given. */
class EvaluateListRequestBean(
    val teacherIds: Array<String>,
    val pageIndex: Int,
    val pageSize: Int,
    val tagId: String?
)
