package com.garrora.xes.business.ucenter.teacherinfo.model

import com.garrora.xes.business.course.entity.CoursePkgCardBean

/** A teacher's classes. */
class ClassList(val classList: List<CoursePkgCardBean>? = null)
