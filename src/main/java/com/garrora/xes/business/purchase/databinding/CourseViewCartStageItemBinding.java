/*
 * Binds the four views of the course_view_cart_stage_item layout. inflate attaches the layout to a
 * given parent and hands that parent to bind, which looks up each view by ID in a fixed order and
 * throws, naming the first one not found. Only bind creates instances, so each field of an
 * instance is non-null.
 */
package com.garrora.xes.business.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.business.purchase.R;

public final class CourseViewCartStageItemBinding implements ViewBinding {
    private final View rootView;
    public final Space spaceBottom;
    public final TextView tvStageName;
    public final TextView tvStagePrice;
    public final TextView tvStageTime;

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    private CourseViewCartStageItemBinding(View rootView, Space spaceBottom, TextView tvStageName, TextView tvStagePrice, TextView tvStageTime) {
        this.rootView = rootView;
        this.spaceBottom = spaceBottom;
        this.tvStageName = tvStageName;
        this.tvStagePrice = tvStagePrice;
        this.tvStageTime = tvStageTime;
    }

    public static CourseViewCartStageItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent is rejected before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The returned view is discarded and the parent is searched instead, so getRoot returns
        // that parent.
        inflater.inflate(R.layout.course_view_cart_stage_item, parent);
        return bind(parent);
    }

    public static CourseViewCartStageItemBinding bind(View rootView) {
        String missingId;
        // Checked first and cast to androidx.legacy Space. If both spaceBottom and tvStageTime are
        // missing, the message names spaceBottom.
        Space spaceBottom = rootView.findViewById(R.id.spaceBottom);
        if (spaceBottom != null) {
            TextView tvStageName = rootView.findViewById(R.id.tvStageName);
            if (tvStageName != null) {
                TextView tvStagePrice = rootView.findViewById(R.id.tvStagePrice);
                if (tvStagePrice != null) {
                    TextView tvStageTime = rootView.findViewById(R.id.tvStageTime);
                    if (tvStageTime != null) {
                        return new CourseViewCartStageItemBinding(rootView, spaceBottom, tvStageName, tvStagePrice, tvStageTime);
                    }
                    missingId = "tvStageTime";
                } else {
                    missingId = "tvStagePrice";
                }
            } else {
                missingId = "tvStageName";
            }
        } else {
            missingId = "spaceBottom";
        }
        // Reached only after one lookup returned null, with missingId set on that branch.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
