/*
 * Binds the five child views of a two-course home item layout to typed fields. inflate creates the
 * layout and passes its root to bind. bind looks up each id in order and constructs the object
 * only if every view exists, throwing on the first that does not.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.business.course.R;
import com.garrora.xes.business.course.widget.RoundImageView;

public final class CourseHomeItemTwoCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivImage;

  /**
   * This Space is androidx.legacy.widget.Space, not android.widget.Space. The view with R.id.space
   * must be of that class or a subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private CourseHomeItemTwoCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivImage, @NonNull Space space, @NonNull TextView tvDesc,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.space = space;
    this.tvDesc = tvDesc;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseHomeItemTwoCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseHomeItemTwoCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned root, not the parent, goes to bind. addView below
    // attaches it only on request.
    View root = inflater.inflate(R.layout.course_home_item_two_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseHomeItemTwoCourseBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported if its view turns out to be missing.
    String missingId;
    // The first null lookup breaks out to the throw, so later views are never searched. With
    // iv_image absent, the message names ivImage even if tv_title is missing too.
    missingId: {
      missingId = "ivImage";
      RoundImageView ivImage = (RoundImageView) rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      missingId = "space";
      Space space = (Space) rootView.findViewById(R.id.space);
      if (space == null) {
        break missingId;
      }

      missingId = "tvDesc";
      TextView tvDesc = (TextView) rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      missingId = "tvPrice";
      TextView tvPrice = (TextView) rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, but the root must still be a ConstraintLayout
      // for this cast.
      return new CourseHomeItemTwoCourseBinding((ConstraintLayout) rootView, ivImage, space, tvDesc,
          tvPrice, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
