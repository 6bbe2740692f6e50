/*
 * The callback learns only that a broadcast came, not what changed, and must read the network
 * state itself.
 */
package com.garrora.xol.newclass.newclassroom.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands each connectivity broadcast on to its callback.
 */
public class NetworkReceiver extends BroadcastReceiver {
    private ReceiverCallback callback;

    public void setCallback(ReceiverCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that arrive before setCallback are dropped.
        if (callback != null) {
            callback.onChange();
        }
    }
}
