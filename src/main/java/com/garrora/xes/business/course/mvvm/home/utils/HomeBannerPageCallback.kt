/*
 * Base for banner page listeners that carry the current floor's data. set replaces all three
 * values at once, so one callback object can be rebound whenever the floor is bound again.
 */
package com.garrora.xes.business.course.mvvm.home.utils

import androidx.viewpager2.widget.ViewPager2
import com.garrora.xes.business.course.mvvm.home.entity.BannerNewBean
import com.garrora.xes.business.course.mvvm.home.entity.Row

/** A banner pager's page events, with the banners, floor and floor position of the banner floor bound last. */
abstract class HomeBannerPageCallback : ViewPager2.OnPageChangeCallback() {
    var bannerList: List<BannerNewBean.BannerBean>? = null
    var row: Row? = null
    var floorPosition = 0

    fun set(bannerList: List<BannerNewBean.BannerBean>?, row: Row?, floorPosition: Int) {
        this.bannerList = bannerList
        this.row = row
        this.floorPosition = floorPosition
    }
}
