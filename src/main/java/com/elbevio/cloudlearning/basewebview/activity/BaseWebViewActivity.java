/*
 * Sets the subclass's layout in onCreate and keeps one header map that loadUrl sends with every
 * page request. getWebViewHead rebuilds the map and then runs the getWebViewHeadEnd hook, so a
 * load from the hook carries fresh headers, while loadUrl before any getWebViewHead sends an empty
 * map. onDestroy destroys the web view before the activity's own teardown.
 */
package com.elbevio.cloudlearning.basewebview.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;
import com.elbevio.cloudlearning.bcmpt.net.HttpCommonHeader;
import com.garrora.xes.app.R;

import java.util.HashMap;
import java.util.Map;

/**
 * A screen showing one web page: the layout from {@link #getLayout()} holds the web view (id base_web_view).
 * A subclass hands the page's url to {@link #getWebViewHead(String)}, which makes the request head, and loads
 * the page from {@link #getWebViewHeadEnd()}.
 */
public abstract class BaseWebViewActivity extends AppCompatActivity {
    protected WebView mWebView;

    /** The request headers the page is loaded with: the app's common headers. */
    private final Map<String, String> headers = new HashMap<>();

    protected abstract int getLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // Stays null when the layout lacks base_web_view, and loadUrl then does nothing.
        mWebView = findViewById(R.id.base_web_view);
    }

    /** The head step: the common headers (client id, and the user's token when signed in), then the head end. */
    protected void getWebViewHead(String url) {
        // Clearing first drops values from an earlier call: after sign-out the token is null,
        // putHeader skips it, and the old token is not sent.
        headers.clear();
        putHeader("clientId", HttpCommonHeader.getClientId());
        putHeader("token", ClUserInfo.getInstance().getToken());
        getWebViewHeadEnd();
    }

    private void putHeader(String name, String value) {
        if (!TextUtils.isEmpty(value)) {
            headers.put(name, value);
        }
    }

    protected void getWebViewHeadEnd() {
    }

    /** An empty url loads nothing. */
    protected void loadUrl(String url) {
        if (mWebView != null && !TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url, headers);
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
