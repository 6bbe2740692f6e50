/*
 * An eagerly created singleton wrapping NetHelper.
 */
package com.garrora.xes.business.ucenter.teacherinfo.net

import com.garrora.xes.app.net.NetHelper

/** The teacher pages' server calls, made through the app's network layer at its base URL. */
class TeacherNetManager private constructor() {
    /**
     * A getter, not a stored value, so every read of api calls NetHelper.create again.
     */
    val api: TeacherAPIs
        get() = NetHelper.getInstance().create(TeacherAPIs::class.java)

    companion object {
        private val INSTANCE = TeacherNetManager()

        // JvmStatic lets Java code call getInstance() directly on the class.
        @JvmStatic
        fun getInstance(): TeacherNetManager = INSTANCE
    }
}
