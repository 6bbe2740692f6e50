/*
 * Wraps the play-and-interact layout, whose root must be a ConstraintLayout; it exposes no child
 * views. inflate inflates against the parent, so the parent's layout params apply, but attaches
 * only by hand afterwards. bind throws NullPointerException on a null root and ClassCastException
 * on any other root type.
 */
package com.garrora.vod_play_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.garrora.vod_play_phone.R;

/** Typed view references for R.layout.vod_play_phone_fragment_play_and_interact. */
public final class VodPlayPhoneFragmentPlayAndInteractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private VodPlayPhoneFragmentPlayAndInteractBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodPlayPhoneFragmentPlayAndInteractBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, as with any
    // LayoutInflater call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodPlayPhoneFragmentPlayAndInteractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vod_play_phone_fragment_play_and_interact, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent throws here, so attaching needs a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodPlayPhoneFragmentPlayAndInteractBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new VodPlayPhoneFragmentPlayAndInteractBinding((ConstraintLayout) rootView);
  }
}
