/*
 * Carries JSON calls both ways between the app and its page. The page's send call is posted to the
 * main thread. There handleMessageFromPage either hands an answer to the callback that callHandler
 * stored under its id, or runs the handler registered for the name with a function that answers
 * under the page's callbackId. Every outgoing message goes through sendToPage.
 */
package com.garrora.xes.app.resource.widget.webview.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView the page and the app call each other through, by handler name. Each message is one JSON object:
 * a call {"handlerName", "data", "callbackId"} (callbackId only when an answer is wanted) or an answer
 * {"responseId", "responseData"}. The page sends with {@code window.XesBridge.send(json)}; the app delivers
 * to the page's {@code window.xesBridgeReceive(message)}.
 */
public class BridgeWebView extends WebView {
    private static final String TAG = "BridgeWebView";

    /**
     * Holds one handler per name; registering a name again replaces the earlier handler.
     */
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    /**
     * Callbacks waiting for the page's answer, keyed by the id sent with the call; each one is
     * removed when its answer arrives.
     */
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Counts up, so the ids run native_1, native_2 and so on within one view.
     */
    private int lastCallbackId;

    public BridgeWebView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // The page sees this object as window.XesBridge; only the @JavascriptInterface method send
        // is callable from there.
        addJavascriptInterface(this, "XesBridge");
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    /** Calls the page's handler; {@code callback} gets the page's answer. */
    public void callHandler(String handlerName, String data, CallBackFunction callback) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName).put("data", data);
            if (callback != null) {
                String id = "native_" + (++lastCallbackId);
                callbacks.put(id, callback);
                message.put("callbackId", id);
            }
        } catch (JSONException e) {
            Log.e(TAG, "callHandler " + handlerName, e);
            return;
        }
        sendToPage(message);
    }

    /** The page's entry point; a JavaScript call arrives on the bridge's thread and is handled on the main one. */
    @JavascriptInterface
    public void send(String json) {
        mainHandler.post(() -> handleMessageFromPage(json));
    }

    private void handleMessageFromPage(String json) {
        try {
            JSONObject message = new JSONObject(json);
            if (message.has("responseId")) {
                // remove lets each answer be used only once; an unknown or repeated id finds
                // nothing, and the answer is dropped.
                CallBackFunction callback = callbacks.remove(message.getString("responseId"));
                if (callback != null) {
                    callback.onCallBack(message.optString("responseData", null));
                }
                return;
            }
            String name = message.optString("handlerName");
            BridgeHandler handler = handlers.get(name);
            if (handler == null) {
                Log.w(TAG, "no handler for " + name);
                return;
            }
            String callbackId = message.optString("callbackId", null);
            // For {"handlerName":"share","data":"x","callbackId":"c1"}, the share handler gets "x"
            // and a function that sends {"responseId":"c1","responseData":answer}. Without a
            // callbackId it gets null.
            handler.handler(message.optString("data", null), callbackId == null ? null : data -> {
                try {
                    sendToPage(new JSONObject().put("responseId", callbackId).put("responseData", data));
                } catch (JSONException e) {
                    Log.e(TAG, "answer " + name, e);
                }
            });
        } catch (JSONException e) {
            Log.e(TAG, "bad message from page: " + json, e);
        }
    }

    private void sendToPage(JSONObject message) {
        // The message's JSON text goes into the script as an object literal, and the guard skips
        // the call when the page has not defined its receiver.
        String script = "window.xesBridgeReceive && window.xesBridgeReceive(" + message + ")";
        // WebView calls must run on the main thread, so an answer from a handler running on
        // another thread is posted there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> evaluateJavascript(script, null));
        }
    }
}
