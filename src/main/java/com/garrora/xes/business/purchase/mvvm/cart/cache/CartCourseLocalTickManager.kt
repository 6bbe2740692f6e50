/*
 * Keeps the cart's ticks per class id in one map. The map is read from preferences once, at
 * construction, and written back whole as JSON after every change. Views read a class's entry
 * through getCacheInfo, and ticks are recorded through the two save methods.
 */
package com.garrora.xes.business.purchase.mvvm.cart.cache

import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.google.gson.reflect.TypeToken

/** What the user ticked in the cart, per class, kept in the app's preferences so it outlives the screen. */
class CartCourseLocalTickManager {

    class CacheInfo {
        /** Ticked stage numbers (split and merged styles). */
        var checkedStages = HashSet<Int?>()
        /** The whole class ticked (the other styles). */
        var noSplitSelectState = false

        fun getSplitState(stageNum: Int?) = stageNum in checkedStages
    }

    /**
     * When nothing is stored yet, the map starts empty.
     */
    private val cache: HashMap<String, CacheInfo> = PreferenceUtil.getStr(KEY)
        ?.let { GsonUtil.gson().fromJson(it, object : TypeToken<HashMap<String, CacheInfo>>() {}.type) }
        ?: HashMap()

    fun getCacheInfo(classId: String?): CacheInfo? = cache[classId.orEmpty()]

    fun saveSplitChange(classId: String?, stageNum: Int?, checked: Boolean) {
        // Unticking removes the number; ticking the same stage twice keeps one entry, since
        // checkedStages is a set.
        info(classId).checkedStages.apply { if (checked) add(stageNum) else remove(stageNum) }
        save()
    }

    fun saveNoSplitChange(classId: String?, checked: Boolean) {
        info(classId).noSplitSelectState = checked
        save()
    }

    /**
     * A null class id shares the entry of an empty id.
     */
    private fun info(classId: String?) = cache.getOrPut(classId.orEmpty()) { CacheInfo() }

    private fun save() = PreferenceUtil.put(mapOf(KEY to GsonUtil.gson().toJson(cache)), false)

    companion object {
        const val KEY = "cart_course_tick"
    }
}
