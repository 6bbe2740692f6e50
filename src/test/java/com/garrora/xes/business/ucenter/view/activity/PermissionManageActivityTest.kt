/*
 * Tests PermissionManageActivity against the stub server. On opening, the page loads the privacy
 * switch state and a four-entry catalogue, and it enables the switch only once loaded. A toggle
 * posts to update, and a freshly opened page reads the stored value back. With the server stopped,
 * a toggle toasts and reverts, and a failed load toasts and leaves the switch disabled.
 */
package com.garrora.xes.business.ucenter.view.activity

import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import com.garrora.xes.business.ucenter.R
import com.garrora.xes.stubserver.StubServerRule
import com.garrora.xes.stubserver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PermissionManageActivityTest {
    @get:Rule
    val stub = StubServerRule()

    /**
     * Endpoint a toggle posts to; its hits show the toggle was sent.
     */
    private val update = "/backstage/xes/user/v1/privacy/switch/update"

    private fun open() = Robolectric.buildActivity(PermissionManageActivity::class.java).setup().get()

    @Test
    fun showsTheServersSwitchAndCatalogueAndStoresAToggle() {
        val page = open()
        val switch = page.findViewById<Switch>(R.id.ele_handouts_switch)
        val catalogue = page.findViewById<LinearLayout>(R.id.tv_message_layout)
        // The switch is enabled only after the load, so enabled plus four catalogue children marks
        // load done.
        waitUntil { switch.isEnabled && catalogue.childCount == 4 }
        assertEquals(true, switch.isChecked)
        assertEquals("第三方信息共享清单", (catalogue.getChildAt(2) as TextView).text.toString())

        switch.performClick()
        waitUntil { stub.server.hits(update) == 1 }
        // A new page loads the state from the server again, so unchecked here shows the toggle was
        // stored.
        val again = open().findViewById<Switch>(R.id.ele_handouts_switch)
        waitUntil { again.isEnabled }
        assertFalse(again.isChecked)
    }

    @Test
    fun aFailedToggleGoesBackAndAFailedLoadLeavesTheSwitchOff() {
        val switch = open().findViewById<Switch>(R.id.ele_handouts_switch)
        waitUntil { switch.isEnabled }
        stub.server.stop()
        switch.performClick()
        // Waits for the failure toast before checking that the switch went back to checked.
        waitUntil { ShadowToast.shownToastCount() == 1 }
        assertEquals(true, switch.isChecked)

        val offline = open().findViewById<Switch>(R.id.ele_handouts_switch)
        waitUntil { ShadowToast.shownToastCount() == 2 }
        // The second toast comes from the failed load, after which the switch stays disabled.
        assertFalse(offline.isEnabled)
    }
}
