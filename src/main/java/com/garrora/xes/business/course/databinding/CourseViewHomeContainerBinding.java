/*
 * Holds final, typed references to the views of the course home container layout: a
 * SmartRefreshLayout with two headers, a toolbar with search, cart and grade views, background
 * images and a ViewPager2. inflate puts the layout straight into a required parent and then binds
 * that parent, while bind can also be used on a hierarchy that already exists. bind resolves each
 * ID in a fixed order and constructs the holder only after every view is found. A missing view
 * stops it with a NullPointerException carrying that view's name.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.TwoLevelHeader;
import com.garrora.xes.business.course.R;
import com.garrora.xes.business.course.mvvm.home.view.HomeRefreshHeader;

/**
 * A ViewBinding whose getRoot returns the view that bind searched, not a separate inflated root.
 */
public final class CourseViewHomeContainerBinding implements ViewBinding {
  /**
   * For a holder from inflate, this is the parent that received the inflated views.
   */
  @NonNull
  private final View rootView;

  /**
   * Declared as the project's HomeRefreshHeader, so the view with this ID must be that class or a
   * subclass, or the lookup in bind fails its cast.
   */
  @NonNull
  public final HomeRefreshHeader classics;

  /**
   * A TwoLevelHeader from the SmartRefresh library. Like every field, it is only the reference
   * found at bind time.
   */
  @NonNull
  public final TwoLevelHeader header;

  @NonNull
  public final ImageView ivBgCover;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView ivRefreshView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout layoutCart;

  @NonNull
  public final ConstraintLayout layoutGrade;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * The SmartRefreshLayout found by ID. Its headers are bound as separate fields rather than read
   * from it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView tvCartNum;

  @NonNull
  public final TextView tvDefaultCity;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final ImageView vGradient;

  @NonNull
  public final View vRefreshViewCover;

  /**
   * A Space that draws nothing and only reserves room in the toolbar area.
   */
  @NonNull
  public final Space vStatusBar;

  /**
   * The ViewPager2 found under rootView. This holder keeps only the reference.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so the only way to get an instance is bind, which checks that every view exists
   * first.
   */
  private CourseViewHomeContainerBinding(@NonNull View rootView,
      @NonNull HomeRefreshHeader classics, @NonNull TwoLevelHeader header,
      @NonNull ImageView ivBgCover, @NonNull ImageView ivCart, @NonNull ImageView ivRefreshView,
      @NonNull ImageView ivSearch, @NonNull RelativeLayout layoutCart,
      @NonNull ConstraintLayout layoutGrade, @NonNull LinearLayout llSearch,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout toolbarLayout,
      @NonNull TextView tvCartNum, @NonNull TextView tvDefaultCity, @NonNull TextView tvGrade,
      @NonNull ImageView vGradient, @NonNull View vRefreshViewCover, @NonNull Space vStatusBar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.classics = classics;
    this.header = header;
    this.ivBgCover = ivBgCover;
    this.ivCart = ivCart;
    this.ivRefreshView = ivRefreshView;
    this.ivSearch = ivSearch;
    this.layoutCart = layoutCart;
    this.layoutGrade = layoutGrade;
    this.llSearch = llSearch;
    this.refreshLayout = refreshLayout;
    this.toolbarLayout = toolbarLayout;
    this.tvCartNum = tvCartNum;
    this.tvDefaultCity = tvDefaultCity;
    this.tvGrade = tvGrade;
    this.vGradient = vGradient;
    this.vRefreshViewCover = vRefreshViewCover;
    this.vStatusBar = vStatusBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified parent {@link android.view.ViewGroup}.
   */
  @NonNull
  public static CourseViewHomeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so this explicit check gives a clear
    // exception for a null parent before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated content to parent. The inflater's return value is discarded because
    // parent is bound next.
    inflater.inflate(R.layout.course_view_home_container, parent);
    // Binding parent means the lookups cover all of parent's subtree. A view already under parent
    // that shares one of these IDs could be returned in place of the new one.
    return bind(parent);
  }

  /**
   * Bind an existing view hierarchy to the given layout resource.
   */
  @NonNull
  public static CourseViewHomeContainerBinding bind(@NonNull View rootView) {
    // Records which view is being looked up, so the throw after the block can report it.
    String missingId;
    // Any break jumps past the return to the throw. Only the return at the end of the block leaves
    // the method successfully.
    missingId: {
      missingId = "classics";
      // findViewById searches the whole subtree of rootView. The result is cast to the declared
      // type, so a wrong view class gives a ClassCastException, not the missing-view message.
      HomeRefreshHeader classics = rootView.findViewById(R.id.classics);
      if (classics == null) {
        break missingId;
      }

      missingId = "header";
      TwoLevelHeader header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      missingId = "ivBgCover";
      ImageView ivBgCover = rootView.findViewById(R.id.ivBgCover);
      if (ivBgCover == null) {
        break missingId;
      }

      missingId = "ivCart";
      ImageView ivCart = rootView.findViewById(R.id.ivCart);
      if (ivCart == null) {
        break missingId;
      }

      missingId = "ivRefreshView";
      ImageView ivRefreshView = rootView.findViewById(R.id.ivRefreshView);
      if (ivRefreshView == null) {
        break missingId;
      }

      missingId = "ivSearch";
      ImageView ivSearch = rootView.findViewById(R.id.ivSearch);
      if (ivSearch == null) {
        break missingId;
      }

      missingId = "layoutCart";
      RelativeLayout layoutCart = rootView.findViewById(R.id.layoutCart);
      if (layoutCart == null) {
        break missingId;
      }

      missingId = "layoutGrade";
      ConstraintLayout layoutGrade = rootView.findViewById(R.id.layoutGrade);
      if (layoutGrade == null) {
        break missingId;
      }

      missingId = "llSearch";
      LinearLayout llSearch = rootView.findViewById(R.id.llSearch);
      if (llSearch == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      // Lookups run in this order and stop at the first null. If refreshLayout is absent, the nine
      // views above were found, and the message reads "Missing required view with ID:
      // refreshLayout".
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "toolbarLayout";
      ConstraintLayout toolbarLayout = rootView.findViewById(R.id.toolbarLayout);
      if (toolbarLayout == null) {
        break missingId;
      }

      missingId = "tvCartNum";
      TextView tvCartNum = rootView.findViewById(R.id.tvCartNum);
      if (tvCartNum == null) {
        break missingId;
      }

      missingId = "tvDefaultCity";
      TextView tvDefaultCity = rootView.findViewById(R.id.tvDefaultCity);
      if (tvDefaultCity == null) {
        break missingId;
      }

      missingId = "tvGrade";
      TextView tvGrade = rootView.findViewById(R.id.tvGrade);
      if (tvGrade == null) {
        break missingId;
      }

      missingId = "vGradient";
      ImageView vGradient = rootView.findViewById(R.id.vGradient);
      if (vGradient == null) {
        break missingId;
      }

      missingId = "vRefreshViewCover";
      View vRefreshViewCover = rootView.findViewById(R.id.vRefreshViewCover);
      if (vRefreshViewCover == null) {
        break missingId;
      }

      missingId = "vStatusBar";
      Space vStatusBar = rootView.findViewById(R.id.vStatusBar);
      if (vStatusBar == null) {
        break missingId;
      }

      missingId = "viewPager";
      ViewPager2 viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so every @NonNull field gets a real view.
      return new CourseViewHomeContainerBinding(rootView, classics, header, ivBgCover, ivCart,
          ivRefreshView, ivSearch, layoutCart, layoutGrade, llSearch, refreshLayout, toolbarLayout,
          tvCartNum, tvDefaultCity, tvGrade, vGradient, vRefreshViewCover, vStatusBar, viewPager);
    }
    // The message uses the field name held in missingId.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
