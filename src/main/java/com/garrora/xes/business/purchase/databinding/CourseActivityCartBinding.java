/*
 * Looks up the cart screen's four child views by id and keeps them together with the root in one
 * object. inflate creates the layout and passes it to bind. bind finds each view in turn and
 * either builds the binding or throws, naming the first id it could not find. The root must be a
 * LinearLayout, since bind casts it.
 */
package com.garrora.xes.business.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.garrora.xes.business.purchase.R;

/** Typed view references for R.layout.course_activity_cart. */
public final class CourseActivityCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout llCart;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDiscount;

  private CourseActivityCartBinding(@NonNull LinearLayout rootView, @NonNull EmptyView emptyView,
      @NonNull LinearLayout llCart, @NonNull TextView tvAmount, @NonNull TextView tvDiscount) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.llCart = llCart;
    this.tvAmount = tvAmount;
    this.tvDiscount = tvDiscount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not applied and the caller must
    // attach the root itself.
    return bind(inflater.inflate(R.layout.course_activity_cart, null, false));
  }

  @NonNull
  public static CourseActivityCartBinding bind(@NonNull View rootView) {
    String missingId;
    // Each break leaves missingId naming the view just looked for, so a layout without tvAmount
    // fails with that name.
    missingId: {
      missingId = "emptyView";
      EmptyView emptyView = rootView.findViewById(R.id.emptyView);
      if (emptyView == null) {
        break missingId;
      }

      missingId = "llCart";
      LinearLayout llCart = rootView.findViewById(R.id.llCart);
      if (llCart == null) {
        break missingId;
      }

      missingId = "tvAmount";
      TextView tvAmount = rootView.findViewById(R.id.tvAmount);
      if (tvAmount == null) {
        break missingId;
      }

      missingId = "tvDiscount";
      TextView tvDiscount = rootView.findViewById(R.id.tvDiscount);
      if (tvDiscount == null) {
        break missingId;
      }

      return new CourseActivityCartBinding((LinearLayout) rootView, emptyView, llCart, tvAmount,
          tvDiscount);
    }
    // Reached only through a break; when every view is found, the method returns above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
