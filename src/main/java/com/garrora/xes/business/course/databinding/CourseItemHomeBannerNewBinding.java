/*
 * Holds direct references to the thirteen identified child views of one inflated ConstraintLayout
 * tree, so callers reach them without repeated lookups. Both inflate overloads build the tree from
 * the course_item_home_banner_new layout and pass its root to bind. bind resolves each child by id
 * in a fixed order, then either returns an instance or throws naming the first view it could not
 * find. Every field is final, so the references stay fixed for the life of the instance.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.app.resource.widget.roundlayout.GeneralRoundConstraintLayout;
import com.garrora.xes.business.course.R;
import com.garrora.xes.business.course.mvvm.home.view.HomeBannerView;

public final class CourseItemHomeBannerNewBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot. It is kept apart from the public rootView
   * field, which holds whatever view bind finds under the rootView id.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final View bBgBottom;

  @NonNull
  public final HomeBannerView bannerHomeNew;

  @NonNull
  public final ImageView ivHomeBannerFrame;

  @NonNull
  public final TextView leftTextBottom;

  @NonNull
  public final TextView leftTextTop;

  @NonNull
  public final Guideline lineBanner;

  @NonNull
  public final GeneralRoundConstraintLayout lineResource1;

  @NonNull
  public final GeneralRoundConstraintLayout lineResource2;

  @NonNull
  public final ConstraintLayout newBannerRoot;

  @NonNull
  public final TextView rightTextBottom;

  @NonNull
  public final TextView rightTextTop;

  /**
   * Found by findViewById, which also checks the root itself. If the root carried the rootView id,
   * this would be the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View vBgTopHomeLongCard;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null. The
   * rootView parameter fills rootView_ and rootView1 fills the public rootView field, so the
   * argument order in bind must match this list.
   */
  private CourseItemHomeBannerNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bBgBottom, @NonNull HomeBannerView bannerHomeNew,
      @NonNull ImageView ivHomeBannerFrame, @NonNull TextView leftTextBottom,
      @NonNull TextView leftTextTop, @NonNull Guideline lineBanner,
      @NonNull GeneralRoundConstraintLayout lineResource1,
      @NonNull GeneralRoundConstraintLayout lineResource2,
      @NonNull ConstraintLayout newBannerRoot, @NonNull TextView rightTextBottom,
      @NonNull TextView rightTextTop, @NonNull ConstraintLayout rootView1,
      @NonNull View vBgTopHomeLongCard) {
    this.rootView_ = rootView;
    this.bBgBottom = bBgBottom;
    this.bannerHomeNew = bannerHomeNew;
    this.ivHomeBannerFrame = ivHomeBannerFrame;
    this.leftTextBottom = leftTextBottom;
    this.leftTextTop = leftTextTop;
    this.lineBanner = lineBanner;
    this.lineResource1 = lineResource1;
    this.lineResource2 = lineResource2;
    this.newBannerRoot = newBannerRoot;
    this.rightTextBottom = rightTextBottom;
    this.rightTextTop = rightTextTop;
    this.rootView = rootView1;
    this.vBgTopHomeLongCard = vBgTopHomeLongCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static CourseItemHomeBannerNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the returned root is detached and gets no layout params built from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemHomeBannerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, even when attachToParent is true. With attach true, inflate
    // would return the parent instead of the layout's own root, and bind would then cast and
    // search the wrong view. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.course_item_home_banner_new, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemHomeBannerNewBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each failed lookup breaks out of this labelled block to the throw below. The block is left
    // normally only through the return, so the first missing view in this order is the only one
    // reported.
    missingId: {
      id = R.id.bBgBottom;
      // findViewById searches the root and all its descendants. Assigning to a narrower type casts
      // the result, so a view of another type under this id throws ClassCastException before the
      // null check is reached.
      View bBgBottom = rootView.findViewById(id);
      if (bBgBottom == null) {
        missingId = "bBgBottom";
        break missingId;
      }

      id = R.id.bannerHomeNew;
      HomeBannerView bannerHomeNew = rootView.findViewById(id);
      if (bannerHomeNew == null) {
        missingId = "bannerHomeNew";
        break missingId;
      }

      id = R.id.ivHomeBannerFrame;
      ImageView ivHomeBannerFrame = rootView.findViewById(id);
      if (ivHomeBannerFrame == null) {
        missingId = "ivHomeBannerFrame";
        break missingId;
      }

      // The resource id is left_text_bottom, but the reported name is the field name, so the
      // message reads Missing required view with ID: leftTextBottom.
      id = R.id.left_text_bottom;
      TextView leftTextBottom = rootView.findViewById(id);
      if (leftTextBottom == null) {
        missingId = "leftTextBottom";
        break missingId;
      }

      id = R.id.left_text_top;
      TextView leftTextTop = rootView.findViewById(id);
      if (leftTextTop == null) {
        missingId = "leftTextTop";
        break missingId;
      }

      id = R.id.lineBanner;
      Guideline lineBanner = rootView.findViewById(id);
      if (lineBanner == null) {
        missingId = "lineBanner";
        break missingId;
      }

      id = R.id.lineResource1;
      GeneralRoundConstraintLayout lineResource1 = rootView.findViewById(id);
      if (lineResource1 == null) {
        missingId = "lineResource1";
        break missingId;
      }

      id = R.id.lineResource2;
      GeneralRoundConstraintLayout lineResource2 = rootView.findViewById(id);
      if (lineResource2 == null) {
        missingId = "lineResource2";
        break missingId;
      }

      id = R.id.newBannerRoot;
      ConstraintLayout newBannerRoot = rootView.findViewById(id);
      if (newBannerRoot == null) {
        missingId = "newBannerRoot";
        break missingId;
      }

      id = R.id.right_text_bottom;
      TextView rightTextBottom = rootView.findViewById(id);
      if (rightTextBottom == null) {
        missingId = "rightTextBottom";
        break missingId;
      }

      id = R.id.right_text_top;
      TextView rightTextTop = rootView.findViewById(id);
      if (rightTextTop == null) {
        missingId = "rightTextTop";
        break missingId;
      }

      id = R.id.rootView;
      ConstraintLayout rootView1 = rootView.findViewById(id);
      if (rootView1 == null) {
        missingId = "rootView";
        break missingId;
      }

      id = R.id.vBgTopHomeLongCard;
      View vBgTopHomeLongCard = rootView.findViewById(id);
      if (vBgTopHomeLongCard == null) {
        missingId = "vBgTopHomeLongCard";
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root throws ClassCastException here even
      // when every child was found.
      return new CourseItemHomeBannerNewBinding((ConstraintLayout) rootView, bBgBottom,
          bannerHomeNew, ivHomeBannerFrame, leftTextBottom, leftTextTop, lineBanner,
          lineResource1, lineResource2, newBannerRoot, rightTextBottom, rightTextTop,
          rootView1, vBgTopHomeLongCard);
    }
    // Reached only through a break, so missingId is always assigned by this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
