/*
 * Binds the entrance floor. bind looks up four views under the given view in a fixed order and
 * passes them, together with that view, to the private constructor, so every instance holds all
 * four.
 */
package com.garrora.xes.business.course.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.garrora.xes.business.course.R;
import com.garrora.xes.business.course.mvvm.home.view.HomeEntranceView;

/** Typed views of R.layout.course_home_floor_entrance; rootView, ivHomeEntranceFrame, vContainer, vHomeEntrance are looked up by id in bind. */
public final class CourseHomeFloorEntranceBinding implements ViewBinding {
  /**
   * The view passed to bind; getRoot returns this one, not rootView.
   */
  @NonNull
  private final ConstraintLayout root;
  /**
   * Found by the id rootView. findViewById checks the view itself first, so when the top view
   * carries that id, root and rootView are the same object.
   */
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final ImageView ivHomeEntranceFrame;
  /**
   * Typed only as View, so any kind of view may carry this id.
   */
  @NonNull
  public final View vContainer;
  @NonNull
  public final HomeEntranceView vHomeEntrance;

  private CourseHomeFloorEntranceBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout rootView, @NonNull ImageView ivHomeEntranceFrame, @NonNull View vContainer, @NonNull HomeEntranceView vHomeEntrance) {
    this.root = root;
    this.rootView = rootView;
    this.ivHomeEntranceFrame = ivHomeEntranceFrame;
    this.vContainer = vContainer;
    this.vHomeEntrance = vHomeEntrance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static CourseHomeFloorEntranceBinding bind(@NonNull View view) {
    // The checks run in this order, so when both rootView and vContainer are absent, the message
    // names rootView.
    ConstraintLayout rootView = view.findViewById(R.id.rootView);
    if (rootView == null) throw new NullPointerException("Missing required view with ID: rootView");
    ImageView ivHomeEntranceFrame = view.findViewById(R.id.ivHomeEntranceFrame);
    if (ivHomeEntranceFrame == null) throw new NullPointerException("Missing required view with ID: ivHomeEntranceFrame");
    View vContainer = view.findViewById(R.id.vContainer);
    if (vContainer == null) throw new NullPointerException("Missing required view with ID: vContainer");
    HomeEntranceView vHomeEntrance = view.findViewById(R.id.vHomeEntrance);
    if (vHomeEntrance == null) throw new NullPointerException("Missing required view with ID: vHomeEntrance");
    // The given view must be a ConstraintLayout, or this cast throws ClassCastException.
    return new CourseHomeFloorEntranceBinding((ConstraintLayout) view, rootView, ivHomeEntranceFrame, vContainer, vHomeEntrance);
  }
}
