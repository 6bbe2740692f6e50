/*
 * Holds references to the seven identified child views of an inflated ConstraintLayout item, so
 * callers reach them without repeated lookups. The inflate overloads build the tree from the
 * course_item_home_long_term_group layout and pass its root to bind. bind finds each child by id
 * in a fixed order, then either returns an instance built from them or throws naming the first
 * view it did not find. The constructor is private, so bind is the only way to obtain an instance,
 * and every field it fills is final.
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
import com.garrora.xes.business.course.widget.MultiColorView;

public final class CourseItemHomeLongTermGroupBinding implements ViewBinding {
  /**
   * The root passed to bind, returned by getRoot; it is cast, not looked up.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHomeLongImage;

  @NonNull
  public final MultiColorView multiCol;

  @NonNull
  public final RecyclerView rvItemHomeLongGroup;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvHomeLongDesc;

  @NonNull
  public final TextView tvHomeLongMore;

  @NonNull
  public final TextView tvHomeLongTitle;

  /**
   * Reached only from bind once all seven lookups are non-null. The parameter order must match the
   * argument list in bind.
   */
  private CourseItemHomeLongTermGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHomeLongImage, @NonNull MultiColorView multiCol,
      @NonNull RecyclerView rvItemHomeLongGroup, @NonNull LinearLayout titleLayout,
      @NonNull TextView tvHomeLongDesc, @NonNull TextView tvHomeLongMore,
      @NonNull TextView tvHomeLongTitle) {
    this.rootView = rootView;
    this.ivHomeLongImage = ivHomeLongImage;
    this.multiCol = multiCol;
    this.rvItemHomeLongGroup = rvItemHomeLongGroup;
    this.titleLayout = titleLayout;
    this.tvHomeLongDesc = tvHomeLongDesc;
    this.tvHomeLongMore = tvHomeLongMore;
    this.tvHomeLongTitle = tvHomeLongTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemHomeLongTermGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemHomeLongTermGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false in every case so that the returned view is the layout's root and
    // not the parent. Attaching happens afterwards through addView, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.course_item_home_long_term_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemHomeLongTermGroupBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each missing view records its name and breaks to the throw, so views after it are never
    // looked up. Only a complete set reaches the return at the end of the block.
    missingId: {
      id = R.id.ivHomeLongImage;
      // findViewById searches the root and its descendants. Assigning to ImageView casts the
      // result, so a view of another type under this id throws ClassCastException rather than
      // failing the null check.
      ImageView ivHomeLongImage = rootView.findViewById(id);
      if (ivHomeLongImage == null) {
        missingId = "ivHomeLongImage";
        break missingId;
      }

      id = R.id.multiCol;
      MultiColorView multiCol = rootView.findViewById(id);
      if (multiCol == null) {
        missingId = "multiCol";
        break missingId;
      }

      id = R.id.rvItemHomeLongGroup;
      RecyclerView rvItemHomeLongGroup = rootView.findViewById(id);
      if (rvItemHomeLongGroup == null) {
        missingId = "rvItemHomeLongGroup";
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        missingId = "titleLayout";
        break missingId;
      }

      id = R.id.tvHomeLongDesc;
      TextView tvHomeLongDesc = rootView.findViewById(id);
      if (tvHomeLongDesc == null) {
        missingId = "tvHomeLongDesc";
        break missingId;
      }

      id = R.id.tvHomeLongMore;
      TextView tvHomeLongMore = rootView.findViewById(id);
      if (tvHomeLongMore == null) {
        missingId = "tvHomeLongMore";
        break missingId;
      }

      id = R.id.tvHomeLongTitle;
      TextView tvHomeLongTitle = rootView.findViewById(id);
      if (tvHomeLongTitle == null) {
        missingId = "tvHomeLongTitle";
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CourseItemHomeLongTermGroupBinding((ConstraintLayout) rootView, ivHomeLongImage,
          multiCol, rvItemHomeLongGroup, titleLayout, tvHomeLongDesc, tvHomeLongMore,
          tvHomeLongTitle);
    }
    // missingId is always set here, since only a break leads to this line. For example, a missing
    // title layout gives Missing required view with ID: titleLayout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
