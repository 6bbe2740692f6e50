/*
 * Builds the pre-test fragment from a subclass's view binding and takes the activity-scoped
 * ClassViewModel. The subclass fills mRootView and mPreTestView in initView. showPreTest and the
 * close button toggle mRootView's visibility and report QUESTION_WARM_UP as shown or hidden, with
 * id 0, to the view model.
 */
package com.garrora.xol.newclass.interact.newpretest.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.base.model.InteractStatus;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.newclass.splitclassroom.ClassViewModel;

/**
 * The pre-test interaction: the subclass puts its pre-test view into mRootView (initView); the
 * classroom shows it with showPreTest, and its close button ends it.
 */
public abstract class AbstractNewPreTestFragment<VB extends ViewBinding> extends Fragment {
    protected VB binding;
    protected ViewGroup mRootView;
    protected AbstractNewPreTestView mPreTestView;
    protected ClassViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = getViewBinding(inflater, container);
        // The view model is scoped to the activity, so the pre-test shares state with the
        // classroom's other fragments. It is set before initView so the subclass can use it there.
        viewModel = new ViewModelProvider(requireActivity()).get(ClassViewModel.class);
        initView();
        return binding.getRoot();
    }

    protected abstract VB getViewBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract int setLayout();

    protected abstract void initView();

    protected void initListener() {
        // Needs initView to have set mPreTestView and mRootView first; the subclass must call
        // initListener itself, as onCreateView does not.
        mPreTestView.getCloseView().setOnClickListener(v -> {
            mRootView.setVisibility(View.GONE);
            viewModel.setInteractStatus(new InteractStatus(false, InteractEventType.QUESTION_WARM_UP.getType(), 0));
        });
    }

    public void showPreTest() {
        mRootView.setVisibility(View.VISIBLE);
        viewModel.setInteractStatus(new InteractStatus(true, InteractEventType.QUESTION_WARM_UP.getType(), 0));
    }
}
