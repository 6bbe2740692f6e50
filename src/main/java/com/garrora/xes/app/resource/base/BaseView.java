/*
 * The three states a screen switches among; BaseMvpActivity implements each by switching its
 * status layout.
 */
package com.garrora.xes.app.resource.base;

import android.view.View;

/** What a presenter may ask of its screen: a loading state, an error state with a retry, the content. */
public interface BaseView {
    void showLoading(String message);

    void showError(String message, int imageRes, String button, View.OnClickListener retry);

    void stateMain();
}
