/*
 * One answer crossing the bridge, either from the page or to it.
 */
package com.garrora.xes.app.resource.widget.webview.jsbridge;

/** Carries an answer across the bridge. */
public interface CallBackFunction {
    void onCallBack(String data);
}
