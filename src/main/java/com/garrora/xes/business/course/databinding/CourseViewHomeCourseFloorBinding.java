/*
 * Binds the course floor layout of the home screen, whose root is a ConstraintLayout, to typed
 * references for its loading views, list and more-text. inflate creates a fresh root, attaches it
 * to parent only on request, and passes it to bind. bind requires every view to be present and
 * otherwise throws with the missing view's name.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.business.course.R;

/**
 * getRoot returns the ConstraintLayout type rather than View, because bind casts the root it
 * receives.
 */
public final class CourseViewHomeCourseFloorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final TextView tvMore;

  private CourseViewHomeCourseFloorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLoading, @NonNull LinearLayout llLoading,
      @NonNull RecyclerView rvCourse, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.llLoading = llLoading;
    this.rvCourse = rvCourse;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseViewHomeCourseFloorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating a detached root: with no parent, no layout params come from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseViewHomeCourseFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent without
    // adding the root yet.
    View root = inflater.inflate(R.layout.course_view_home_course_floor, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseViewHomeCourseFloorBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "ivLoading";
      // The resource IDs here are snake_case while missingId holds the field name, so a missing
      // iv_loading is reported as "ivLoading".
      ImageView ivLoading = rootView.findViewById(R.id.iv_loading);
      if (ivLoading == null) {
        break missingId;
      }

      missingId = "llLoading";
      LinearLayout llLoading = rootView.findViewById(R.id.ll_loading);
      if (llLoading == null) {
        break missingId;
      }

      missingId = "rvCourse";
      RecyclerView rvCourse = rootView.findViewById(R.id.rv_course);
      if (rvCourse == null) {
        break missingId;
      }

      missingId = "tvMore";
      TextView tvMore = rootView.findViewById(R.id.tv_more);
      if (tvMore == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException after all
      // lookups have succeeded.
      return new CourseViewHomeCourseFloorBinding((ConstraintLayout) rootView, ivLoading,
          llLoading, rvCourse, tvMore);
    }
    // Reached only through a break, naming the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
