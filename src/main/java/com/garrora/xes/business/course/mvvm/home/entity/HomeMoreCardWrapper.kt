package com.garrora.xes.business.course.mvvm.home.entity

/** A page ([page], from 1) of a paged floor's cards; [noMore] when it is the last. */
open class HomeMoreCardWrapper(var page: Int = 1, var noMore: Boolean = true)

/** Floor type 8: course packages. */
class HomeCourseFloorCardWrapper(var cardList: MutableList<HomeCourseFloorCardBean>? = null) : HomeMoreCardWrapper()

/** A page of goods or video cards (HomeCardFloorView). */
open class HomeMaterialCardWrapper(var cardList: MutableList<HomeMaterialCardBean>? = null) : HomeMoreCardWrapper()

/** Floor type 7: physical goods. */
class HomePhysicalGoodsFloorCardWrapper : HomeMaterialCardWrapper()

/** Floor types 9 and 10: videos. */
class HomeVideoFloorCardWrapper : HomeMaterialCardWrapper()

/** A goods or video card: picture, title, price (goods) and the link its tap opens. */
class HomeMaterialCardBean(
    var cardId: String? = null,
    var title: String? = null,
    var imageUrl: String? = null,
    var price: String? = null,
    var link: String? = null
)
