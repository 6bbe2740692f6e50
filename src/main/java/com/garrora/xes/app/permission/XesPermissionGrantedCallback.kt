/*
 * Called once every requested permission is granted, possibly before any dialog shows.
 */
package com.garrora.xes.app.permission

fun interface XesPermissionGrantedCallback {
    fun onGranted()
}
