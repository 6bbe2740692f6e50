/*
 * Binds the playback activity layout, whose root ConstraintLayout is held twice, as the private
 * root and as playbackActivityRoot. inflate never lets the inflater attach, so bind always gets
 * the layout's own root rather than the parent, and the root is added to the parent only when
 * asked. bind finds the one other required view, the web view, and throws naming its field when it
 * is absent.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.garrora.online_new_phone.R;

/** Typed view references for R.layout.online_xolsc_phone_activity_playback. */
public final class OnlineXolscPhoneActivityPlaybackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView pbWebView;

  @NonNull
  public final ConstraintLayout playbackActivityRoot;

  private OnlineXolscPhoneActivityPlaybackBinding(@NonNull ConstraintLayout rootView, @NonNull WebView pbWebView, @NonNull ConstraintLayout playbackActivityRoot) {
    this.rootView = rootView;
    this.pbWebView = pbWebView;
    this.playbackActivityRoot = playbackActivityRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_xolsc_phone_activity_playback, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneActivityPlaybackBinding bind(@NonNull View rootView) {
    String missingId;
    // A failed lookup breaks out of this block to the throw, with missingId naming that view's
    // field.
    missingId: {
      missingId = "pbWebView";
      WebView pbWebView = (WebView) rootView.findViewById(R.id.pb_web_view);
      if (pbWebView == null) {
        break missingId;
      }

      // The root itself serves as this view, so it is cast rather than searched for.
      ConstraintLayout playbackActivityRoot = (ConstraintLayout) rootView;

      return new OnlineXolscPhoneActivityPlaybackBinding((ConstraintLayout) rootView, pbWebView, playbackActivityRoot);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
