/*
 * Binds the horizontal video floor. bind finds the title and the horizontal list under the given
 * view and keeps them, together with that view, in fields that never change.
 */
package com.garrora.xes.business.course.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.garrora.xes.business.course.R;

/** Typed views of R.layout.course_home_floor_video_horizontal; tvTitle, horizontalVideoRecyclerView are looked up by id in bind. */
public final class CourseHomeFloorVideoHorizontalBinding implements ViewBinding {
  /**
   * The view passed to bind, which getRoot returns.
   */
  @NonNull
  private final ConstraintLayout root;
  @NonNull
  public final TextView tvTitle;
  /**
   * A plain RecyclerView; the binding sets no layout manager or adapter, so whoever uses it must
   * supply both.
   */
  @NonNull
  public final RecyclerView horizontalVideoRecyclerView;

  private CourseHomeFloorVideoHorizontalBinding(@NonNull ConstraintLayout root, @NonNull TextView tvTitle, @NonNull RecyclerView horizontalVideoRecyclerView) {
    this.root = root;
    this.tvTitle = tvTitle;
    this.horizontalVideoRecyclerView = horizontalVideoRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static CourseHomeFloorVideoHorizontalBinding bind(@NonNull View view) {
    // The target type sets the cast, so a view of another type under this id throws
    // ClassCastException here.
    TextView tvTitle = view.findViewById(R.id.tvTitle);
    if (tvTitle == null) throw new NullPointerException("Missing required view with ID: tvTitle");
    RecyclerView horizontalVideoRecyclerView = view.findViewById(R.id.horizontalVideoRecyclerView);
    if (horizontalVideoRecyclerView == null) throw new NullPointerException("Missing required view with ID: horizontalVideoRecyclerView");
    // Needs the given view to be a ConstraintLayout; otherwise the cast throws.
    return new CourseHomeFloorVideoHorizontalBinding((ConstraintLayout) view, tvTitle, horizontalVideoRecyclerView);
  }
}
