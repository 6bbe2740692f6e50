/*
 * Pairs the screen with the server plan's device type; getDevice reads the plan at each call, so
 * each call sees its current value.
 */
package com.garrora.xol.newclass.newclassroom.navigation.model;

import android.content.Context;

import com.garrora.xol.base.business.global.AppGlobal;

/**
 * What the device alert tells: the server's device class for this device ("C" or "D" demote it),
 * and the screen it shows on.
 */
public class AlertType {
    public final Context context;
    public final String deviceType;

    public AlertType(Context context, String deviceType) {
        // DeviceAlertManager builds its dialog on this context.
        this.context = context;
        this.deviceType = deviceType;
    }

    public static AlertType getDevice(Context context) {
        return new AlertType(context, AppGlobal.getInstance().getServerPlanBean().deviceType);
    }
}
