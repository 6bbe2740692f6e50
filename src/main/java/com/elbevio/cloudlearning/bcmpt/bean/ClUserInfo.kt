/*
 * One instance, made eagerly, whose token any caller can read or replace.
 */
package com.elbevio.cloudlearning.bcmpt.bean

/** The signed-in user; token is null until a sign-in sets it. */
class ClUserInfo private constructor() {
    var token: String? = null

    companion object {
        private val instance = ClUserInfo()

        @JvmStatic
        fun getInstance(): ClUserInfo = instance
    }
}
