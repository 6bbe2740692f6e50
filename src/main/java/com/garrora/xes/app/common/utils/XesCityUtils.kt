/*
 * Reads the city code and name from two preference keys; either may be null on its own, and
 * isDefault looks only at the code.
 */
package com.garrora.xes.app.common.utils

/** The user's city, as the app keeps it in its preferences. */
object XesCityUtils {
    class City(val cityCode: String?, val cityName: String?)

    @JvmStatic
    fun getUserCity() = City(PreferenceUtil.getStr("city_code"), PreferenceUtil.getStr("city_name"))

    /** True while the user has chosen no city of their own. */
    @JvmStatic
    fun isDefault() = PreferenceUtil.getStr("city_code").isNullOrEmpty()
}
