/*
 * Success and failure show the same centred short toast; a null or empty message shows nothing.
 */
package com.garrora.xes.app.resource.utils

import android.content.Context
import android.view.Gravity
import android.widget.Toast

/** Short toasts in the middle of the screen telling how an action went. */
object CenterToastUtil {
    @JvmStatic
    fun showSuccess(context: Context, msg: String?) = show(context, msg)

    @JvmStatic
    fun showFail(context: Context, msg: String?) = show(context, msg)

    private fun show(context: Context, msg: String?) {
        if (msg.isNullOrEmpty()) return
        // Zero offsets place it at the exact centre.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).apply { setGravity(Gravity.CENTER, 0, 0) }.show()
    }
}
