/*
 * Binds an ImageView and a RecyclerView from the course_view_cart_stage_list_item layout. inflate
 * attaches the layout to a non-null parent and binds against that parent, and bind looks up
 * ivCheckStatus, then rvStages, throwing with the first missing ID.
 */
package com.garrora.xes.business.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.business.purchase.R;

public final class CourseViewCartStageListItemBinding implements ViewBinding {
    public final ImageView ivCheckStatus;
    private final View rootView;
    public final RecyclerView rvStages;

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    private CourseViewCartStageListItemBinding(View rootView, ImageView ivCheckStatus, RecyclerView rvStages) {
        this.rootView = rootView;
        this.ivCheckStatus = ivCheckStatus;
        this.rvStages = rvStages;
    }

    public static CourseViewCartStageListItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches to parent and ignores the returned view, so getRoot returns the parent.
        inflater.inflate(R.layout.course_view_cart_stage_list_item, parent);
        return bind(parent);
    }

    public static CourseViewCartStageListItemBinding bind(View rootView) {
        String missingId;
        // Checked first: if both views are absent, the message names ivCheckStatus, and rvStages
        // is looked up only once ivCheckStatus is found.
        ImageView ivCheckStatus = rootView.findViewById(R.id.ivCheckStatus);
        if (ivCheckStatus != null) {
            RecyclerView rvStages = rootView.findViewById(R.id.rvStages);
            if (rvStages != null) {
                return new CourseViewCartStageListItemBinding(rootView, ivCheckStatus, rvStages);
            }
            missingId = "rvStages";
        } else {
            missingId = "ivCheckStatus";
        }
        // The ID in the message is a literal, not read from the resources.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
