/*
 * Base for the pre-test's device-specific views: the subclass supplies the close button that
 * AbstractNewPreTestFragment wires up. It holds a ClassViewModel handed in through setViewModel,
 * null until then.
 */
package com.garrora.xol.newclass.interact.newpretest.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.garrora.xol.newclass.splitclassroom.ClassViewModel;

/**
 * The pre-test's view; the device's subclass gives its layout and its close button.
 */
public abstract class AbstractNewPreTestView extends FrameLayout {
    protected ClassViewModel viewModel;

    public AbstractNewPreTestView(Context context) {
        super(context);
    }

    public void setViewModel(ClassViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public abstract View getCloseView();
}
