/*
 * Binds the seven views of the classical class layout to typed fields. inflate builds the layout
 * and forwards its root to bind, which finds each view by id in a fixed order. The object is
 * constructed only when all seven are present; otherwise bind throws, naming the first absent
 * view. The instance keeps the root for getRoot and never reassigns any field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.business.course.R;
import com.garrora.xes.business.course.widget.RoundImageView;
import com.garrora.xes.business.course.widget.StrokeTextView;

public final class CourseClassicalClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivPic;

  @NonNull
  public final ImageView ivTitle;

  /**
   * Differs from the private rootView only in letter case. findViewById also matches the view it
   * is called on, so the two are the same object only if the layout's root itself carries
   * R.id.rootview.
   */
  @NonNull
  public final ConstraintLayout rootview;

  @NonNull
  public final RecyclerView rvItemHomeLongGroup;

  @NonNull
  public final TextView tvHomeLongMore;

  @NonNull
  public final StrokeTextView tvHomeLongTitle;

  @NonNull
  public final View vBg;

  private CourseClassicalClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivPic, @NonNull ImageView ivTitle, @NonNull ConstraintLayout rootview,
      @NonNull RecyclerView rvItemHomeLongGroup, @NonNull TextView tvHomeLongMore,
      @NonNull StrokeTextView tvHomeLongTitle, @NonNull View vBg) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivTitle = ivTitle;
    this.rootview = rootview;
    this.rvItemHomeLongGroup = rvItemHomeLongGroup;
    this.tvHomeLongMore = tvHomeLongMore;
    this.tvHomeLongTitle = tvHomeLongTitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseClassicalClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseClassicalClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the layout's own root, not the parent, reaches bind. A
    // true attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.course_classical_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseClassicalClassBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported if its view turns out to be missing.
    String missingId;
    // A break from any lookup skips the constructor and lands on the throw. Later ids are never
    // searched, so only the first missing view in this order is named.
    missingId: {
      missingId = "ivPic";
      RoundImageView ivPic = (RoundImageView) rootView.findViewById(R.id.ivPic);
      if (ivPic == null) {
        break missingId;
      }

      missingId = "ivTitle";
      ImageView ivTitle = (ImageView) rootView.findViewById(R.id.ivTitle);
      if (ivTitle == null) {
        break missingId;
      }

      missingId = "rootview";
      ConstraintLayout rootview = (ConstraintLayout) rootView.findViewById(R.id.rootview);
      if (rootview == null) {
        break missingId;
      }

      missingId = "rvItemHomeLongGroup";
      RecyclerView rvItemHomeLongGroup =
          (RecyclerView) rootView.findViewById(R.id.rvItemHomeLongGroup);
      if (rvItemHomeLongGroup == null) {
        break missingId;
      }

      missingId = "tvHomeLongMore";
      TextView tvHomeLongMore = (TextView) rootView.findViewById(R.id.tvHomeLongMore);
      if (tvHomeLongMore == null) {
        break missingId;
      }

      missingId = "tvHomeLongTitle";
      StrokeTextView tvHomeLongTitle = (StrokeTextView) rootView.findViewById(R.id.tvHomeLongTitle);
      if (tvHomeLongTitle == null) {
        break missingId;
      }

      missingId = "vBg";
      // vBg is typed as a plain View, so no cast can fail here; only absence can.
      View vBg = rootView.findViewById(R.id.vBg);
      if (vBg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another class throws
      // ClassCastException even when all seven children were found.
      return new CourseClassicalClassBinding((ConstraintLayout) rootView, ivPic, ivTitle, rootview,
          rvItemHomeLongGroup, tvHomeLongMore, tvHomeLongTitle, vBg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
