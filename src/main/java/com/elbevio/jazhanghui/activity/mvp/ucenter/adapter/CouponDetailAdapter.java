/*
 * Feeds a RecyclerView from a list the adapter owns; each holder finds its two text views once,
 * and binding only sets their text.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.ktx.utils.SymbolUtils;
import com.garrora.xes.business.ucenter.R;
import com.garrora.xes.business.ucenter.model.PYCouponDetail;

import java.util.ArrayList;
import java.util.List;

/** The rows of one coupon section: each row's title and price. */
public class CouponDetailAdapter extends RecyclerView.Adapter<CouponDetailAdapter.Holder> {
    private final List<PYCouponDetail.DetailBean> data = new ArrayList<>();

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView price;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_coupon_detail_item_title);
            price = view.findViewById(R.id.tv_coupon_detail_item_price);
        }
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list don't show until
     * the next call; null empties it.
     */
    public void setData(List<PYCouponDetail.DetailBean> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // Redraws every row, since no per-item changes are tracked.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent only
        // supplies layout params.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ucenter_item_coupon_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PYCouponDetail.DetailBean item = data.get(position);
        holder.title.setText(item.getTitle());
        // Shows the label from SymbolUtils directly followed by the price as text.
        holder.price.setText(SymbolUtils.priceLabel() + item.getPrice());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
