package com.garrora.xes.business.course.mvvm.home.entity

/** One enabled floor of the home page: its id (the key of its data), title, [type] (HomeAdapter.HomeFloorType) and look. */
data class Row(
    var floorId: Int? = null,
    var name: String? = null,
    var type: Int? = null,
    var picSize: String? = null,
    var startColor: String? = null,
    var endColor: String? = null,
    var bgImg: String? = null,
    var titleColor: String? = null
)
