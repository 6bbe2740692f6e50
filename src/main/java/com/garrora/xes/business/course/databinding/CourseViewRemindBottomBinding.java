/*
 * Binds the remind bottom layout to typed references for two image views, a text view and a line
 * view. inflate adds the layout's content to a required parent and binds that parent, while bind
 * works on any hierarchy that contains the views. The views are looked up in order, and the first
 * missing one causes a NullPointerException with its name.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.business.course.R;

public final class CourseViewRemindBottomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Declared as ImageView, so the view with this ID must be an ImageView for the lookup's cast to
   * succeed.
   */
  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final ImageView tvEnter;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final View vLine;

  private CourseViewRemindBottomBinding(@NonNull View rootView, @NonNull ImageView tvClose,
      @NonNull ImageView tvEnter, @NonNull TextView tvIntroduce, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvEnter = tvEnter;
    this.tvIntroduce = tvIntroduce;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified parent {@link android.view.ViewGroup}.
   */
  @NonNull
  public static CourseViewRemindBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is caught here explicitly.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content is attached to parent, and the inflater's return value is not kept.
    inflater.inflate(R.layout.course_view_remind_bottom, parent);
    // bind searches parent's whole subtree, so existing views with the same IDs could be matched
    // first.
    return bind(parent);
  }

  /**
   * Bind an existing view hierarchy to the given layout resource.
   */
  @NonNull
  public static CourseViewRemindBottomBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "tvClose";
      ImageView tvClose = rootView.findViewById(R.id.tvClose);
      if (tvClose == null) {
        break missingId;
      }

      missingId = "tvEnter";
      ImageView tvEnter = rootView.findViewById(R.id.tvEnter);
      if (tvEnter == null) {
        break missingId;
      }

      missingId = "tvIntroduce";
      TextView tvIntroduce = rootView.findViewById(R.id.tvIntroduce);
      if (tvIntroduce == null) {
        break missingId;
      }

      missingId = "vLine";
      View vLine = rootView.findViewById(R.id.vLine);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view. For example, if vLine is absent, the
      // message instead reads "Missing required view with ID: vLine".
      return new CourseViewRemindBottomBinding(rootView, tvClose, tvEnter, tvIntroduce, vLine);
    }
    // missingId holds the name of the view whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
