/*
 * Holds typed references to one item_user_center_customer_list row: an icon, a title and a badge
 * text inside a LinearLayout root. inflate creates the row from the layout, and bind resolves the
 * three children into final fields or throws, naming the first one absent.
 */
package com.garrora.xes.business.ucenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.business.ucenter.R;

public final class ItemUserCenterCustomerListBinding implements ViewBinding {
  /**
   * The row's outermost view, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserCenterIcon;

  @NonNull
  public final TextView tvUserCenterBadgeView;

  @NonNull
  public final TextView tvUserCenterIconTitle;

  private ItemUserCenterCustomerListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUserCenterIcon, @NonNull TextView tvUserCenterBadgeView,
      @NonNull TextView tvUserCenterIconTitle) {
    this.rootView = rootView;
    this.ivUserCenterIcon = ivUserCenterIcon;
    this.tvUserCenterBadgeView = tvUserCenterBadgeView;
    this.tvUserCenterIconTitle = tvUserCenterIconTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserCenterCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and attaches by hand only when attachToParent is true, which then
   * needs a non-null parent.
   */
  @NonNull
  public static ItemUserCenterCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_center_customer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks icon, badge, then title; if only tv_user_center_badgeView is absent, the message ends
   * with "tvUserCenterBadgeView". The root is cast to LinearLayout, so it must be one.
   */
  @NonNull
  public static ItemUserCenterCustomerListBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "ivUserCenterIcon";
      ImageView ivUserCenterIcon = rootView.findViewById(R.id.iv_user_center_icon);
      if (ivUserCenterIcon == null) {
        break missingId;
      }

      missingId = "tvUserCenterBadgeView";
      TextView tvUserCenterBadgeView = rootView.findViewById(R.id.tv_user_center_badgeView);
      if (tvUserCenterBadgeView == null) {
        break missingId;
      }

      missingId = "tvUserCenterIconTitle";
      TextView tvUserCenterIconTitle = rootView.findViewById(R.id.tv_user_center_icon_title);
      if (tvUserCenterIconTitle == null) {
        break missingId;
      }

      // All three lookups succeeded; the constructor only stores them.
      return new ItemUserCenterCustomerListBinding((LinearLayout) rootView, ivUserCenterIcon,
          tvUserCenterBadgeView, tvUserCenterIconTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
