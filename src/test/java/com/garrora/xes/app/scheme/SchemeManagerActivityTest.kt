/*
 * Starts SchemeManagerActivity with a link in the xes_url extra and checks which activity, if any,
 * it launches for web, route, unknown and mini-program links, and that it always finishes itself.
 */
package com.garrora.xes.app.scheme

import android.content.Intent
import com.garrora.xes.app.web.AppWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SchemeManagerActivityTest {
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /** Routes [link] and tells whether the router closed itself. */
    private fun route(link: String?): Boolean {
        val intent = Intent(RuntimeEnvironment.getApplication(), SchemeManagerActivity::class.java)
        link?.let { intent.putExtra("xes_url", it) }
        // isFinishing is read right after setup, so the router must finish during its start-up.
        return Robolectric.buildActivity(SchemeManagerActivity::class.java, intent).setup().get().isFinishing
    }

    @Test
    fun aWebLinkOpensTheWebPage() {
        assertTrue(route("https://h5.example/summer?from=home"))
        val page = app.nextStartedActivity
        assertEquals(AppWebViewActivity::class.java.name, page.component!!.className)
        assertEquals("https://h5.example/summer?from=home", page.getStringExtra("url"))
    }

    @Test
    fun aLinkNamingARouteOpensItWithTheQueryValuesAsExtras() {
        assertTrue(route("xes://app/xes/course/CartActivity?from=home&grade=3"))
        val page = app.nextStartedActivity
        // The route path maps to a full class name, and each query pair becomes a String extra, so
        // grade stays "3".
        assertEquals("com.garrora.xes.business.purchase.mvvm.cart.CartActivity", page.component!!.className)
        assertEquals("home", page.getStringExtra("from"))
        assertEquals("3", page.getStringExtra("grade"))
    }

    @Test
    fun noLinkOrAnUnknownRouteOpensNothing() {
        assertTrue(route(null))
        assertTrue(route("xes://app/xes/course/NoSuchPage"))
        assertTrue(route("xes://app/summer"))
        // Checked once after all three calls, so none of them started anything.
        assertNull(app.nextStartedActivity)
    }

    @Test
    fun aMiniProgramLinkWithNoAppForItsSchemeClosesTheRouter() {
        // With checkActivities on, starting an activity that nothing resolves throws
        // ActivityNotFoundException; the router must still finish.
        app.checkActivities(true)
        assertTrue(route("xeswx://current/openMiniProgram?appId=wx77"))
        assertNull(app.nextStartedActivity)
    }
}
