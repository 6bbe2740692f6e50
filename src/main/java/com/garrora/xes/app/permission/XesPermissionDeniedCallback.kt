/*
 * A single-method callback, so Kotlin lambdas can be passed where it is expected.
 */
package com.garrora.xes.app.permission

fun interface XesPermissionDeniedCallback {
    /** [permissions]: those the user refused. */
    fun onDenied(permissions: List<String>)
}
