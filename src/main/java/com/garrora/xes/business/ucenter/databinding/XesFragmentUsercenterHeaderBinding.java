/*
 * Holds typed references to the child views of the user center header layout, so callers reach
 * them through fields instead of repeated id lookups. The one-argument inflate delegates to the
 * three-argument one. That one inflates the layout without attaching it, adds it to the parent
 * only when asked, and passes the root to bind. bind finds each required id in turn and builds the
 * instance through the private constructor only when all were found; otherwise it throws
 * NullPointerException naming the first missing field. Every field is final and set once, so one
 * instance describes exactly one inflated view tree.
 */
package com.garrora.xes.business.ucenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.business.ucenter.R;
import com.garrora.xes.business.ucenter.widget.AutoSlidingViewPager;
import com.garrora.xes.business.ucenter.widget.CustomRoundAngleImageView;
import com.garrora.xes.business.ucenter.widget.NewMarqueeView;

/**
 * The constructor is private, so instances come only from bind, either directly on an existing
 * view tree or through one of the inflate methods.
 */
public final class XesFragmentUsercenterHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that was passed to bind, cast
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView classBotTitle;

  @NonNull
  public final TextView classTopTitle;

  @NonNull
  public final TextView imageText;

  @NonNull
  public final ImageView ivUserCenterTopAvatar;

  @NonNull
  public final LinearLayout layoutCityGrade;

  @NonNull
  public final LinearLayout layoutCustomer;

  @NonNull
  public final LinearLayout layoutMineUserName;

  @NonNull
  public final LinearLayout layoutServiceCenter;

  @NonNull
  public final LinearLayout layoutStudyRight;

  @NonNull
  public final LinearLayout llMineBannerIndicator;

  /**
   * NewMarqueeView is a module widget, as are CustomRoundAngleImageView for myclassImage and
   * AutoSlidingViewPager for userCenterBannerMine. The layout must declare that class, or a
   * subclass, for each of these ids, because bind casts to the field's declared class.
   */
  @NonNull
  public final NewMarqueeView marqueeViewNew;

  @NonNull
  public final ImageView menuZcodeIcon;

  @NonNull
  public final ConstraintLayout myClass;

  @NonNull
  public final CustomRoundAngleImageView myclassImage;

  @NonNull
  public final ImageView redDot;

  @NonNull
  public final RelativeLayout rlUserCenterActivity;

  @NonNull
  public final RelativeLayout rlUserCenterBanner;

  @NonNull
  public final LinearLayoutCompat textGroup;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvMenuFollow;

  @NonNull
  public final TextView tvMenuKuabao;

  @NonNull
  public final TextView tvMenuTiaoke;

  @NonNull
  public final TextView tvMenuZhuanban;

  @NonNull
  public final TextView tvStudyRight;

  /**
   * The tv prefix does not mean TextView here: this field is a ConstraintLayout, and
   * tvUserCenterBadge, tvUserCenterCertificate and tvUserCenterVip are ImageView, so only those
   * classes' methods are available on them.
   */
  @NonNull
  public final ConstraintLayout tvUserBadgeGroup;

  @NonNull
  public final ImageView tvUserCenterBadge;

  @NonNull
  public final ImageView tvUserCenterCertificate;

  @NonNull
  public final TextView tvUserCenterTopCity;

  @NonNull
  public final TextView tvUserCenterTopGrade;

  @NonNull
  public final TextView tvUserCenterTopName;

  @NonNull
  public final ImageView tvUserCenterVip;

  @NonNull
  public final TextView tvUserUncompleteInfo;

  /**
   * Declared as plain View, so only View methods are reachable on it without a further cast.
   */
  @NonNull
  public final View tvUserUncompleteInfoArrow;

  @NonNull
  public final ImageView updateImage;

  @NonNull
  public final AutoSlidingViewPager userCenterBannerMine;

  @NonNull
  public final LinearLayout userCenterInputHasBannerLl;

  @NonNull
  public final TextView userCenterInputNameTv;

  @NonNull
  public final RelativeLayout userCenterInputRl;

  @NonNull
  public final View viewCityGradeCuttingline;

  @NonNull
  public final View viewServiceCutline;

  private XesFragmentUsercenterHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView classBotTitle, @NonNull TextView classTopTitle,
      @NonNull TextView imageText, @NonNull ImageView ivUserCenterTopAvatar,
      @NonNull LinearLayout layoutCityGrade, @NonNull LinearLayout layoutCustomer,
      @NonNull LinearLayout layoutMineUserName, @NonNull LinearLayout layoutServiceCenter,
      @NonNull LinearLayout layoutStudyRight, @NonNull LinearLayout llMineBannerIndicator,
      @NonNull NewMarqueeView marqueeViewNew, @NonNull ImageView menuZcodeIcon,
      @NonNull ConstraintLayout myClass, @NonNull CustomRoundAngleImageView myclassImage,
      @NonNull ImageView redDot, @NonNull RelativeLayout rlUserCenterActivity,
      @NonNull RelativeLayout rlUserCenterBanner, @NonNull LinearLayoutCompat textGroup,
      @NonNull ConstraintLayout topLayout, @NonNull TextView tvMenuFollow,
      @NonNull TextView tvMenuKuabao, @NonNull TextView tvMenuTiaoke,
      @NonNull TextView tvMenuZhuanban, @NonNull TextView tvStudyRight,
      @NonNull ConstraintLayout tvUserBadgeGroup, @NonNull ImageView tvUserCenterBadge,
      @NonNull ImageView tvUserCenterCertificate, @NonNull TextView tvUserCenterTopCity,
      @NonNull TextView tvUserCenterTopGrade, @NonNull TextView tvUserCenterTopName,
      @NonNull ImageView tvUserCenterVip, @NonNull TextView tvUserUncompleteInfo,
      @NonNull View tvUserUncompleteInfoArrow, @NonNull ImageView updateImage,
      @NonNull AutoSlidingViewPager userCenterBannerMine,
      @NonNull LinearLayout userCenterInputHasBannerLl, @NonNull TextView userCenterInputNameTv,
      @NonNull RelativeLayout userCenterInputRl, @NonNull View viewCityGradeCuttingline,
      @NonNull View viewServiceCutline) {
    this.rootView = rootView;
    this.classBotTitle = classBotTitle;
    this.classTopTitle = classTopTitle;
    this.imageText = imageText;
    this.ivUserCenterTopAvatar = ivUserCenterTopAvatar;
    this.layoutCityGrade = layoutCityGrade;
    this.layoutCustomer = layoutCustomer;
    this.layoutMineUserName = layoutMineUserName;
    this.layoutServiceCenter = layoutServiceCenter;
    this.layoutStudyRight = layoutStudyRight;
    this.llMineBannerIndicator = llMineBannerIndicator;
    this.marqueeViewNew = marqueeViewNew;
    this.menuZcodeIcon = menuZcodeIcon;
    this.myClass = myClass;
    this.myclassImage = myclassImage;
    this.redDot = redDot;
    this.rlUserCenterActivity = rlUserCenterActivity;
    this.rlUserCenterBanner = rlUserCenterBanner;
    this.textGroup = textGroup;
    this.topLayout = topLayout;
    this.tvMenuFollow = tvMenuFollow;
    this.tvMenuKuabao = tvMenuKuabao;
    this.tvMenuTiaoke = tvMenuTiaoke;
    this.tvMenuZhuanban = tvMenuZhuanban;
    this.tvStudyRight = tvStudyRight;
    this.tvUserBadgeGroup = tvUserBadgeGroup;
    this.tvUserCenterBadge = tvUserCenterBadge;
    this.tvUserCenterCertificate = tvUserCenterCertificate;
    this.tvUserCenterTopCity = tvUserCenterTopCity;
    this.tvUserCenterTopGrade = tvUserCenterTopGrade;
    this.tvUserCenterTopName = tvUserCenterTopName;
    this.tvUserCenterVip = tvUserCenterVip;
    this.tvUserUncompleteInfo = tvUserUncompleteInfo;
    this.tvUserUncompleteInfoArrow = tvUserUncompleteInfoArrow;
    this.updateImage = updateImage;
    this.userCenterBannerMine = userCenterBannerMine;
    this.userCenterInputHasBannerLl = userCenterInputHasBannerLl;
    this.userCenterInputNameTv = userCenterInputNameTv;
    this.userCenterInputRl = userCenterInputRl;
    this.viewCityGradeCuttingline = viewCityGradeCuttingline;
    this.viewServiceCutline = viewServiceCutline;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XesFragmentUsercenterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent. With no parent, LayoutInflater cannot build LayoutParams from the
    // root's layout_* attributes, so they are dropped and the caller must attach the view and
    // supply params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XesFragmentUsercenterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent, which is what bind needs. A non-null parent still supplies the LayoutParams for
    // that root.
    View root = inflater.inflate(R.layout.xes_fragment_usercenter_header, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true the parent must be
    // non-null, or addView throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id fails only after the view has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Looks up every view in field order. The first id not found stops the lookups and only that
   * name is reported; later views are not checked. A view that exists but has another class fails
   * at its lookup with ClassCastException, not with the missing-view message.
   */
  @NonNull
  public static XesFragmentUsercenterHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingId;
    // The labeled block is the single exit for failures: each break skips the remaining lookups
    // and the return, and lands at the throw. Example: if red_dot is absent, the fourteen lookups
    // up to myclassImage succeed, missingId is set to "redDot", the break fires, and the message
    // reads "Missing required view with ID: redDot".
    missingId: {
      missingId = "classBotTitle";
      // findViewById checks rootView itself and then its descendants, returning the first match,
      // so a duplicated id binds whichever occurrence is found first.
      TextView classBotTitle = rootView.findViewById(R.id.classBotTitle);
      if (classBotTitle == null) {
        break missingId;
      }

      missingId = "classTopTitle";
      TextView classTopTitle = rootView.findViewById(R.id.classTopTitle);
      if (classTopTitle == null) {
        break missingId;
      }

      missingId = "imageText";
      TextView imageText = rootView.findViewById(R.id.imageText);
      if (imageText == null) {
        break missingId;
      }

      missingId = "ivUserCenterTopAvatar";
      // Reported names are field names, not resource names: a missing iv_user_center_top_avatar is
      // reported as "ivUserCenterTopAvatar", so search the layout by the id shown on this line.
      ImageView ivUserCenterTopAvatar = rootView.findViewById(R.id.iv_user_center_top_avatar);
      if (ivUserCenterTopAvatar == null) {
        break missingId;
      }

      missingId = "layoutCityGrade";
      LinearLayout layoutCityGrade = rootView.findViewById(R.id.layout_city_grade);
      if (layoutCityGrade == null) {
        break missingId;
      }

      missingId = "layoutCustomer";
      LinearLayout layoutCustomer = rootView.findViewById(R.id.layout_customer);
      if (layoutCustomer == null) {
        break missingId;
      }

      missingId = "layoutMineUserName";
      LinearLayout layoutMineUserName = rootView.findViewById(R.id.layout_mine_user_name);
      if (layoutMineUserName == null) {
        break missingId;
      }

      missingId = "layoutServiceCenter";
      LinearLayout layoutServiceCenter = rootView.findViewById(R.id.layout_service_center);
      if (layoutServiceCenter == null) {
        break missingId;
      }

      missingId = "layoutStudyRight";
      LinearLayout layoutStudyRight = rootView.findViewById(R.id.layout_study_right);
      if (layoutStudyRight == null) {
        break missingId;
      }

      missingId = "llMineBannerIndicator";
      LinearLayout llMineBannerIndicator = rootView.findViewById(R.id.ll_mine_banner_indicator);
      if (llMineBannerIndicator == null) {
        break missingId;
      }

      missingId = "marqueeViewNew";
      NewMarqueeView marqueeViewNew = rootView.findViewById(R.id.marqueeView_new);
      if (marqueeViewNew == null) {
        break missingId;
      }

      missingId = "menuZcodeIcon";
      ImageView menuZcodeIcon = rootView.findViewById(R.id.menu_zcode_icon);
      if (menuZcodeIcon == null) {
        break missingId;
      }

      missingId = "myClass";
      ConstraintLayout myClass = rootView.findViewById(R.id.myClass);
      if (myClass == null) {
        break missingId;
      }

      missingId = "myclassImage";
      // This is a separate id from myClass above; the two differ by letter case and the Image
      // suffix, so a rename in the layout must keep them distinct.
      CustomRoundAngleImageView myclassImage = rootView.findViewById(R.id.myclassImage);
      if (myclassImage == null) {
        break missingId;
      }

      missingId = "redDot";
      ImageView redDot = rootView.findViewById(R.id.red_dot);
      if (redDot == null) {
        break missingId;
      }

      missingId = "rlUserCenterActivity";
      RelativeLayout rlUserCenterActivity = rootView.findViewById(R.id.rl_user_center_activity);
      if (rlUserCenterActivity == null) {
        break missingId;
      }

      missingId = "rlUserCenterBanner";
      RelativeLayout rlUserCenterBanner = rootView.findViewById(R.id.rl_user_center_banner);
      if (rlUserCenterBanner == null) {
        break missingId;
      }

      missingId = "textGroup";
      LinearLayoutCompat textGroup = rootView.findViewById(R.id.textGroup);
      if (textGroup == null) {
        break missingId;
      }

      missingId = "topLayout";
      ConstraintLayout topLayout = rootView.findViewById(R.id.top_layout);
      if (topLayout == null) {
        break missingId;
      }

      missingId = "tvMenuFollow";
      TextView tvMenuFollow = rootView.findViewById(R.id.tv_menu_follow);
      if (tvMenuFollow == null) {
        break missingId;
      }

      missingId = "tvMenuKuabao";
      TextView tvMenuKuabao = rootView.findViewById(R.id.tv_menu_kuabao);
      if (tvMenuKuabao == null) {
        break missingId;
      }

      missingId = "tvMenuTiaoke";
      TextView tvMenuTiaoke = rootView.findViewById(R.id.tv_menu_tiaoke);
      if (tvMenuTiaoke == null) {
        break missingId;
      }

      missingId = "tvMenuZhuanban";
      TextView tvMenuZhuanban = rootView.findViewById(R.id.tv_menu_zhuanban);
      if (tvMenuZhuanban == null) {
        break missingId;
      }

      missingId = "tvStudyRight";
      TextView tvStudyRight = rootView.findViewById(R.id.tv_study_right);
      if (tvStudyRight == null) {
        break missingId;
      }

      missingId = "tvUserBadgeGroup";
      ConstraintLayout tvUserBadgeGroup = rootView.findViewById(R.id.tv_user_badge_group);
      if (tvUserBadgeGroup == null) {
        break missingId;
      }

      missingId = "tvUserCenterBadge";
      ImageView tvUserCenterBadge = rootView.findViewById(R.id.tv_user_center_badge);
      if (tvUserCenterBadge == null) {
        break missingId;
      }

      missingId = "tvUserCenterCertificate";
      ImageView tvUserCenterCertificate = rootView.findViewById(R.id.tv_user_center_certificate);
      if (tvUserCenterCertificate == null) {
        break missingId;
      }

      missingId = "tvUserCenterTopCity";
      TextView tvUserCenterTopCity = rootView.findViewById(R.id.tv_user_center_top_city);
      if (tvUserCenterTopCity == null) {
        break missingId;
      }

      missingId = "tvUserCenterTopGrade";
      TextView tvUserCenterTopGrade = rootView.findViewById(R.id.tv_user_center_top_grade);
      if (tvUserCenterTopGrade == null) {
        break missingId;
      }

      missingId = "tvUserCenterTopName";
      TextView tvUserCenterTopName = rootView.findViewById(R.id.tv_user_center_top_name);
      if (tvUserCenterTopName == null) {
        break missingId;
      }

      missingId = "tvUserCenterVip";
      ImageView tvUserCenterVip = rootView.findViewById(R.id.tv_user_center_vip);
      if (tvUserCenterVip == null) {
        break missingId;
      }

      missingId = "tvUserUncompleteInfo";
      TextView tvUserUncompleteInfo = rootView.findViewById(R.id.tv_user_uncomplete_info);
      if (tvUserUncompleteInfo == null) {
        break missingId;
      }

      missingId = "tvUserUncompleteInfoArrow";
      // Typed as plain View, so any widget class may carry this id. The same holds
      // for viewCityGradeCuttingline and viewServiceCutline below.
      View tvUserUncompleteInfoArrow = rootView.findViewById(R.id.tv_user_uncomplete_info_arrow);
      if (tvUserUncompleteInfoArrow == null) {
        break missingId;
      }

      missingId = "updateImage";
      ImageView updateImage = rootView.findViewById(R.id.updateImage);
      if (updateImage == null) {
        break missingId;
      }

      missingId = "userCenterBannerMine";
      AutoSlidingViewPager userCenterBannerMine = rootView.findViewById(R.id.user_center_banner_mine);
      if (userCenterBannerMine == null) {
        break missingId;
      }

      missingId = "userCenterInputHasBannerLl";
      LinearLayout userCenterInputHasBannerLl = rootView.findViewById(R.id.user_center_input_has_banner_ll);
      if (userCenterInputHasBannerLl == null) {
        break missingId;
      }

      missingId = "userCenterInputNameTv";
      TextView userCenterInputNameTv = rootView.findViewById(R.id.user_center_input_name_tv);
      if (userCenterInputNameTv == null) {
        break missingId;
      }

      missingId = "userCenterInputRl";
      RelativeLayout userCenterInputRl = rootView.findViewById(R.id.user_center_input_rl);
      if (userCenterInputRl == null) {
        break missingId;
      }

      missingId = "viewCityGradeCuttingline";
      View viewCityGradeCuttingline = rootView.findViewById(R.id.view_city_grade_cuttingline);
      if (viewCityGradeCuttingline == null) {
        break missingId;
      }

      missingId = "viewServiceCutline";
      View viewServiceCutline = rootView.findViewById(R.id.view_service_cutline);
      if (viewServiceCutline == null) {
        break missingId;
      }

      // Every child was found by this point. The cast assumes the view passed to bind is a
      // RelativeLayout; a tree with another root class throws ClassCastException here, even though
      // every lookup succeeded.
      return new XesFragmentUsercenterHeaderBinding((RelativeLayout) rootView, classBotTitle,
          classTopTitle, imageText, ivUserCenterTopAvatar, layoutCityGrade, layoutCustomer,
          layoutMineUserName, layoutServiceCenter, layoutStudyRight, llMineBannerIndicator,
          marqueeViewNew, menuZcodeIcon, myClass, myclassImage, redDot, rlUserCenterActivity,
          rlUserCenterBanner, textGroup, topLayout, tvMenuFollow, tvMenuKuabao, tvMenuTiaoke,
          tvMenuZhuanban, tvStudyRight, tvUserBadgeGroup, tvUserCenterBadge, tvUserCenterCertificate,
          tvUserCenterTopCity, tvUserCenterTopGrade, tvUserCenterTopName, tvUserCenterVip,
          tvUserUncompleteInfo, tvUserUncompleteInfoArrow, updateImage, userCenterBannerMine,
          userCenterInputHasBannerLl, userCenterInputNameTv, userCenterInputRl,
          viewCityGradeCuttingline, viewServiceCutline);
    }
    // Reached only through a break. Because missingId is assigned just before each lookup, it
    // still holds the name of the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
