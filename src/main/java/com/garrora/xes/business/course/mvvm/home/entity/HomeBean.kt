package com.garrora.xes.business.course.mvvm.home.entity

/** The home page: its floors in order, each floor's data by floor id, and the live lesson shown before the banners. */
class HomeBean(
    var homeFloorEnableKeys: List<Row> = emptyList(),
    var homeFloorValues: Map<Int?, Any?> = emptyMap(),
    var liveBean: HomeLiveBean? = null
)

/** A live lesson; [liveStatus] 1 while it is on. */
class HomeLiveBean(var liveStatus: Int? = null, var title: String? = null, var link: String? = null)
