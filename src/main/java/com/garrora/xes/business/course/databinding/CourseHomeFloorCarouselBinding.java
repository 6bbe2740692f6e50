/*
 * Binds the carousel floor's layout. bind finds bannerHomeCarousel under the given view and wraps
 * both in an instance; since the constructor is private, bind is the only way to get one.
 */
package com.garrora.xes.business.course.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.garrora.xes.business.course.R;
import com.garrora.xes.business.course.mvvm.home.view.HomeBannerView;

/** Typed views of R.layout.course_home_floor_carousel; bannerHomeCarousel are looked up by id in bind. */
public final class CourseHomeFloorCarouselBinding implements ViewBinding {
  /**
   * The view passed to bind, which must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;
  @NonNull
  public final HomeBannerView bannerHomeCarousel;

  private CourseHomeFloorCarouselBinding(@NonNull ConstraintLayout root, @NonNull HomeBannerView bannerHomeCarousel) {
    this.root = root;
    this.bannerHomeCarousel = bannerHomeCarousel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static CourseHomeFloorCarouselBinding bind(@NonNull View view) {
    // The assignment sets the cast type, so a view of another type under this id throws
    // ClassCastException.
    HomeBannerView bannerHomeCarousel = view.findViewById(R.id.bannerHomeCarousel);
    if (bannerHomeCarousel == null) throw new NullPointerException("Missing required view with ID: bannerHomeCarousel");
    return new CourseHomeFloorCarouselBinding((ConstraintLayout) view, bannerHomeCarousel);
  }
}
