/*
 * Drives the NetworkHelper singleton and checks the (type, ping) pairs it hands its listener. The
 * puller's 45 gives (0,45). LiveManager's 80 gives (0,80) and stays while the puller reports 50,
 * and LiveManager's 0 lets the puller's 50 through. A lost network gives type -1 with the ping
 * kept. A connectivity broadcast gives the active network's type with the ping reset to 0.
 */
package com.garrora.xol.newclass.newclassroom.network

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import com.garrora.xol.newclass.online.live.GroupLiveManager
import com.garrora.xol.newclass.online.live.LiveManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NetworkHelperTest {
    private val changes = mutableListOf<Pair<Int, Int>>()

    @After
    fun release() {
        NetworkHelper.get().unregister()
        NetworkHelper.get().release()
    }

    @Test
    fun reportsTheNetworkChangesAndTheStreamsPing() {
        val app = RuntimeEnvironment.getApplication()
        val helper = NetworkHelper.get()
        helper.init(app, false)
        helper.register { type, ping -> changes += type to ping }

        GroupLiveManager.getInstance().liveManager().puller().updatePing(45)
        LiveManager.getInstance().updatePing(80)
        GroupLiveManager.getInstance().liveManager().puller().updatePing(50)
        assertEquals("the RTMP ping wins while it has one", listOf(0 to 45, 0 to 80, 0 to 80), changes)
        LiveManager.getInstance().updatePing(0)
        assertEquals(0 to 50, changes.last())

        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Calls onLost on the callbacks the helper registered with the shadow ConnectivityManager;
        // the change reaches the listener through the main looper, hence the idle.
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(connectivity.activeNetwork!!) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(-1 to 50, changes.last())

        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("a broadcast gives the active network and forgets the pings", NetworkUtil.getType(app) to 0, changes.last())
    }
}
