/*
 * Holds typed references to the twenty child views of the goods detail screen layout, so callers
 * reach them as fields instead of searching the view tree. A caller either gives a LayoutInflater
 * to inflate, which builds the layout and passes its root to bind, or passes an existing root
 * straight to bind. bind looks up each view by id in a fixed order and constructs the object only
 * when every one is found. Otherwise it throws, naming the first absent view. No field changes
 * after construction.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.app.common.ktx.widget.CommonKtxCourseLabel;
import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.garrora.xes.app.resource.widget.badgeview.QBadgeView;
import com.garrora.xes.business.course.R;
import com.garrora.xes.business.course.mvvm.detail.view.DetailBannerView;
import com.garrora.xes.business.course.mvvm.detail.view.DetailDetailView;
import com.garrora.xes.business.course.mvvm.detail.view.DetailGoodsView;
import com.garrora.xes.business.course.widget.ResizableImageView;

public final class CourseActivityGoodsDetailBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout. It is kept private and exposed only through
   * getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DetailBannerView bannerView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView btnOpe;

  @NonNull
  public final QBadgeView bvCartNum;

  @NonNull
  public final ConstraintLayout clBottomView;

  @NonNull
  public final DetailDetailView detailView;

  @NonNull
  public final EmptyView errorView;

  @NonNull
  public final DetailGoodsView goodsView;

  @NonNull
  public final AppCompatImageView ivCart;

  @NonNull
  public final AppCompatImageView ivCustomerService;

  @NonNull
  public final LinearLayout layoutCart;

  @NonNull
  public final LinearLayout layoutCustomerService;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final NestedScrollView scrollMain;

  @NonNull
  public final Space space;

  @NonNull
  public final CommonKtxCourseLabel titleCourseLabel;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatTextView tvCart;

  @NonNull
  public final AppCompatTextView tvCustomerService;

  @NonNull
  public final ResizableImageView vFullFrame;

  private CourseActivityGoodsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull DetailBannerView bannerView, @NonNull AppCompatImageView btnBack,
      @NonNull AppCompatTextView btnOpe, @NonNull QBadgeView bvCartNum,
      @NonNull ConstraintLayout clBottomView, @NonNull DetailDetailView detailView,
      @NonNull EmptyView errorView, @NonNull DetailGoodsView goodsView,
      @NonNull AppCompatImageView ivCart, @NonNull AppCompatImageView ivCustomerService,
      @NonNull LinearLayout layoutCart, @NonNull LinearLayout layoutCustomerService,
      @NonNull LinearLayout mainContainer, @NonNull NestedScrollView scrollMain,
      @NonNull Space space, @NonNull CommonKtxCourseLabel titleCourseLabel,
      @NonNull ConstraintLayout toolbar, @NonNull AppCompatTextView tvCart,
      @NonNull AppCompatTextView tvCustomerService, @NonNull ResizableImageView vFullFrame) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.btnBack = btnBack;
    this.btnOpe = btnOpe;
    this.bvCartNum = bvCartNum;
    this.clBottomView = clBottomView;
    this.detailView = detailView;
    this.errorView = errorView;
    this.goodsView = goodsView;
    this.ivCart = ivCart;
    this.ivCustomerService = ivCustomerService;
    this.layoutCart = layoutCart;
    this.layoutCustomerService = layoutCustomerService;
    this.mainContainer = mainContainer;
    this.scrollMain = scrollMain;
    this.space = space;
    this.titleCourseLabel = titleCourseLabel;
    this.toolbar = toolbar;
    this.tvCart = tvCart;
    this.tvCustomerService = tvCustomerService;
    this.vFullFrame = vFullFrame;
  }

  /**
   * Returns the same object that was passed to bind, or that inflate created. Every public field
   * was found inside it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static CourseActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. Attachment
    // is always false here and is done by hand below; inflating with attachment would return the
    // parent, and bind would then search from the wrong root.
    View root = inflater.inflate(R.layout.course_activity_goods_detail, parent, false);
    // With attachToParent true and a null parent, this throws a NullPointerException at addView,
    // so a parent must be supplied whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids. The root itself must be a ConstraintLayout or
   * the final cast throws ClassCastException. A view that is found but has the wrong class throws
   * ClassCastException at its own cast, not the missing-view error.
   */
  @NonNull
  public static CourseActivityGoodsDetailBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported if its view turns out to be missing.
    String missingId;
    // The labeled block lets each failed lookup jump past the constructor to the single throw, so
    // only the first absent view in this order is reported. For example, if both btnBack and
    // toolbar are missing, the message names btnBack.
    missingId: {
      missingId = "bannerView";
      DetailBannerView bannerView = (DetailBannerView) rootView.findViewById(R.id.bannerView);
      if (bannerView == null) {
        break missingId;
      }

      missingId = "btnBack";
      AppCompatImageView btnBack = (AppCompatImageView) rootView.findViewById(R.id.btnBack);
      if (btnBack == null) {
        break missingId;
      }

      missingId = "btnOpe";
      AppCompatTextView btnOpe = (AppCompatTextView) rootView.findViewById(R.id.btnOpe);
      if (btnOpe == null) {
        break missingId;
      }

      missingId = "bvCartNum";
      QBadgeView bvCartNum = (QBadgeView) rootView.findViewById(R.id.bvCartNum);
      if (bvCartNum == null) {
        break missingId;
      }

      missingId = "clBottomView";
      ConstraintLayout clBottomView = (ConstraintLayout) rootView.findViewById(R.id.clBottomView);
      if (clBottomView == null) {
        break missingId;
      }

      missingId = "detailView";
      DetailDetailView detailView = (DetailDetailView) rootView.findViewById(R.id.detailView);
      if (detailView == null) {
        break missingId;
      }

      missingId = "errorView";
      EmptyView errorView = (EmptyView) rootView.findViewById(R.id.errorView);
      if (errorView == null) {
        break missingId;
      }

      missingId = "goodsView";
      DetailGoodsView goodsView = (DetailGoodsView) rootView.findViewById(R.id.goodsView);
      if (goodsView == null) {
        break missingId;
      }

      missingId = "ivCart";
      AppCompatImageView ivCart = (AppCompatImageView) rootView.findViewById(R.id.ivCart);
      if (ivCart == null) {
        break missingId;
      }

      missingId = "ivCustomerService";
      AppCompatImageView ivCustomerService =
          (AppCompatImageView) rootView.findViewById(R.id.ivCustomerService);
      if (ivCustomerService == null) {
        break missingId;
      }

      missingId = "layoutCart";
      LinearLayout layoutCart = (LinearLayout) rootView.findViewById(R.id.layoutCart);
      if (layoutCart == null) {
        break missingId;
      }

      missingId = "layoutCustomerService";
      LinearLayout layoutCustomerService =
          (LinearLayout) rootView.findViewById(R.id.layoutCustomerService);
      if (layoutCustomerService == null) {
        break missingId;
      }

      missingId = "mainContainer";
      LinearLayout mainContainer = (LinearLayout) rootView.findViewById(R.id.mainContainer);
      if (mainContainer == null) {
        break missingId;
      }

      missingId = "scrollMain";
      NestedScrollView scrollMain = (NestedScrollView) rootView.findViewById(R.id.scrollMain);
      if (scrollMain == null) {
        break missingId;
      }

      missingId = "space";
      // The field type is android.widget.Space, so the view carrying R.id.space must be of that
      // class or a subclass for this cast to succeed.
      Space space = (Space) rootView.findViewById(R.id.space);
      if (space == null) {
        break missingId;
      }

      missingId = "titleCourseLabel";
      CommonKtxCourseLabel titleCourseLabel =
          (CommonKtxCourseLabel) rootView.findViewById(R.id.titleCourseLabel);
      if (titleCourseLabel == null) {
        break missingId;
      }

      missingId = "toolbar";
      ConstraintLayout toolbar = (ConstraintLayout) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvCart";
      AppCompatTextView tvCart = (AppCompatTextView) rootView.findViewById(R.id.tvCart);
      if (tvCart == null) {
        break missingId;
      }

      missingId = "tvCustomerService";
      AppCompatTextView tvCustomerService =
          (AppCompatTextView) rootView.findViewById(R.id.tvCustomerService);
      if (tvCustomerService == null) {
        break missingId;
      }

      missingId = "vFullFrame";
      ResizableImageView vFullFrame = (ResizableImageView) rootView.findViewById(R.id.vFullFrame);
      if (vFullFrame == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the root cast can still fail here.
      return new CourseActivityGoodsDetailBinding((ConstraintLayout) rootView, bannerView, btnBack,
          btnOpe, bvCartNum, clBottomView, detailView, errorView, goodsView, ivCart,
          ivCustomerService, layoutCart, layoutCustomerService, mainContainer, scrollMain, space,
          titleCourseLabel, toolbar, tvCart, tvCustomerService, vFullFrame);
    }
    // Reached only through a break. missingId then holds the name set just before the failing
    // lookup, giving for example "Missing required view with ID: errorView" when R.id.errorView is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
