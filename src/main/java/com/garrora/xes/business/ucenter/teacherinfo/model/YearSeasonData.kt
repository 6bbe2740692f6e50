package com.garrora.xes.business.ucenter.teacherinfo.model

/** The years and terms a teacher's class list can be shown for. */
class YearSeasonData(val yearAndTerm: List<YearSeasonInfo>? = null)
