package com.garrora.xes.business.course.mvvm.home.entity

import com.garrora.xes.business.course.mvvm.coursepattern.entity.CourseCard

/** A subject page: its course groups, and the server's request id and strategy for them. */
class HomeSubjectModeBean(
    var courseGroups: List<HomeSubjectModeGroupBean>? = null,
    var requestId: String? = null,
    var strategyInfo: String? = null
)

/** A group: [groupType] "2" long-term cards ([modeCards]), else short ones ([courseCards]) with a more page. */
class HomeSubjectModeGroupBean(
    var viewType: Int? = null,
    var groupType: String? = null,
    var groupName: String? = null,
    var groupDesc: String? = null,
    var hasMorePage: Int? = null,
    var morePageRoute: String? = null,
    var modeCards: List<CourseCard>? = null,
    var courseCards: List<HomeCourseCardBean>? = null,
    var requestId: String? = null,
    var strategyInfo: String? = null
)

/** A short course of a subject page. */
class HomeCourseCardBean(
    var grade: CourseCard.Info? = null,
    var subject: CourseCard.Info? = null,
    var term: CourseCard.Info? = null,
    var goodsFlag: Int? = null,
    var classModeName: String? = null
)

/** A grade of the grade picker. */
class GridInfo(var gridId: String? = null, var gridName: String? = null)
