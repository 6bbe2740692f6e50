/*
 * Holds references to the four identified child views of an inflated ConstraintLayout item, so
 * callers reach them without repeated lookups. inflate builds the tree from the
 * course_item_home_long_term layout and hands its root to bind. bind looks up each view by id in
 * declaration order and either constructs the instance or throws naming the first view that is
 * missing.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.app.common.ktx.widget.NoTouchRecyclerView;
import com.garrora.xes.business.course.R;

public final class CourseItemHomeLongTermBinding implements ViewBinding {
  /**
   * The root passed to bind, returned by getRoot. It is not looked up by id; bind only casts it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoTouchRecyclerView rvItemHomeLongTeachers;

  @NonNull
  public final TextView tvItemHomeLongDesc;

  @NonNull
  public final TextView tvItemHomeLongPrice;

  @NonNull
  public final TextView tvItemHomeLongTitle;

  private CourseItemHomeLongTermBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoTouchRecyclerView rvItemHomeLongTeachers,
      @NonNull TextView tvItemHomeLongDesc, @NonNull TextView tvItemHomeLongPrice,
      @NonNull TextView tvItemHomeLongTitle) {
    this.rootView = rootView;
    this.rvItemHomeLongTeachers = rvItemHomeLongTeachers;
    this.tvItemHomeLongDesc = tvItemHomeLongDesc;
    this.tvItemHomeLongPrice = tvItemHomeLongPrice;
    this.tvItemHomeLongTitle = tvItemHomeLongTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemHomeLongTermBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no layout params built
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemHomeLongTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that bind receives the layout's own root rather than the parent. When
    // attachToParent is true, the root is added by addView instead, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.course_item_home_long_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemHomeLongTermBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Any null lookup breaks out to the throw, and the block returns only if all four lookups
    // succeed. For example, a layout lacking both tvItemHomeLongDesc and tvItemHomeLongTitle
    // reports only tvItemHomeLongDesc, because that one is checked first.
    missingId: {
      id = R.id.rvItemHomeLongTeachers;
      // Assigning to the narrower type casts the result, so a view of another type under this id
      // throws ClassCastException.
      NoTouchRecyclerView rvItemHomeLongTeachers = rootView.findViewById(id);
      if (rvItemHomeLongTeachers == null) {
        missingId = "rvItemHomeLongTeachers";
        break missingId;
      }

      id = R.id.tvItemHomeLongDesc;
      TextView tvItemHomeLongDesc = rootView.findViewById(id);
      if (tvItemHomeLongDesc == null) {
        missingId = "tvItemHomeLongDesc";
        break missingId;
      }

      id = R.id.tvItemHomeLongPrice;
      TextView tvItemHomeLongPrice = rootView.findViewById(id);
      if (tvItemHomeLongPrice == null) {
        missingId = "tvItemHomeLongPrice";
        break missingId;
      }

      id = R.id.tvItemHomeLongTitle;
      TextView tvItemHomeLongTitle = rootView.findViewById(id);
      if (tvItemHomeLongTitle == null) {
        missingId = "tvItemHomeLongTitle";
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new CourseItemHomeLongTermBinding((ConstraintLayout) rootView,
          rvItemHomeLongTeachers, tvItemHomeLongDesc, tvItemHomeLongPrice,
          tvItemHomeLongTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
