/*
 * Gives typed access to one home entrance item: an icon, a label image and a caption. bind looks
 * up the three ids under the given view, in field order, and throws on the first that is absent.
 * It then casts the view itself to ConstraintLayout and keeps it as the root that getRoot returns.
 */
package com.garrora.xes.business.course.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.garrora.xes.business.course.R;

/** Typed views of R.layout.course_item_home_entrance_new; ivItemHomeEntrance, ivLabel, tvItemHomeEntrance are looked up by id in bind. */
public final class CourseItemHomeEntranceNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;
  @NonNull
  public final ImageView ivItemHomeEntrance;
  @NonNull
  public final ImageView ivLabel;
  @NonNull
  public final TextView tvItemHomeEntrance;

  private CourseItemHomeEntranceNewBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivItemHomeEntrance, @NonNull ImageView ivLabel, @NonNull TextView tvItemHomeEntrance) {
    this.root = root;
    this.ivItemHomeEntrance = ivItemHomeEntrance;
    this.ivLabel = ivLabel;
    this.tvItemHomeEntrance = tvItemHomeEntrance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static CourseItemHomeEntranceNewBinding bind(@NonNull View view) {
    ImageView ivItemHomeEntrance = view.findViewById(R.id.ivItemHomeEntrance);
    if (ivItemHomeEntrance == null) throw new NullPointerException("Missing required view with ID: ivItemHomeEntrance");
    ImageView ivLabel = view.findViewById(R.id.ivLabel);
    if (ivLabel == null) throw new NullPointerException("Missing required view with ID: ivLabel");
    TextView tvItemHomeEntrance = view.findViewById(R.id.tvItemHomeEntrance);
    if (tvItemHomeEntrance == null) throw new NullPointerException("Missing required view with ID: tvItemHomeEntrance");
    // The root cast comes last, so a missing id is reported before a wrong root class could raise
    // ClassCastException. The binding is built only once all three views are found.
    return new CourseItemHomeEntranceNewBinding((ConstraintLayout) view, ivItemHomeEntrance, ivLabel, tvItemHomeEntrance);
  }
}
