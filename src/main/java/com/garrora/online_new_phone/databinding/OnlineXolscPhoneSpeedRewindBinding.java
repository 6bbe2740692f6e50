/*
 * Binds a merge layout, whose views have no root of their own and are added straight into a
 * parent. There is therefore only a two-argument inflate that requires the parent; it inflates
 * with attachment and binds the parent, so getRoot returns that parent, not a view of the layout.
 * bind then finds five required views under the given root in a fixed order and throws, naming the
 * field, at the first one missing.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.garrora.online_new_phone.R;

/** Typed view references for R.layout.online_xolsc_phone_speed_rewind (a <merge> layout: its views join the parent). */
public final class OnlineXolscPhoneSpeedRewindBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clPhoneSpeedRewindRoot;

  @NonNull
  public final ImageView ivPhoneSpeedRewindVideoPause;

  @NonNull
  public final ImageView ivPhoneSpeedRewindVideoPlay;

  @NonNull
  public final ImageView ivPhoneSpeedRewindVideoRewind;

  @NonNull
  public final ImageView ivPhoneSpeedRewindVideoSpeed;

  private OnlineXolscPhoneSpeedRewindBinding(@NonNull View rootView, @NonNull ConstraintLayout clPhoneSpeedRewindRoot, @NonNull ImageView ivPhoneSpeedRewindVideoPause, @NonNull ImageView ivPhoneSpeedRewindVideoPlay, @NonNull ImageView ivPhoneSpeedRewindVideoRewind, @NonNull ImageView ivPhoneSpeedRewindVideoSpeed) {
    this.rootView = rootView;
    this.clPhoneSpeedRewindRoot = clPhoneSpeedRewindRoot;
    this.ivPhoneSpeedRewindVideoPause = ivPhoneSpeedRewindVideoPause;
    this.ivPhoneSpeedRewindVideoPlay = ivPhoneSpeedRewindVideoPlay;
    this.ivPhoneSpeedRewindVideoRewind = ivPhoneSpeedRewindVideoRewind;
    this.ivPhoneSpeedRewindVideoSpeed = ivPhoneSpeedRewindVideoSpeed;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSpeedRewindBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout can't be inflated without a parent, so a null one is turned away here with
    // the argument's name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching is required for a merge layout; the returned view is dropped because bind runs on
    // the parent itself.
    inflater.inflate(R.layout.online_xolsc_phone_speed_rewind, parent);
    return bind(parent);
  }

  @NonNull
  public static OnlineXolscPhoneSpeedRewindBinding bind(@NonNull View rootView) {
    String missingId;
    // bind accepts any view that already contains these ids; findViewById searches its whole
    // subtree, so if the layout was inflated into the same parent twice, each lookup gets
    // whichever match the search meets first.
    missingId: {
      missingId = "clPhoneSpeedRewindRoot";
      ConstraintLayout clPhoneSpeedRewindRoot = (ConstraintLayout) rootView.findViewById(R.id.cl_phone_speed_rewind_root);
      if (clPhoneSpeedRewindRoot == null) {
        break missingId;
      }

      missingId = "ivPhoneSpeedRewindVideoPause";
      ImageView ivPhoneSpeedRewindVideoPause = (ImageView) rootView.findViewById(R.id.iv_phone_speed_rewind_video_pause);
      if (ivPhoneSpeedRewindVideoPause == null) {
        break missingId;
      }

      missingId = "ivPhoneSpeedRewindVideoPlay";
      ImageView ivPhoneSpeedRewindVideoPlay = (ImageView) rootView.findViewById(R.id.iv_phone_speed_rewind_video_play);
      if (ivPhoneSpeedRewindVideoPlay == null) {
        break missingId;
      }

      missingId = "ivPhoneSpeedRewindVideoRewind";
      ImageView ivPhoneSpeedRewindVideoRewind = (ImageView) rootView.findViewById(R.id.iv_phone_speed_rewind_video_rewind);
      if (ivPhoneSpeedRewindVideoRewind == null) {
        break missingId;
      }

      missingId = "ivPhoneSpeedRewindVideoSpeed";
      ImageView ivPhoneSpeedRewindVideoSpeed = (ImageView) rootView.findViewById(R.id.iv_phone_speed_rewind_video_speed);
      if (ivPhoneSpeedRewindVideoSpeed == null) {
        break missingId;
      }

      // rootView is kept as given, a plain View, since for this layout it is the parent rather
      // than a view of the layout.
      return new OnlineXolscPhoneSpeedRewindBinding(rootView, clPhoneSpeedRewindRoot, ivPhoneSpeedRewindVideoPause, ivPhoneSpeedRewindVideoPlay, ivPhoneSpeedRewindVideoRewind, ivPhoneSpeedRewindVideoSpeed);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
