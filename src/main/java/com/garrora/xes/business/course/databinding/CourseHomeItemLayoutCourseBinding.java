/*
 * Wraps one inflated course-home item so callers reach its views as typed fields instead of
 * repeating findViewById. bind is the only way in. It searches the given view and its children for
 * each required id, in field order, and stops at the first one that is missing. Otherwise it
 * passes the root and the four views to the private constructor. getRoot returns that same root,
 * which the owner adds to the screen or to a list holder. The fields are final, so one binding
 * always stands for one inflation.
 */
package com.garrora.xes.business.course.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.garrora.xes.app.resource.widget.roundlayout.GeneralRoundConstraintLayout;
import com.garrora.xes.business.course.R;

/** Typed views of R.layout.course_home_item_layout_course; rootView, ivHomeCourseFrame, emptyHomeCourseGroup, rvHomeCourseGroup are looked up by id in bind. */
public final class CourseHomeItemLayoutCourseBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to GeneralRoundConstraintLayout. If the layout's root
   * itself carries the id rootView, findViewById returns the root, and this field and rootView are
   * the same object.
   */
  @NonNull
  private final GeneralRoundConstraintLayout root;
  @NonNull
  public final GeneralRoundConstraintLayout rootView;
  @NonNull
  public final ImageView ivHomeCourseFrame;
  @NonNull
  public final EmptyView emptyHomeCourseGroup;
  @NonNull
  public final RecyclerView rvHomeCourseGroup;

  private CourseHomeItemLayoutCourseBinding(@NonNull GeneralRoundConstraintLayout root, @NonNull GeneralRoundConstraintLayout rootView, @NonNull ImageView ivHomeCourseFrame, @NonNull EmptyView emptyHomeCourseGroup, @NonNull RecyclerView rvHomeCourseGroup) {
    this.root = root;
    this.rootView = rootView;
    this.ivHomeCourseFrame = ivHomeCourseFrame;
    this.emptyHomeCourseGroup = emptyHomeCourseGroup;
    this.rvHomeCourseGroup = rvHomeCourseGroup;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return root;
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static CourseHomeItemLayoutCourseBinding bind(@NonNull View view) {
    GeneralRoundConstraintLayout rootView = view.findViewById(R.id.rootView);
    if (rootView == null) throw new NullPointerException("Missing required view with ID: rootView");
    ImageView ivHomeCourseFrame = view.findViewById(R.id.ivHomeCourseFrame);
    if (ivHomeCourseFrame == null) throw new NullPointerException("Missing required view with ID: ivHomeCourseFrame");
    EmptyView emptyHomeCourseGroup = view.findViewById(R.id.emptyHomeCourseGroup);
    if (emptyHomeCourseGroup == null) throw new NullPointerException("Missing required view with ID: emptyHomeCourseGroup");
    RecyclerView rvHomeCourseGroup = view.findViewById(R.id.rvHomeCourseGroup);
    if (rvHomeCourseGroup == null) throw new NullPointerException("Missing required view with ID: rvHomeCourseGroup");
    // The cast runs only after all four lookups have succeeded, so a root of the wrong class
    // raises ClassCastException instead of a missing-id message.
    return new CourseHomeItemLayoutCourseBinding((GeneralRoundConstraintLayout) view, rootView, ivHomeCourseFrame, emptyHomeCourseGroup, rvHomeCourseGroup);
  }
}
