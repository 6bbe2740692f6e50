/*
 * Binds the three views of the course floor layout to typed fields: a HomeCourseFloorView, a title
 * TextView and a background View. inflate builds the layout and passes its root to bind. bind
 * looks up each id in order and throws on the first one that is absent, so an instance exists only
 * when all three were found.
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

import com.garrora.xes.business.course.R;
import com.garrora.xes.business.course.mvvm.home.view.HomeCourseFloorView;

public final class CourseHomeFloorCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HomeCourseFloorView courseFloorView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBg;

  private CourseHomeFloorCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeCourseFloorView courseFloorView, @NonNull TextView tvTitle, @NonNull View vBg) {
    this.rootView = rootView;
    this.courseFloorView = courseFloorView;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseHomeFloorCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseHomeFloorCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind sees the layout root rather than the parent. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.course_home_floor_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseHomeFloorCourseBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported if its view turns out to be missing.
    String missingId;
    // Lookup order decides the reported name. If course_floor_view and tv_title are both absent,
    // the message names courseFloorView.
    missingId: {
      missingId = "courseFloorView";
      HomeCourseFloorView courseFloorView =
          (HomeCourseFloorView) rootView.findViewById(R.id.course_floor_view);
      if (courseFloorView == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "vBg";
      // A plain View needs no cast, so this lookup can fail only through absence.
      View vBg = rootView.findViewById(R.id.vBg);
      if (vBg == null) {
        break missingId;
      }

      return new CourseHomeFloorCourseBinding((ConstraintLayout) rootView, courseFloorView, tvTitle,
          vBg);
    }
    // The missing view is reported as a NullPointerException, so callers that want to handle an
    // absent view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
