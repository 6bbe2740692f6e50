package com.garrora.xes.business.ucenter.teacherinfo.model

/** One year and term of a teacher's class list. */
class YearSeasonInfo(val year: String? = null, val term: String? = null, val name: String? = null)
