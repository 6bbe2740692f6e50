/*
 * Gives interaction screens a shared argument bundle and a main-thread countdown. arguments packs
 * the id, type and seconds left, and getSecondsLeft reads the seconds back. countDown ticks a
 * TextView once a second on a Handler that onDestroyView clears, so no tick outlives the view.
 */
package com.garrora.xol.newclass.interact.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.Locale;

/**
 * An interaction the classroom shows over the lesson. The screen that shows it hands on its id, type and the
 * seconds left of it in the arguments ({@link #arguments}); skipping it unanswered calls {@link #noAnswerSkip()}.
 */
public class BaseInteractFragment extends Fragment {
    public static final String KEY_INTERACT_ID = "interact_id";
    public static final String KEY_INTERACT_TYPE = "interact_type";
    public static final String KEY_SECONDS_LEFT = "seconds_left";

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static Bundle arguments(long interactId, String type, int secondsLeft) {
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_INTERACT_ID, interactId);
        bundle.putString(KEY_INTERACT_TYPE, type);
        bundle.putInt(KEY_SECONDS_LEFT, secondsLeft);
        return bundle;
    }

    /** An empty stage of the interaction's size. */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public int getSecondsLeft() {
        // With no arguments this returns 0, so the countdown shows 00:00 once and stops.
        return getArguments() == null ? 0 : getArguments().getInt(KEY_SECONDS_LEFT);
    }

    public void noAnswerSkip() {
    }

    /** Shows the seconds left as mm:ss in [timer], one second less each second, down to 00:00. */
    protected void countDown(final TextView timer) {
        // A one-element array lets the anonymous Runnable change the count it captured.
        final int[] left = {getSecondsLeft()};
        handler.post(new Runnable() {
            @Override
            public void run() {
                timer.setText(String.format(Locale.US, "%02d:%02d", left[0] / 60, left[0] % 60));
                // Shows the value, then decrements it: with 2 left it shows 00:02, 00:01, 00:00
                // and then posts no more, so a countdown of n shows n+1 values.
                if (left[0]-- > 0) {
                    handler.postDelayed(this, 1000);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Clearing every callback stops the countdown before the view goes, so run never touches
        // the TextView of a destroyed view.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
