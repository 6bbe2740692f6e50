/*
 * isShow holds the wanted state and is set at once on each call, while the slide catches up;
 * dealAnimView toggles on it.
 */
package com.garrora.xol.newclass.newclassroom.navigation.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Slides a bar in from above its place and out again: hidden, it is [height] px up and GONE.
 */
public class OperateViewTransAnimHolder {
    private static final long DURATION = 300;
    private final View view;
    private final int height;
    private boolean isShow;

    public OperateViewTransAnimHolder(View view, int height) {
        this.view = view;
        this.height = height;
        isShow = view.getVisibility() == View.VISIBLE;
    }

    public boolean isShow() {
        return isShow;
    }

    /** Hides a shown bar and shows a hidden one. */
    public void dealAnimView() {
        if (isShow) {
            hideAnim();
        } else {
            showAnim();
        }
    }

    public void showAnim() {
        isShow = true;
        // Cancelling first stops a running slide, so the new one starts from where the bar is now.
        view.animate().cancel();
        view.setVisibility(View.VISIBLE);
        // The animator keeps its listener between runs, so the hide listener is cleared here.
        view.animate().translationY(0).setDuration(DURATION).setListener(null).start();
    }

    public void hideAnim() {
        isShow = false;
        view.animate().cancel();
        // With a height of 120, the bar slides to translationY -120 over 300 ms.
        view.animate().translationY(-height).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A hide cut short by a show can still end here; isShow is then true, so the bar
                // stays visible.
                if (!isShow) {
                    view.setVisibility(View.GONE);
                }
            }
        }).start();
    }
}
