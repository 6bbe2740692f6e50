/*
 * Reports an exposure event through HomeTrackUtils each time the home carousel settles on a page,
 * after first passing the position to MethodAgent. The position is mapped to an entry of
 * carouselList, and row supplies the floor id and name.
 */
package com.garrora.xes.business.course.mvvm.home.adapter

import com.garrora.xes.business.course.mvvm.home.utils.HomeCarouselPageCallback
import com.garrora.xes.business.course.mvvm.home.utils.HomeTrackUtils
import com.elbevio.basedatasupport.asm.MethodAgent

/**
 * 首页轮播翻页曝光埋点
 */
class HomeAdapterCarouselCallback : HomeCarouselPageCallback() {
    override fun onPageSelected(position: Int) {
        MethodAgent.onViewPagerPageSelected(position)
        if (carouselList.isNullOrEmpty()) {
            return
        }
        if (carouselList!!.size >= position) {
            // Positions 0 and 1 both report carouselList[0] with slot 1. Any other position p
            // reports entry p-1 with slot p, so position 3 reports index 2.
            if (position == 0) {
                HomeTrackUtils.trackFloorSourceView(
                    carouselList!![0].id, row?.floorId,
                    row?.name, 1, 0, carouselList!![0].url
                )

            } else {
                HomeTrackUtils.trackFloorSourceView(
                    carouselList!![position - 1].id,
                    row?.floorId,
                    row?.name,
                    position,
                    0,
                    carouselList!![position - 1].url
                )

            }
        }
    }
}
