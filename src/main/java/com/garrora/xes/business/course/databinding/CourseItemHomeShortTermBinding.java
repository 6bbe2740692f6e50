/*
 * Holds references to the five identified child views of an inflated ConstraintLayout item, so
 * callers reach them without repeated lookups. inflate builds the tree from the
 * course_item_home_short_term layout and hands its root to bind. bind looks up each view by id in
 * a fixed order and either constructs the instance or throws naming the first view missing.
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

public final class CourseItemHomeShortTermBinding implements ViewBinding {
  /**
   * The root passed to bind, returned by getRoot; it is cast rather than looked up.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found under the cardRoot id. findViewById also checks the root itself, so
   * this equals getRoot only if the root carries that id.
   */
  @NonNull
  public final ConstraintLayout cardRoot;

  @NonNull
  public final NoTouchRecyclerView rvItemShortTeachers;

  @NonNull
  public final TextView tvItemShortContent;

  @NonNull
  public final TextView tvItemShortPrice;

  @NonNull
  public final TextView tvItemShortTitle;

  private CourseItemHomeShortTermBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardRoot, @NonNull NoTouchRecyclerView rvItemShortTeachers,
      @NonNull TextView tvItemShortContent, @NonNull TextView tvItemShortPrice,
      @NonNull TextView tvItemShortTitle) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.rvItemShortTeachers = rvItemShortTeachers;
    this.tvItemShortContent = tvItemShortContent;
    this.tvItemShortPrice = tvItemShortPrice;
    this.tvItemShortTitle = tvItemShortTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemHomeShortTermBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and has no parent-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemHomeShortTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so that bind receives the layout's root and not the parent. A true
    // attachToParent adds the root through addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.course_item_home_short_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemHomeShortTermBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The first null lookup breaks to the throw, and later views are not searched. For example, if
    // cardRoot is missing, the message names cardRoot whatever else is absent.
    missingId: {
      id = R.id.cardRoot;
      // Assigning to ConstraintLayout casts the result, so a view of another type under this id
      // throws ClassCastException.
      ConstraintLayout cardRoot = rootView.findViewById(id);
      if (cardRoot == null) {
        missingId = "cardRoot";
        break missingId;
      }

      id = R.id.rvItemShortTeachers;
      NoTouchRecyclerView rvItemShortTeachers = rootView.findViewById(id);
      if (rvItemShortTeachers == null) {
        missingId = "rvItemShortTeachers";
        break missingId;
      }

      id = R.id.tvItemShortContent;
      TextView tvItemShortContent = rootView.findViewById(id);
      if (tvItemShortContent == null) {
        missingId = "tvItemShortContent";
        break missingId;
      }

      id = R.id.tvItemShortPrice;
      TextView tvItemShortPrice = rootView.findViewById(id);
      if (tvItemShortPrice == null) {
        missingId = "tvItemShortPrice";
        break missingId;
      }

      id = R.id.tvItemShortTitle;
      TextView tvItemShortTitle = rootView.findViewById(id);
      if (tvItemShortTitle == null) {
        missingId = "tvItemShortTitle";
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new CourseItemHomeShortTermBinding((ConstraintLayout) rootView, cardRoot,
          rvItemShortTeachers, tvItemShortContent, tvItemShortPrice, tvItemShortTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
