/*
 * Base fragment that inflates a subclass layout and then hands setup to the subclass.
 */
package com.garrora.xes.app.resource.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/** A page showing the layout of {@link #getLayoutId()}; {@link #initEventAndData()} runs once its view exists. */
public abstract class BaseBKFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false: the container only supplies layout params, and the fragment
        // manager adds the view itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, such as a return from the back stack, so setup must
        // tolerate repeats.
        initEventAndData();
    }

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();
}
