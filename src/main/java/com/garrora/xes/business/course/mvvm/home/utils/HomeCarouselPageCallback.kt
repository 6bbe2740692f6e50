/*
 * Base for carousel page listeners; its two fields start null and are assigned by whoever
 * registers it, with no setter that groups them.
 */
package com.garrora.xes.business.course.mvvm.home.utils

import androidx.viewpager2.widget.ViewPager2
import com.garrora.xes.business.course.mvvm.home.entity.CarouselListBean
import com.garrora.xes.business.course.mvvm.home.entity.Row

/** A carousel pager's page events, with the carousel's items and floor. */
open class HomeCarouselPageCallback : ViewPager2.OnPageChangeCallback() {
    var carouselList: List<CarouselListBean.CarouselItem>? = null
    var row: Row? = null
}
