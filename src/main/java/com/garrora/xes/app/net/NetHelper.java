/*
 * Builds server API services and runs their calls. The shared Retrofit is rebuilt only when the
 * stored base URL has changed since the last create, so services made earlier keep the old
 * address. All services use one OkHttp client and the shared Gson.
 */
package com.garrora.xes.app.net;

import android.text.TextUtils;

import com.elbevio.business.net.NetSubscriber;
import com.elbevio.business.net.exception.RxUtil;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;

import io.reactivex.Flowable;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's way to its server: Retrofit services over one OkHttp client, at the base URL of the one setting
 * {@link #KEY_BASE_URL} (the app's preferences), read again for every service made.
 */
public class NetHelper {
    public static final String KEY_BASE_URL = "server_base_url";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";
    private static final NetHelper INSTANCE = new NetHelper();

    private final OkHttpClient client = new OkHttpClient();
    private Retrofit retrofit;

    public static NetHelper getInstance() {
        return INSTANCE;
    }

    public String getBaseUrl() {
        String url = PreferenceUtil.getStr(KEY_BASE_URL);
        // A missing or empty setting falls back to the default.
        return TextUtils.isEmpty(url) ? DEFAULT_BASE_URL : url;
    }

    /**
     * Synchronized so that checking and rebuilding the shared retrofit field cannot interleave
     * between threads.
     */
    public synchronized <T> T create(Class<T> service) {
        // HttpUrl.get throws on a malformed URL, and Retrofit also rejects a base whose path does
        // not end in a slash.
        HttpUrl base = HttpUrl.get(getBaseUrl());
        if (retrofit == null || !retrofit.baseUrl().equals(base)) {
            retrofit = new Retrofit.Builder().baseUrl(base).client(client)
                    .addConverterFactory(GsonConverterFactory.create(GsonUtil.gson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        }
        return retrofit.create(service);
    }

    /** Makes the call on the io threads and hands its answer to [subscriber] on the main thread. */
    public <T> void request(Flowable<T> call, NetSubscriber<T> subscriber) {
        call.compose(RxUtil.<T>rxSchedulerHelper()).subscribe(subscriber);
    }
}
