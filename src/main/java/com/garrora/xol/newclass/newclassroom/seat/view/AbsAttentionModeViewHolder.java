/*
 * Toggles visibility among the container's children rather than removing any, so the seats keep
 * their state while hidden.
 */
package com.garrora.xol.newclass.newclassroom.seat.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

/**
 * Attention mode: while the teacher holds the class's attention, the seats give way to the
 * subclass's attention view.
 */
public abstract class AbsAttentionModeViewHolder {
    protected final FragmentActivity mActivity;
    protected final SeatsContainer seatsContainer;
    private View attentionView;

    public AbsAttentionModeViewHolder(FragmentActivity activity, SeatsContainer seatsContainer) {
        this.mActivity = activity;
        this.seatsContainer = seatsContainer;
    }

    public void setAttentionMode(boolean on) {
        // Made on the first call, whichever mode is asked, and added last so it sits over the
        // seats.
        if (attentionView == null) {
            attentionView = createAttentionView();
            seatsContainer.addView(attentionView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        for (int i = 0; i < seatsContainer.getChildCount(); i++) {
            View child = seatsContainer.getChildAt(i);
            // With on true, only the attention view is VISIBLE and every other child GONE; with
            // false this flips, so all the others show again.
            child.setVisibility((child == attentionView) == on ? View.VISIBLE : View.GONE);
        }
    }

    protected abstract View createAttentionView();
}
