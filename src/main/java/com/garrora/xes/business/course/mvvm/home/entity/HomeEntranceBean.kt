/*
 * Holds the entrance floor's icons; the list defaults to empty rather than null.
 */
package com.garrora.xes.business.course.mvvm.home.entity

/** Floor type 0: the entrance icons. */
class HomeEntranceBean(var iconList: List<HomeEntranceItemBean> = emptyList())

/**
 * One entrance, in which every field may be null.
 */
class HomeEntranceItemBean(
    var id: String? = null,
    var iconUrl: String? = null,
    var labelUrl: String? = null,
    var name: String? = null,
    var link: String? = null
)
