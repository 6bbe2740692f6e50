/*
 * Routes each Api call through request, which enqueues it, unwraps the {code, msg, data} envelope
 * and reports one outcome to the subscriber by posting to the main looper. Every failure path (an
 * HTTP error, an empty body, a non-zero code or JSON that does not parse) ends in onFailure. The
 * subscriber then sees onErr with that exception.
 */
package com.garrora.xol.base.business.http;

import android.os.Handler;
import android.os.Looper;

import com.garrora.xes.app.net.NetHelper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The classroom's server calls, through the app's network layer (NetHelper, the setting
 * server_base_url). The server answers {code, msg, data}: code 0 hands data on as text, any other
 * code or a failed call is an error.
 */
public class AnyNetWorkManager {

    public interface Api {
        @POST("/backstage/xol/interaction/v1/answer")
        Call<ResponseBody> sendAnswerMsg(@Body JsonObject body);

        @POST("/backstage/xol/interaction/v1/informationCollect/commit")
        Call<ResponseBody> informationCollectCommit(@Body JsonObject body);

        @POST("/backstage/xol/interaction/v1/informationCollect/revert")
        Call<ResponseBody> informationCollectRevertInteractMsg();
    }

    private static final AnyNetWorkManager INSTANCE = new AnyNetWorkManager();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static AnyNetWorkManager getInstance() {
        return INSTANCE;
    }

    public Api getApi() {
        return NetHelper.getInstance().create(Api.class);
    }

    public void request(Call<ResponseBody> call, CustomResourceSubscriber<String> subscriber) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (!response.isSuccessful() || response.body() == null) {
                        // An unsuccessful status or a missing body becomes an IOException, so it
                        // joins the same failure path as a bad envelope.
                        throw new IOException("HTTP " + response.code());
                    }
                    JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
                    // A missing code field makes get return null and the call throw, and the catch
                    // routes that to onErr as well.
                    if (answer.get("code").getAsInt() != 0) {
                        throw new IOException(answer.get("msg").getAsString());
                    }
                    JsonElement data = answer.get("data");
                    // Example: data "ok" gives ok, data {"a":1} gives {"a":1}, and missing or null
                    // data gives the empty string.
                    String text = data == null || data.isJsonNull() ? ""
                            : data.isJsonPrimitive() ? data.getAsString() : data.toString();
                    // Posting runs subscriber code on the main looper, whatever thread Retrofit
                    // calls back on. It also runs outside the try, so an exception thrown by
                    // onResponse does not turn into onErr.
                    mainHandler.post(() -> subscriber.onResponse(text));
                } catch (Exception e) {
                    onFailure(call, e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mainHandler.post(() -> subscriber.onErr(t));
            }
        });
    }
}
