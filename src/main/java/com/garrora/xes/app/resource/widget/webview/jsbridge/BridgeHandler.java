package com.garrora.xes.app.resource.widget.webview.jsbridge;

/** Native code the page calls by name (see {@link BridgeWebView#registerHandler}). */
public interface BridgeHandler {
    /** @param function answers the page; null when the page asked for no answer */
    void handler(String data, CallBackFunction function);
}
