/*
 * Loads the home page and turns each floor's loosely typed data into a typed bean before it
 * reaches the screen. loadHome and loadFloorMore both pass raw floor data through floorValue,
 * which picks the bean class from the floor's type number. The home answer is posted whatever its
 * outcome, but a next page is posted only when it converts. requestCartNum keeps the last count on
 * failure.
 */
package com.garrora.xes.business.course.mvvm.home

import androidx.lifecycle.MutableLiveData
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.app.net.NetHelper
import com.garrora.xes.business.course.api.CourseApi
import com.garrora.xes.business.course.mvvm.home.entity.BannerNewBean
import com.garrora.xes.business.course.mvvm.home.entity.CarouselListBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeCourseBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeCourseFloorCardWrapper
import com.garrora.xes.business.course.mvvm.home.entity.HomeEntranceBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeExperienceListBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeMoreCardWrapper
import com.garrora.xes.business.course.mvvm.home.entity.HomePhysicalGoodsFloorCardWrapper
import com.garrora.xes.business.course.mvvm.home.entity.HomeVideoFloorCardWrapper
import com.garrora.xes.business.course.mvvm.home.entity.Row

/** The home page's data: its floors, a paged floor's next page (with its floor id) and the cart's count. */
class HomeViewModel : BaseViewModel() {
    val homeBean = MutableLiveData<BaseMvvmUiState<HomeBean>>()
    val floorMore = MutableLiveData<Pair<Int?, HomeMoreCardWrapper>>()
    val cartCount = MutableLiveData<Int>()

    private val api: CourseApi
        get() = NetHelper.getInstance().create(CourseApi::class.java)

    /** The floors of grade [gradeId], each floor's data read as its type's bean. */
    fun loadHome(gradeId: String?) {
        request({ api.getHome(mapOf("gradeId" to gradeId)) }) { state ->
            state.data?.let { bean ->
                bean.homeFloorValues = bean.homeFloorEnableKeys.associate { it.floorId to floorValue(it.type, bean.homeFloorValues[it.floorId]) }
            }
            homeBean.value = state
        }
    }

    fun loadFloorMore(row: Row, page: Int) {
        request({ api.getFloorMore(mapOf("floorId" to row.floorId, "page" to page)) }) { state ->
            (floorValue(row.type, state.data) as? HomeMoreCardWrapper)?.let { floorMore.value = row.floorId to it }
        }
    }

    fun requestCartNum() {
        request({ api.getCartCount() }) { if (it.isSuccess) cartCount.value = it.data ?: 0 }
    }

    companion object {
        /** A floor's data as the bean of its [type] (HomeAdapter.HomeFloorType); as it is for a type with none. */
        fun floorValue(type: Int?, value: Any?): Any? {
            val beanClass = when (type) {
                0 -> HomeEntranceBean::class.java
                1 -> BannerNewBean::class.java
                2 -> HomeExperienceListBean::class.java
                3, 4 -> HomeCourseBean::class.java
                5 -> CarouselListBean::class.java
                7 -> HomePhysicalGoodsFloorCardWrapper::class.java
                8 -> HomeCourseFloorCardWrapper::class.java
                9, 10 -> HomeVideoFloorCardWrapper::class.java
                else -> return value
            }
            val gson = GsonUtil.gson()
            // Serialises the raw value to a JSON tree and reads it back as the chosen class; a
            // null value stays null.
            return value?.let { gson.fromJson(gson.toJsonTree(it), beanClass) }
        }
    }
}
