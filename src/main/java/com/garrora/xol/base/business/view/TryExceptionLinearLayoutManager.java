/*
 * Wraps LinearLayoutManager's layout pass in a catch for IndexOutOfBoundsException, logging it
 * under TryExceptionLLM instead of letting it crash the app.
 */
package com.garrora.xol.base.business.view;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager whose layout pass survives a list changed under it (RecyclerView's
 * "Inconsistency detected" IndexOutOfBoundsException): the pass is dropped and the next one runs.
 */
public class TryExceptionLinearLayoutManager extends LinearLayoutManager {

    public TryExceptionLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("TryExceptionLLM", "layout dropped", e);
        }
    }
}
