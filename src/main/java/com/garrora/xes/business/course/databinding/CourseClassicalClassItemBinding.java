/*
 * Binds the six views of one classical class item layout to typed fields, for use wherever that
 * layout is inflated or already shown. inflate creates the layout under an optional parent and
 * hands the root to bind. bind finds each view by its id and builds the object only when all six
 * exist; otherwise it throws, naming the first missing one.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.business.course.R;
import com.garrora.xes.business.course.mvvm.home.view.HomeCourseCardTagView;

public final class CourseClassicalClassItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buClick;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final HomeCourseCardTagView labelGroup;

  @NonNull
  public final ConstraintLayout rootClassicalItem;

  @NonNull
  public final TextView tvClassname;

  @NonNull
  public final TextView tvPrice;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no field is ever null.
   */
  private CourseClassicalClassItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buClick, @NonNull ImageView ivImage,
      @NonNull HomeCourseCardTagView labelGroup, @NonNull ConstraintLayout rootClassicalItem,
      @NonNull TextView tvClassname, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.buClick = buClick;
    this.ivImage = ivImage;
    this.labelGroup = labelGroup;
    this.rootClassicalItem = rootClassicalItem;
    this.tvClassname = tvClassname;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseClassicalClassItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseClassicalClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the item root while still
    // letting the parent shape its layout params. Attaching happens afterwards, and only if
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.course_classical_class_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseClassicalClassItemBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported if its view turns out to be missing.
    String missingId;
    missingId: {
      // The reported name is the field name, not the resource name. With R.id.bu_click absent, the
      // message reads "Missing required view with ID: buClick".
      missingId = "buClick";
      TextView buClick = (TextView) rootView.findViewById(R.id.bu_click);
      if (buClick == null) {
        break missingId;
      }

      missingId = "ivImage";
      ImageView ivImage = (ImageView) rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      missingId = "labelGroup";
      HomeCourseCardTagView labelGroup =
          (HomeCourseCardTagView) rootView.findViewById(R.id.labelGroup);
      if (labelGroup == null) {
        break missingId;
      }

      // This is a separate lookup from the root. Because findViewById also checks the view it is
      // called on, it returns the root itself only if the root carries R.id.root_classical_item.
      missingId = "rootClassicalItem";
      ConstraintLayout rootClassicalItem =
          (ConstraintLayout) rootView.findViewById(R.id.root_classical_item);
      if (rootClassicalItem == null) {
        break missingId;
      }

      missingId = "tvClassname";
      TextView tvClassname = (TextView) rootView.findViewById(R.id.tv_classname);
      if (tvClassname == null) {
        break missingId;
      }

      missingId = "tvPrice";
      TextView tvPrice = (TextView) rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other class throws
      // ClassCastException after all six lookups have passed.
      return new CourseClassicalClassItemBinding((ConstraintLayout) rootView, buClick, ivImage,
          labelGroup, rootClassicalItem, tvClassname, tvPrice);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
