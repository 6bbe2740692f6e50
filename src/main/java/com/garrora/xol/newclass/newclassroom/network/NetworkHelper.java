/*
 * Process-wide singleton that tracks network type changes and the latest ping from two live-stream
 * sources, and reports each change to one NetCallback as a (type code, ping) pair. Type changes
 * come from a ConnectivityManager NetworkCallback, whose events are posted to the main thread
 * through toProcess, and from a CONNECTIVITY_ACTION receiver that resets both pings. Ping updates
 * from LiveManager and the group live puller are forwarded at once. init must run before register,
 * because register calls registerReceiver on the stored context. unregister must run before
 * release, because it does nothing once release has cleared the context.
 */
package com.garrora.xol.newclass.newclassroom.network;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.online.live.GroupLiveManager;
import com.garrora.xol.newclass.online.live.LiveManager;
import com.garrora.xol.newclass.online.live.PingCallback;

public class NetworkHelper {
    private static volatile NetworkHelper instance;
    /**
     * Bound to the main looper so that toProcess delivers connectivity events on the main thread
     * rather than on the thread ConnectivityManager calls back on.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private ConnectivityManager connectivityManager;
    private NetworkReceiver networkReceiver;
    private NetCallback callback;
    /**
     * Last ping from the group puller (pingRTC) and from LiveManager (pingRTMP). 0 means nothing
     * has been reported since init or the last reset, and getPing relies on that.
     */
    private volatile int pingRTC;
    private volatile int pingRTMP;
    /**
     * Last type code passed to toProcess or read by the receiver; the ping listeners resend it
     * together with each new ping.
     */
    private volatile int latestType;

    public static NetworkHelper get() {
        if (instance == null) {
            synchronized (NetworkHelper.class) {
                if (instance == null) {
                    instance = new NetworkHelper();
                }
            }
        }
        return instance;
    }

    private NetworkHelper() {

    }

    public void init(Context context, boolean isBack) {
        // Keeps the application context so the singleton does not hold the caller's context. The
        // ping listeners below call the callback directly, not through the handler, so they run on
        // whichever thread each source uses.
        this.context = context.getApplicationContext();

        LiveManager.getInstance().onPingUpdate(new PingCallback() {
            @Override
            public void onUpdate(int ping) {
                NetworkHelper.this.pingRTMP = ping;
                if (callback != null) {
                    callback.onChange(latestType, getPing());
                }
            }
        });

        GroupLiveManager.getInstance().liveManager().puller().onPingUpdate(new PingCallback() {
            @Override
            public void onUpdate(int ping) {
                NetworkHelper.this.pingRTC = ping;
                if (callback != null) {
                    callback.onChange(latestType, getPing());
                }
            }
        });
    }

    /**
     * Drops the callback and detaches both ping listeners but unregisters nothing; the system
     * callback and the receiver stay registered unless unregister was called first.
     */
    public void release() {
        this.context = null;
        this.connectivityManager = null;
        this.networkReceiver = null;
        this.callback = null;
        this.pingRTC = 0;
        this.pingRTMP = 0;
        LiveManager.getInstance().onPingUpdate(null);
        GroupLiveManager.getInstance().liveManager().puller().onPingUpdate(null);
    }

    public void register(final NetCallback callback) {
        this.callback = callback;
        // The same networkCallback instance is passed here and in unregister, which is what lets
        // unregisterNetworkCallback match it.
        getConnectivityManager().registerNetworkCallback(new NetworkRequest.Builder().build(), networkCallback);

        if (networkReceiver == null) {
            networkReceiver = new NetworkReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // On each connectivity broadcast both pings reset to 0, so the ping reported with the new
        // type is 0 until a source reports again.
        networkReceiver.setCallback(new ReceiverCallback() {
            @Override
            public void onChange() {
                NetworkHelper.this.pingRTC = 0;
                NetworkHelper.this.pingRTMP = 0;
                NetworkHelper.this.latestType = NetworkUtil.getType(NetworkHelper.this.context);
                if (callback != null) {
                    callback.onChange(latestType, getPing());
                }
            }
        });
        context.registerReceiver(networkReceiver, filter);
    }

    public void unregister() {
        // Returns early when init never ran or release already cleared the context, since both
        // unregistrations depend on it.
        if (context == null) {
            return;
        }
        getConnectivityManager().unregisterNetworkCallback(networkCallback);
        if (networkReceiver != null && context != null) {
            context.unregisterReceiver(networkReceiver);
        }
    }

    /**
     * Fetched lazily from the application object rather than from the stored context, so it works
     * even before init.
     */
    private ConnectivityManager getConnectivityManager() {
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) OnlineApplication.APPLICATION.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        return connectivityManager;
    }

    /**
     * latestType is updated at once on the calling thread, while delivery is posted. callback and
     * the ping are read only when the runnable runs, so a release in between drops the event.
     */
    private void toProcess(final int type) {
        this.latestType = type;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onChange(type, getPing());
                }
            }
        });
    }

    /**
     * Prefers the RTMP ping whenever it is positive and otherwise falls back to RTC, which may
     * itself be 0. With pingRTMP 0 and pingRTC 80 the result is 80; with pingRTMP 120 it is 120
     * whatever RTC holds.
     */
    private int getPing() {
        if (pingRTMP > 0) {
            LogUtil.d("network", "---- RTMP ----");
            return pingRTMP;
        }
        LogUtil.d("network", "---- RTC ----");
        return pingRTC;
    }

    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            LogUtil.d("network", "---- 网络可用了 ----");
            // Reports 0 for a usable network before its transport is known; a later validated
            // onCapabilitiesChanged replaces it with a transport code.
            toProcess(0);
        }

        @Override
        public void onLost(Network network) {
            super.onLost(network);
            LogUtil.d("network", "---- 网络断开了 ----");
            // onLost and onUnavailable both report -1.
            toProcess(-1);
        }

        @Override
        public void onUnavailable() {
            super.onUnavailable();
            LogUtil.d("network", "---- 网络不可用了 ----");
            toProcess(-1);
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities);
            // Only validated capability changes are reported; unvalidated ones leave latestType at
            // the previous code. Wi-Fi is tested before cellular and ethernet, so a network with
            // several transports reports the first match, and any other transport reports 0 like
            // onAvailable.
            if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    LogUtil.d("network", "---- WIFI ----");
                    toProcess(65536);
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    LogUtil.d("network", "---- 蜂窝网络 ----");
                    toProcess(131072);
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    LogUtil.d("network", "---- 以太网卡 ----");
                    toProcess(262144);
                } else {
                    LogUtil.d("network", "---- 其他网络 ----");
                    toProcess(0);
                }
            }
        }
    };
}
