/*
 * Static bridge helpers with no state of their own. One registers a handler that answers the page
 * with a JSON string; the other hides the status bar through the window's insets controller and
 * acknowledges with an empty object.
 */
package com.elbevio.cloudlearning.basewebview.util;

import android.app.Activity;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.elbevio.cloudlearning.basewebview.bean.ExtendInfo;
import com.garrora.xes.app.common.utils.AppUtils;
import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebView;
import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction;

import org.json.JSONException;
import org.json.JSONObject;

/** What a page asks of the app through the bridge. */
public final class JsInvokeNativeUtil {
    private JsInvokeNativeUtil() {
    }

    /** Lets the page ask for the app's info (handler xesApp_business_getNativeInfo): the screen's type and extra info. */
    public static void nativeInfoRegister(BridgeWebView webView, ExtendInfo extendInfo, int type, Activity activity) {
        // The lambda keeps activity, type and extendInfo from registration, so every request from
        // the page gets the same type and extra info.
        webView.registerHandler("xesApp_business_getNativeInfo", (data, function) -> {
            if (function == null) {
                return;
            }
            try {
                // org.json removes a key put with a null value, so without extra info the answer
                // holds only packageName, versionName and type.
                function.onCallBack(new JSONObject()
                        .put("packageName", activity.getPackageName())
                        .put("versionName", AppUtils.getAppVersionName(activity))
                        .put("type", type)
                        .put("extendInfo", extendInfo == null ? null : extendInfo.getExtend())
                        .toString());
            } catch (JSONException e) {
                // The page still gets an answer, an empty object.
                function.onCallBack("{}");
            }
        });
    }

    /** Hides the status bar over the page; answers {@code function} when the page asked. */
    public static void nativeHiddenStatusBar(Activity activity, BridgeWebView webView, CallBackFunction function) {
        new WindowInsetsControllerCompat(activity.getWindow(), webView).hide(WindowInsetsCompat.Type.statusBars());
        if (function != null) {
            function.onCallBack("{}");
        }
    }
}
