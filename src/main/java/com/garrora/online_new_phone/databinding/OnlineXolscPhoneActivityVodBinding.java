/*
 * Binds the vod activity layout, which has no views to look up: the root ConstraintLayout is the
 * only reference, held both as the root and as playbackActivityRoot. inflate builds the layout
 * without attaching it, adds it to the parent when asked, and hands the new root to bind.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.garrora.online_new_phone.R;

/** Typed view references for R.layout.online_xolsc_phone_activity_vod. */
public final class OnlineXolscPhoneActivityVodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout playbackActivityRoot;

  private OnlineXolscPhoneActivityVodBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout playbackActivityRoot) {
    this.rootView = rootView;
    this.playbackActivityRoot = playbackActivityRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneActivityVodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneActivityVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params without adding it
    // yet.
    View root = inflater.inflate(R.layout.online_xolsc_phone_activity_vod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneActivityVodBinding bind(@NonNull View rootView) {
    // bind checks only for a null root; a root that isn't a ConstraintLayout fails at the cast
    // with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    ConstraintLayout playbackActivityRoot = (ConstraintLayout) rootView;
    return new OnlineXolscPhoneActivityVodBinding((ConstraintLayout) rootView, playbackActivityRoot);
  }
}
