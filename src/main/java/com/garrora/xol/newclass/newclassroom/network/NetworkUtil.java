/*
 * Turns the active network's transports into NetCallback's codes. It checks WiFi, then cellular,
 * then ethernet, so a network with both WiFi and cellular reports 65536.
 */
package com.garrora.xol.newclass.newclassroom.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

public class NetworkUtil {

    /** The active network's type in NetCallback's codes: -1 none, 65536 WiFi, 131072 cellular, 262144 ethernet, 0 other. */
    public static int getType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        // No active network means null capabilities here, giving -1.
        if (capabilities == null) {
            return -1;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return 65536;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return 131072;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return 262144;
        }
        // Any other transport, such as Bluetooth, gives 0.
        return 0;
    }
}
