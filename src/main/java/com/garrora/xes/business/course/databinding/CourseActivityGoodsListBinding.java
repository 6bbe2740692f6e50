/*
 * Holds typed references to the goods list screen's views. inflate builds the layout and passes
 * its root to bind, which looks up each required id under that root and either returns a binding
 * or throws. The binding keeps no other state, and its fields are fixed at construction.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.app.common.ktx.widget.CommonKtxCourseLabel;
import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.garrora.xes.business.course.R;

/** Typed view references for R.layout.course_activity_goods_list. */
public final class CourseActivityGoodsListBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final View ivToolBarBack;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final CommonKtxCourseLabel tvCourseList;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private CourseActivityGoodsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView emptyView, @NonNull View ivToolBarBack,
      @NonNull XRecyclerView recyclerView, @NonNull CommonKtxCourseLabel tvCourseList) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivToolBarBack = ivToolBarBack;
    this.recyclerView = recyclerView;
    this.tvCourseList = tvCourseList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any parent; the caller adds getRoot itself, for example
    // through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so the root gets layout params from it, but never attached here;
    // whether it is added depends only on attachToParent.
    View root = inflater.inflate(R.layout.course_activity_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseActivityGoodsListBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so a break leaves it naming the view that was just
    // missed.
    missingId: {
      missingId = "emptyView";
      EmptyView emptyView = (EmptyView) rootView.findViewById(R.id.emptyView);
      if (emptyView == null) {
        break missingId;
      }

      missingId = "ivToolBarBack";
      View ivToolBarBack = rootView.findViewById(R.id.ivToolBarBack);
      if (ivToolBarBack == null) {
        break missingId;
      }

      missingId = "recyclerView";
      XRecyclerView recyclerView = (XRecyclerView) rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "tvCourseList";
      CommonKtxCourseLabel tvCourseList =
          (CommonKtxCourseLabel) rootView.findViewById(R.id.tvCourseList);
      if (tvCourseList == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; otherwise it throws ClassCastException.
      return new CourseActivityGoodsListBinding((ConstraintLayout) rootView, emptyView,
          ivToolBarBack, recyclerView, tvCourseList);
    }
    // For example, a layout without recyclerView ends here with "Missing required view with ID:
    // recyclerView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
