/*
 * Tests XesRequestPermissionHelper on a Robolectric FragmentActivity. answer() reads the shadow's
 * last permission request, feeds results back through onRequestPermissionsResult, and returns the
 * permissions that were asked. The callbacks log into calls. The content view is inspected for the
 * intro text shown while asking, and started activities are inspected for the app-details settings
 * screen.
 */
package com.garrora.xes.business.ucenter.utils

import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garrora.xes.app.permission.XesPermissionDeniedCallback
import com.garrora.xes.app.permission.XesPermissionGrantedCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class XesRequestPermissionHelperTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val calls = mutableListOf<String>()
    private val granted = XesPermissionGrantedCallback { calls += "granted" }
    private val denied = XesPermissionDeniedCallback { calls += "denied $it" }
    /**
     * A getter, so each read looks up the current content view.
     */
    private val content get() = activity.findViewById<ViewGroup>(android.R.id.content)

    private fun settingsOpened() =
        generateSequence { shadowOf(activity).nextStartedActivity }.any { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }

    /** Answers the open request as the user does: [results] per permission asked. */
    private fun answer(vararg results: Int): List<String> {
        val request = shadowOf(activity).lastRequestedPermission
        // results must line up with requestedPermissions, one result per permission in the same
        // order.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results)
        return request.requestedPermissions.toList()
    }

    @Test
    fun aGrantedRequestCallsGrantedAndTheIntroShowsWhileAsking() {
        XesRequestPermissionHelper.requestScanCamera(activity, granted, denied)
        // While the request is open, the intro TextView is the last child of content.
        assertEquals("申请相机权限\n用于扫描二维码", (content.getChildAt(content.childCount - 1) as TextView).text)
        assertEquals(listOf(Manifest.permission.CAMERA), answer(PackageManager.PERMISSION_GRANTED))
        assertEquals(listOf("granted"), calls)
        // After the answer the intro is removed and content is empty.
        assertEquals(0, content.childCount)
        assertFalse(settingsOpened())
    }

    @Test
    fun aDeniedRequestCallsDeniedToastsAndOpensTheSettingsForItsCode() {
        XesRequestPermissionHelper.requestLocation(activity, granted, denied, goToSetCode = 7)
        // Coarse location is denied and fine location granted, so the denied callback gets only
        // the coarse permission.
        val asked = answer(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED)
        assertEquals(listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), asked)
        assertEquals(listOf("denied [${Manifest.permission.ACCESS_COARSE_LOCATION}]"), calls)
        assertEquals("位置权限未开启，请在设置中开启", ShadowToast.getTextOfLatestToast())
        val settings = shadowOf(activity).nextStartedActivityForResult
        // goToSetCode 7 becomes the request code of the settings launch, whose data is the app's
        // package URI.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS to 7, settings.intent.action to settings.requestCode)
        assertEquals("package:" + activity.packageName, settings.intent.dataString)
    }

    @Test
    fun permissionsHeldAlreadyAreGrantedWithoutAskingAndADenialCanStayQuiet() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        XesRequestPermissionHelper.requestReadWriteSdcardHead(activity, granted, denied)
        // Permissions already held cause no request, and granted is called at once.
        assertNull(shadowOf(activity).lastRequestedPermission)
        assertEquals(listOf("granted"), calls)

        // With both flags false, the test expects a denial with no toast and no settings screen.
        XesRequestPermissionHelper.requestScanCamera(activity, granted, denied, false, false)
        answer(PackageManager.PERMISSION_DENIED)
        assertEquals(listOf("granted", "denied [${Manifest.permission.CAMERA}]"), calls)
        assertNull(ShadowToast.getTextOfLatestToast())
        assertFalse(settingsOpened())
    }
}
