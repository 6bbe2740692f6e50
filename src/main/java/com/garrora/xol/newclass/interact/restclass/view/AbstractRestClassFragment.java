/*
 * Sets up the break screen in a fixed order in onCreateView: bind the layout, bind the view model,
 * size the widgets, run initView, then start the base class's countdown on txtTimer.
 */
package com.garrora.xol.newclass.interact.restclass.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.base.BaseInteractFragment;

/**
 * The break: its layout ({@link #setLayout()}, bound by {@link #getViewBinding}) with a picture, a line to drink
 * some water and the countdown of the break's seconds left.
 */
public abstract class AbstractRestClassFragment<VB extends ViewBinding> extends BaseInteractFragment {
    protected VB binding;
    protected TextView txtTimer;
    protected TextView txtDrink;
    protected ImageView imageView;

    public abstract VB getViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    public abstract int setLayout();

    public abstract void bindBaseClassVM();

    public abstract void initWidthHeight();

    public void initView() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = getViewBinding(inflater, container);
        bindBaseClassVM();
        initWidthHeight();
        initView();
        // txtTimer must be set by this point, in initView or an earlier step, because countDown
        // writes to it on its first tick, which is posted right away.
        countDown(txtTimer);
        return binding.getRoot();
    }
}
