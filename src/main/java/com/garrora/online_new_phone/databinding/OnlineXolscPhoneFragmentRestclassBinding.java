/*
 * Binds the rest class fragment layout: a FrameLayout root and three required children, the
 * background image and two text views. inflate does the attaching itself so bind always gets the
 * inflated root. bind finds the children in order and throws on the first one missing, so a
 * binding never holds a null field.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.garrora.online_new_phone.R;

/** Typed view references for R.layout.online_xolsc_phone_fragment_restclass. */
public final class OnlineXolscPhoneFragmentRestclassBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView relaxBg;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView txtDrink;

  private OnlineXolscPhoneFragmentRestclassBinding(@NonNull FrameLayout rootView, @NonNull ImageView relaxBg, @NonNull TextView time, @NonNull TextView txtDrink) {
    this.rootView = rootView;
    this.relaxBg = relaxBg;
    this.time = time;
    this.txtDrink = txtDrink;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneFragmentRestclassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneFragmentRestclassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_xolsc_phone_fragment_restclass, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneFragmentRestclassBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup sets missingId before searching; a failed one breaks out of the block to the
    // throw. E.g. with relax_bg found but no time view, the message ends in "time" and txt_drink
    // is never searched.
    missingId: {
      missingId = "relaxBg";
      ImageView relaxBg = (ImageView) rootView.findViewById(R.id.relax_bg);
      if (relaxBg == null) {
        break missingId;
      }

      missingId = "time";
      TextView time = (TextView) rootView.findViewById(R.id.time);
      if (time == null) {
        break missingId;
      }

      missingId = "txtDrink";
      TextView txtDrink = (TextView) rootView.findViewById(R.id.txt_drink);
      if (txtDrink == null) {
        break missingId;
      }

      // The root is cast only after all three children are found.
      return new OnlineXolscPhoneFragmentRestclassBinding((FrameLayout) rootView, relaxBg, time, txtDrink);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
