/*
 * Base activity that wires a presenter to a status layout holding loading, error and content
 * states. onCreate fixes the order: intent, content view, presenter, setup, listeners. BaseView
 * calls switch the status layout, and onDestroy detaches the presenter.
 */
package com.garrora.xes.app.resource.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;

/**
 * A screen with a presenter: reads its Intent, shows the layout of {@link #getLayout()} in a
 * {@link MultipleStatusLayout} (the layout's own root where it is one), makes the presenter, then runs
 * {@link #initEventAndData()} and {@link #setListener()}. The presenter is let go when the screen ends.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    /**
     * Null until initInject returns in onCreate.
     */
    protected P mPresenter;
    private MultipleStatusLayout statusLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read first, so getLayout and initInject may depend on the extras.
        onPrepareIntent(getIntent());
        // Inflated with no parent, so the root's own layout params are dropped.
        statusLayout = MultipleStatusLayout.wrap(LayoutInflater.from(this).inflate(getLayout(), null));
        setContentView(statusLayout);
        // Made after setContentView, so it may touch views, and before initEventAndData, which may
        // use it.
        mPresenter = initInject();
        initEventAndData();
        setListener();
    }

    protected abstract P initInject();

    protected abstract int getLayout();

    protected void onPrepareIntent(Intent intent) {
    }

    protected abstract void initEventAndData();

    protected void setListener() {
    }

    /** Lays the content under a transparent status bar. */
    protected void setFullScreen(boolean fullScreen) {
        if (fullScreen) {
            // This flag lets the status bar colour take effect; the layout flags then draw content
            // beneath the bar with stable insets.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            // Clears every system UI flag, so content lays out below the status bar again.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    /** Shows or hides the window's title bar (the theme's action bar, where it has one). */
    protected void setHasToolBar(boolean hasToolBar) {
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            if (hasToolBar) {
                bar.show();
            } else {
                bar.hide();
            }
        }
    }

    @Override
    public void showLoading(String message) {
        // The status layout exists only once onCreate has run.
        statusLayout.showLoading(message);
    }

    @Override
    public void showError(String message, int imageRes, String button, View.OnClickListener retry) {
        statusLayout.showError(message, imageRes, button, retry);
    }

    @Override
    public void stateMain() {
        statusLayout.showContent();
    }

    @Override
    protected void onDestroy() {
        // A null presenter from initInject is tolerated; detaching comes before the activity's own
        // teardown.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
