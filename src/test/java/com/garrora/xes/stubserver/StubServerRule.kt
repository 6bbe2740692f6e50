/*
 * Gives each Robolectric test a running stub server whose URL is written under
 * NetHelper.KEY_BASE_URL, and a waitUntil helper for code that answers on other threads. server is
 * lateinit, so reachable() works only after before() has started it.
 */
package com.garrora.xes.stubserver

import android.os.Looper
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.net.NetHelper
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket
import java.time.Duration

/** Starts the stub server on a free port for each test and points the app's server setting at it. */
class StubServerRule : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        server = StubServer.start(0)
        reachable()
    }

    /** Points the app's server setting at the stub server. */
    fun reachable() = PreferenceUtil.put(mapOf(NetHelper.KEY_BASE_URL to server.url()), true)

    /** Points the app's server setting at a port that nothing listens on, so every request fails. */
    fun unreachable() =
        PreferenceUtil.put(mapOf(NetHelper.KEY_BASE_URL to "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/"), true)

    override fun after() = server.stop()
}

/** Runs the main looper (its clock too) until [done] holds, while the server and the image loads answer. */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(5)
        // The sleep lets server and loader threads run in real time, while idleFor moves the
        // paused main looper's clock 10 ms so posted and delayed main-thread work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
    }
}
