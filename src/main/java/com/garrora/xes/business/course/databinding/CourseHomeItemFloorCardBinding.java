/*
 * Binds a card floor item. bind resolves the title and physicalFloorView by id under the given
 * view and wraps them, together with that view, in a binding whose fields never change.
 */
package com.garrora.xes.business.course.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.garrora.xes.business.course.R;
import com.garrora.xes.business.course.mvvm.home.view.HomeCardFloorView;

/** Typed views of R.layout.course_home_item_floor_card; tvTitle, physicalFloorView are looked up by id in bind. */
public final class CourseHomeItemFloorCardBinding implements ViewBinding {
  /**
   * The view given to bind; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout root;
  @NonNull
  public final TextView tvTitle;
  /**
   * The same view class the vertical video floor uses, found here under the id physicalFloorView.
   */
  @NonNull
  public final HomeCardFloorView physicalFloorView;

  private CourseHomeItemFloorCardBinding(@NonNull ConstraintLayout root, @NonNull TextView tvTitle, @NonNull HomeCardFloorView physicalFloorView) {
    this.root = root;
    this.tvTitle = tvTitle;
    this.physicalFloorView = physicalFloorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static CourseHomeItemFloorCardBinding bind(@NonNull View view) {
    TextView tvTitle = view.findViewById(R.id.tvTitle);
    if (tvTitle == null) throw new NullPointerException("Missing required view with ID: tvTitle");
    // The assignment sets the cast type, so a different view class under this id throws
    // ClassCastException.
    HomeCardFloorView physicalFloorView = view.findViewById(R.id.physicalFloorView);
    if (physicalFloorView == null) throw new NullPointerException("Missing required view with ID: physicalFloorView");
    // Casting the given view requires a ConstraintLayout root.
    return new CourseHomeItemFloorCardBinding((ConstraintLayout) view, tvTitle, physicalFloorView);
  }
}
