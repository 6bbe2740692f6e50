/*
 * Gives each test a freshly initialised ARouter by tearing down the previous one before the base
 * Application starts up.
 */
package com.garrora.xes.app.arouter

import com.alibaba.android.arouter.exception.InitException
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xol.base.business.OnlineApplication

/**
 * The app's Application for tests (robolectric.properties: application=...). ARouter is a static singleton and
 * Robolectric keeps static state for the whole run, so ARouter would keep the first test's Application; destroy()
 * (allowed in debug mode only) lets OnlineApplication.onCreate initialise it again for this test's Application.
 */
class ARouterTestApp : OnlineApplication() {
    override fun onCreate() {
        ARouter.openDebug()
        try {
            ARouter.getInstance().destroy()
        } catch (notYet: InitException) {
            // first test of this JVM
        }
        // Must come after the reset, or the fresh set-up would be torn down again.
        super.onCreate()
    }
}
