/*
 * Binds the new challenge fragment layout, a lone FrameLayout: bind casts the given view and
 * stores it in both fields, so getRoot and the public rootView field return the same object.
 * inflate inflates without attaching, adds the result to the parent only when asked, then binds
 * it.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

/**
 * Typed holder for online_xolsc_phone_fragment_new_challenge, whose root is the view root_view.
 */
public final class OnlineXolscPhoneFragmentNewChallengeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView_;

    @NonNull
    public final FrameLayout rootView;

    private OnlineXolscPhoneFragmentNewChallengeBinding(@NonNull FrameLayout rootView_, @NonNull FrameLayout rootView) {
        this.rootView_ = rootView_;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static OnlineXolscPhoneFragmentNewChallengeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnlineXolscPhoneFragmentNewChallengeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.online_xolsc_phone_fragment_new_challenge, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnlineXolscPhoneFragmentNewChallengeBinding bind(@NonNull View rootView) {
        // There is nothing to look up, so no missing-view check; a root that isn't a FrameLayout
        // fails here with a ClassCastException.
        FrameLayout root = (FrameLayout) rootView;
        return new OnlineXolscPhoneFragmentNewChallengeBinding(root, root);
    }
}
