/*
 * Binds the vertical video floor. bind takes the given view, finds its title and card floor view
 * by id, and builds the binding only when both exist.
 */
package com.garrora.xes.business.course.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.garrora.xes.business.course.R;
import com.garrora.xes.business.course.mvvm.home.view.HomeCardFloorView;

/** Typed views of R.layout.course_home_floor_video_vertical; tvTitle, videoVerticalFloorView are looked up by id in bind. */
public final class CourseHomeFloorVideoVerticalBinding implements ViewBinding {
  /**
   * Kept exactly as it was given to bind, and handed back by getRoot.
   */
  @NonNull
  private final ConstraintLayout root;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final HomeCardFloorView videoVerticalFloorView;

  /**
   * Private, so every instance has passed bind's checks.
   */
  private CourseHomeFloorVideoVerticalBinding(@NonNull ConstraintLayout root, @NonNull TextView tvTitle, @NonNull HomeCardFloorView videoVerticalFloorView) {
    this.root = root;
    this.tvTitle = tvTitle;
    this.videoVerticalFloorView = videoVerticalFloorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static CourseHomeFloorVideoVerticalBinding bind(@NonNull View view) {
    // tvTitle is looked up first, so a layout lacking both views reports tvTitle.
    TextView tvTitle = view.findViewById(R.id.tvTitle);
    if (tvTitle == null) throw new NullPointerException("Missing required view with ID: tvTitle");
    // A view with this id that is not a HomeCardFloorView throws ClassCastException at this
    // assignment.
    HomeCardFloorView videoVerticalFloorView = view.findViewById(R.id.videoVerticalFloorView);
    if (videoVerticalFloorView == null) throw new NullPointerException("Missing required view with ID: videoVerticalFloorView");
    // The given view must be a ConstraintLayout for this cast to succeed.
    return new CourseHomeFloorVideoVerticalBinding((ConstraintLayout) view, tvTitle, videoVerticalFloorView);
  }
}
