/*
 * Keeps one instance, made when the companion loads; isGuest reads the uid preference on every
 * access, so it follows sign-in and sign-out at once.
 */
package com.elbevio.business.spi.login

import com.garrora.xes.app.common.utils.PreferenceUtil

/** Who uses the app: a signed-in user has a uid in the preferences, a guest has none. */
class LoginSpiManager private constructor() {
    val isGuest: Boolean
        get() = PreferenceUtil.getStr("uid").isNullOrEmpty()

    companion object {
        private val INSTANCE = LoginSpiManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
