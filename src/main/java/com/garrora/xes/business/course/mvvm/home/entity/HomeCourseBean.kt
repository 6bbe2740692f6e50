package com.garrora.xes.business.course.mvvm.home.entity

/** Floor types 3 and 4: groups of courses. */
class HomeCourseBean(var courseGroups: MutableList<HomeCourseGroupBean?> = mutableListOf())

/** A group: [groupType] "2" a long-term group (expands past three cards), else a short one (its more page). */
class HomeCourseGroupBean(
    var groupName: String? = null,
    var groupDesc: String? = null,
    var groupType: String? = null,
    var courseCards: List<HomeGroupCourseCard>? = null,
    var startColor: String? = null,
    var endColor: String? = null,
    var morePageRoute: String? = null
)

/** A course of a group; its tap opens [link]. */
class HomeGroupCourseCard(
    var cardId: String? = null,
    var title: String? = null,
    var desc: String? = null,
    var price: String? = null,
    var link: String? = null
)
