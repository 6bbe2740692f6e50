/*
 * One shared instance shows the device alert: update stores the type and show builds the dialog
 * from it, so show does nothing until update has run.
 */
package com.garrora.xol.newclass.newclassroom.navigation

import android.app.AlertDialog
import android.app.Dialog
import com.garrora.xol.newclass.R
import com.garrora.xol.newclass.newclassroom.navigation.model.AlertType

/**
 * The alert that this device runs the classroom with fewer functions; [onDismiss] runs when it closes.
 */
class DeviceAlertManager private constructor() {
    private var alertType: AlertType? = null
    private var dialog: Dialog? = null
    var onDismiss: (() -> Unit)? = null

    fun update(type: AlertType) {
        alertType = type
    }

    fun show() {
        val type = alertType ?: return
        // This runs the old dialog's dismiss listener, which invokes onDismiss as it stands when
        // that listener runs.
        dialog?.dismiss()
        // Any deviceType other than "D", null included, gets the C message.
        val message = if (type.deviceType == "D") R.string.xol_device_alert_d else R.string.xol_device_alert_c
        dialog = AlertDialog.Builder(type.context)
            .setTitle(R.string.xol_device_alert_title)
            .setMessage(message)
            .setPositiveButton(R.string.xol_device_alert_ok, null)
            .setOnDismissListener { onDismiss?.invoke() }
            .show()
    }

    companion object {
        private val instance = DeviceAlertManager()

        fun getInstance(): DeviceAlertManager = instance
    }
}
