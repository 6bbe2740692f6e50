/*
 * Lets the home list hand a later page to whichever floor view asked for it.
 */
package com.garrora.xes.business.course.mvvm.home.view

import com.garrora.xes.business.course.mvvm.home.entity.HomeMoreCardWrapper

/** A paged floor's view: takes the next page its more button asked for (HomeAdapter.notifyFloorDataChange). */
interface HomeLoadMoreView {
    fun addData(wrapper: HomeMoreCardWrapper)
}
