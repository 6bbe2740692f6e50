package com.garrora.xes.business.course.mvvm.home.entity

import com.garrora.xes.business.course.mvvm.coursepattern.entity.CourseCard

/** A course package of floor type 8; [groupType] and [goodsFlag] decide which page its tap opens. */
class HomeCourseFloorCardBean(
    var cardId: String? = null,
    var cardName: String? = null,
    var cardCoverImg: String? = null,
    var priceRange: Any? = null,
    var earliestClassTime: String? = null,
    var groupType: Int? = null,
    var goodsFlag: Int? = null,
    var filterClassModeIds: ArrayList<String>? = null,
    var classModeIds: List<Int>? = null,
    var contentClassifys: List<String>? = null,
    var contentClassifyLvFirst: String? = null,
    var subject: CourseCard.Info? = null,
    var term: CourseCard.Info? = null,
    var grade: CourseCard.Info? = null,
    var year: String? = null,
    var classModeId: String? = null,
    var classModeName: String? = null,
    var classModelLevelName: String? = null,
    var curriculumName: String? = null
)
