/*
 * Binds the speed rewind toast, a merge layout of one image and two text views. inflate needs a
 * parent, inflates into it and binds that parent, so getRoot returns the parent. bind looks up the
 * three views beneath it in order and throws on the first missing one, naming its field.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.garrora.online_new_phone.R;

/** Typed view references for R.layout.online_xolsc_phone_speed_rewind_toast (a <merge> layout: its views join the parent). */
public final class OnlineXolscPhoneSpeedRewindToastBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivPhoneSpeedRewindToastSpeedRewind;

  @NonNull
  public final TextView tvPhoneSpeedRewindToastSpeedRewind;

  @NonNull
  public final TextView tvPhoneSpeedRewindToastTime;

  private OnlineXolscPhoneSpeedRewindToastBinding(@NonNull View rootView, @NonNull ImageView ivPhoneSpeedRewindToastSpeedRewind, @NonNull TextView tvPhoneSpeedRewindToastSpeedRewind, @NonNull TextView tvPhoneSpeedRewindToastTime) {
    this.rootView = rootView;
    this.ivPhoneSpeedRewindToastSpeedRewind = ivPhoneSpeedRewindToastSpeedRewind;
    this.tvPhoneSpeedRewindToastSpeedRewind = tvPhoneSpeedRewindToastSpeedRewind;
    this.tvPhoneSpeedRewindToastTime = tvPhoneSpeedRewindToastTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSpeedRewindToastBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout has no root to inflate on its own, so a null parent is refused with the
    // argument's name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.online_xolsc_phone_speed_rewind_toast, parent);
    return bind(parent);
  }

  @NonNull
  public static OnlineXolscPhoneSpeedRewindToastBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each search, and a null result breaks to the throw below. E.g. if
    // only tv_phone_speed_rewind_toast_time is missing, the first two are found and the message
    // ends in tvPhoneSpeedRewindToastTime.
    missingId: {
      missingId = "ivPhoneSpeedRewindToastSpeedRewind";
      ImageView ivPhoneSpeedRewindToastSpeedRewind = (ImageView) rootView.findViewById(R.id.iv_phone_speed_rewind_toast_speed_rewind);
      if (ivPhoneSpeedRewindToastSpeedRewind == null) {
        break missingId;
      }

      missingId = "tvPhoneSpeedRewindToastSpeedRewind";
      TextView tvPhoneSpeedRewindToastSpeedRewind = (TextView) rootView.findViewById(R.id.tv_phone_speed_rewind_toast_speed_rewind);
      if (tvPhoneSpeedRewindToastSpeedRewind == null) {
        break missingId;
      }

      missingId = "tvPhoneSpeedRewindToastTime";
      TextView tvPhoneSpeedRewindToastTime = (TextView) rootView.findViewById(R.id.tv_phone_speed_rewind_toast_time);
      if (tvPhoneSpeedRewindToastTime == null) {
        break missingId;
      }

      // Every field is non-null when this returns, matching the NonNull marks.
      return new OnlineXolscPhoneSpeedRewindToastBinding(rootView, ivPhoneSpeedRewindToastSpeedRewind, tvPhoneSpeedRewindToastSpeedRewind, tvPhoneSpeedRewindToastTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
