/*
 * Reads the stored grade id and name; each stays null until something writes its key.
 */
package com.garrora.xes.app.common.utils

/** The grade the user chose on the home page, as kept in the preferences. */
object XesHomeGradeInfo {
    @JvmStatic
    fun getGradeId() = PreferenceUtil.getStr("user_grade_id")

    @JvmStatic
    fun getGradeName() = PreferenceUtil.getStr("user_grade_name")
}
