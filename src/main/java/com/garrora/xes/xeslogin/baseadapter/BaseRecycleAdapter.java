/*
 * Backs a RecyclerView with a raw List whose rows all use one layout. onCreateViewHolder inflates
 * getLayoutId() and hands the view to the subclass's getViewholder. onBindViewHolder then passes
 * each row's item and position to bindItemView.
 */
package com.garrora.xes.xeslogin.baseadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** A list of rows of one layout ({@link #getLayoutId()}), each bound by {@link #bindItemView}. */
public abstract class BaseRecycleAdapter extends RecyclerView.Adapter<BaseRecycleAdapter.BaseHolder> {
    protected Context mContext;
    protected List mList;

    public BaseRecycleAdapter(Context context, List list) {
        mContext = context;
        mList = list;
    }

    protected abstract BaseHolder getViewholder(View view);

    protected abstract int getLayoutId();

    protected abstract void bindItemView(BaseHolder holder, Object item, int pos);

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself, while the parent
        // still supplies the layout params.
        return getViewholder(LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        bindItemView(holder, mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder, which indexes mList, is then never
        // called.
        return mList == null ? 0 : mList.size();
    }

    public static class BaseHolder extends RecyclerView.ViewHolder {
        public BaseHolder(View itemView) {
            super(itemView);
        }
    }
}
