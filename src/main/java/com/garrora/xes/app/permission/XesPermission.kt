/*
 * Runs runtime permission requests for a PermissionBean and reports through the granted and denied
 * callback interfaces. Each request registers its own result launcher, shows the intro until the
 * answer arrives, then unregisters itself.
 */
package com.garrora.xes.app.permission

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.garrora.xes.app.R
import com.garrora.xes.app.common.utils.toast.ToastUtil

/**
 * Asks for a [PermissionBean]'s permissions through the framework's runtime request. All granted: the granted
 * callback; else the denied one, a toast, and, for a permission the user will no longer be asked for, the app's
 * settings page (for the result [goToSetCode] when it is not 0). The bean's title and intro stay on top of the
 * screen while the question is open.
 */
object XesPermission {
    /**
     * Suffix for registry keys, so requests that are open at the same time get distinct keys such
     * as XesPermission0 and XesPermission1; it only grows.
     */
    private var requests = 0

    @JvmStatic
    @JvmOverloads
    fun requestPermission(
        activity: Activity,
        bean: PermissionBean,
        grantedCallback: XesPermissionGrantedCallback?,
        deniedCallback: XesPermissionDeniedCallback?,
        isShowDeniedToast: Boolean = true,
        isGoSetting: Boolean = true,
        goToSetCode: Int = 0,
        isShowIntro: Boolean = true
    ) {
        // If everything is already granted, or the array is empty, the callback runs at once with
        // no UI.
        if (bean.permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            grantedCallback?.onGranted()
            return
        }
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val intro = TextView(activity).apply {
            text = bean.title + "\n" + bean.intro
            setBackgroundColor(0xF2FFFFFF.toInt())
            setPadding(40, 30, 40, 30)
        }
        // Laid over the content frame at the top, full width and wrap height.
        if (isShowIntro) content.addView(intro, FrameLayout.LayoutParams(-1, -2, Gravity.TOP))
        // The cast needs a ComponentActivity. Registering on the registry directly needs no
        // lifecycle owner, so the callback must unregister by hand; lateinit lets the callback
        // reach the launcher that register returns.
        val registry = (activity as ComponentActivity).activityResultRegistry
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = registry.register("XesPermission" + requests++, ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher.unregister()
            // removeView does nothing when the intro was never added.
            content.removeView(intro)
            // A missing or false entry counts as refused: asking for camera and microphone with
            // only camera granted gives [microphone].
            val denied = bean.permissions.filter { result[it] != true }
            if (denied.isEmpty()) {
                grantedCallback?.onGranted()
                return@register
            }
            if (isShowDeniedToast) {
                ToastUtil.show(activity, activity.getString(R.string.permission_denied_tip, bean.name))
            }
            deniedCallback?.onDenied(denied)
            // After a refusal, no rationale means the user will not be asked again, so one such
            // permission is enough to open settings.
            if (isGoSetting && denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }) {
                val settings = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                if (goToSetCode != 0) activity.startActivityForResult(settings, goToSetCode) else activity.startActivity(settings)
            }
        }
        launcher.launch(bean.permissions)
    }
}
