package com.garrora.xes.stubserver

import android.os.Looper
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.net.NetHelper
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts the stub server on a free port for each test and points the app's server setting at it. */
class StubServerRule : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        server = StubServer.start(0)
        PreferenceUtil.put(mapOf(NetHelper.KEY_BASE_URL to server.url()), true)
    }

    override fun after() = server.stop()
}

/** Runs the main looper (its clock too) until [done] holds, while the server and the image loads answer. */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(5)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
    }
}
