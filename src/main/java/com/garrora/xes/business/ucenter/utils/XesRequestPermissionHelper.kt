/*
 * Wraps XesPermission.requestPermission with fixed permission sets and their explanatory strings,
 * and adds a synchronous grant check. Each request method builds a PermissionBean from the
 * permission or permissions, a display name, a title and an intro text. The title comes from
 * formatting the name into a shared "apply for" template. The callbacks and the toast and settings
 * flags are passed through unchanged, and both callbacks default to null. Storage, camera and
 * location requests differ only in the permissions and strings used, and the location request also
 * passes two more arguments.
 */
package com.garrora.xes.business.ucenter.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.garrora.xes.app.permission.PermissionBean
import com.garrora.xes.app.permission.XesPermission
import com.garrora.xes.app.permission.XesPermissionDeniedCallback
import com.garrora.xes.app.permission.XesPermissionGrantedCallback
import com.garrora.xes.business.ucenter.R

object XesRequestPermissionHelper {
    /**
     * This constant holds only the write permission, while the storage requests ask for both read
     * and write.
     */
    const val STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE

    /**
     * JvmOverloads generates Java overloads for the trailing default parameters, so Java callers
     * can omit the callbacks and flags.
     */
    @JvmOverloads
    fun requestReadWriteSdcard(
        activity: Activity,
        grantedCallback: XesPermissionGrantedCallback? = null,
        deniedCallback: XesPermissionDeniedCallback? = null,
        isShowDeniedToast: Boolean = true,
        isGoSetting: Boolean = true
    ) {
        XesPermission.requestPermission(
            activity,
            PermissionBean(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                activity.resources.getString(R.string.permission_write_external_storage),
                String.format(
                    activity.resources.getString(R.string.permission_to_apply_for),
                    activity.resources.getString(R.string.permission_write_external_storage)
                ),
                activity.resources.getString(R.string.permission_write_external_storage_intro)
            ),
            grantedCallback,
            deniedCallback,
            isShowDeniedToast,
            isGoSetting
        )
    }

    /**
     * This makes the same read/write storage request as requestReadWriteSdcard, with only the
     * intro text differing. It lacks JvmOverloads, so Java callers must pass every argument.
     */
    fun requestReadWriteSdcardHead(
        activity: Activity,
        grantedCallback: XesPermissionGrantedCallback? = null,
        deniedCallback: XesPermissionDeniedCallback? = null,
        isShowDeniedToast: Boolean = true,
        isGoSetting: Boolean = true
    ) {
        XesPermission.requestPermission(
            activity,
            PermissionBean(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                activity.resources.getString(R.string.permission_write_external_storage),
                String.format(
                    activity.resources.getString(R.string.permission_to_apply_for),
                    activity.resources.getString(R.string.permission_write_external_storage)
                ),
                activity.resources.getString(R.string.permission_camera_head_sd)
            ),
            grantedCallback,
            deniedCallback,
            isShowDeniedToast,
            isGoSetting
        )
    }

    /**
     *
     * 申请请求摄像头权限
     */
    @JvmOverloads
    fun requestScanCamera(
        activity: Activity,
        grantedCallback: XesPermissionGrantedCallback? = null,
        deniedCallback: XesPermissionDeniedCallback? = null,
        isShowDeniedToast: Boolean = true,
        isGoSetting: Boolean = true
    ) {
        // The camera request passes a single permission string rather than an array to
        // PermissionBean.
        XesPermission.requestPermission(
            activity,
            PermissionBean(
                Manifest.permission.CAMERA,
                activity.resources.getString(R.string.permission_permission_camera),
                String.format(
                    activity.resources.getString(R.string.permission_to_apply_for),
                    activity.resources.getString(R.string.permission_permission_camera)
                ),
                activity.resources.getString(R.string.permission_camera_scan)
            ),
            grantedCallback,
            deniedCallback,
            isShowDeniedToast,
            isGoSetting
        )
    }

    /**
     * 判断某个权限是否已经授权
     */
    fun isPermissionGranted(context: Context, permission: String): Boolean {
        // This checks the current state without prompting the user. For a group such as read and
        // write storage, each permission has to be checked separately.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    @JvmOverloads
    fun requestLocation(
        activity: Activity,
        grantedCallback: XesPermissionGrantedCallback? = null,
        deniedCallback: XesPermissionDeniedCallback? = null,
        isShowDeniedToast: Boolean = true,
        isGoSetting: Boolean = true,
        goToSetCode: Int = 0
    ) {
        // Unlike the other requests, this passes goToSetCode (0 by default) and a fixed false as
        // two extra arguments.
        XesPermission.requestPermission(
            activity,
            PermissionBean(
                arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ),
                activity.resources.getString(R.string.permission_access_fine_location),
                String.format(
                    activity.resources.getString(R.string.permission_to_apply_for),
                    activity.resources.getString(R.string.permission_access_fine_location)
                ),
                activity.resources.getString(R.string.permission_location_intro)
            ),
            grantedCallback,
            deniedCallback,
            isShowDeniedToast,
            isGoSetting,
            goToSetCode,
            false
        )
    }
}
