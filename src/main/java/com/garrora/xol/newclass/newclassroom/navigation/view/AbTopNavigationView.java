/*
 * The constructor gets the activity's ClassViewModel and lets the subclass inflate and bind its
 * views in initView. It then fills the title and student count from the global live info and runs
 * updateUI and dealDemotion. Taps and the popup report through mListener, which setListener must
 * supply before any of them happens. startInteract and endInteract only record the running
 * interaction in fields; nothing here reacts to them.
 */
package com.garrora.xol.newclass.newclassroom.navigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.newclassroom.navigation.DeviceAlertManager;
import com.garrora.xol.newclass.newclassroom.navigation.model.AlertType;
import com.garrora.xol.newclass.splitclassroom.ClassViewModel;

/**
 * The classroom's top bar: the subclass inflates it (initView); this shows the lesson's title and
 * student count, the device alert, the exam submit record and the interaction state, and hands the
 * bar's actions to the classroom's listener. It lives in a FragmentActivity, whose ClassViewModel
 * it shares.
 */
public abstract class AbTopNavigationView extends FrameLayout implements View.OnClickListener {

    public interface TopNavigationListener {
        void onRefresh();

        void onTutorMsg(View view);

        void onExit();

        void onMore(View view);

        void onRecoveryInteract(long interactId);

        void onCancelRecoveryInteract(long interactId);

        void onSubmitDismiss();

        void onSubmitShow();

        void onFunctionDemotion(boolean isDemotionShow);
    }

    protected TopNavigationListener mListener;
    protected View view;
    protected TextView tvStudentNum;
    protected View iv_alert;
    protected View mViewRefresh;
    protected ViewGroup mItemContainer;
    protected TextView tvLiveName;
    protected View mTutorMsg;
    protected View imCaptureBtn;
    protected View mSubjectBoxView;
    protected ImageView mCustomServiceLayout;
    protected View clSubmit;
    protected View offlineIcon;
    protected View achievementRank;
    protected TextView mTutorUnReadView;
    protected ImageView imCloseInteract;
    protected View captureView;
    protected ImageView ivCaptureImg;
    protected boolean interactIsStart;
    protected long actId;
    protected boolean isSubmitShow;
    protected ClassViewModel viewModel;
    private PopupWindow submitRecordPop;

    public AbTopNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context must be a ViewModelStoreOwner such as a FragmentActivity; any other context
        // fails this cast. Every view in the same activity gets the same model.
        viewModel = new ViewModelProvider((ViewModelStoreOwner) context).get(ClassViewModel.class);
        // initView runs before the subclass's own fields are initialized and must assign
        // tvLiveName and tvStudentNum, which the next lines use.
        initView();
        LiveInfo info = AppGlobal.getInstance().getmLiveInfo();
        tvLiveName.setText(info.liveName);
        // studentNum is formatted into the xol_nav_student_num string.
        tvStudentNum.setText(getResources().getString(R.string.xol_nav_student_num, info.studentNum));
        updateUI();
        dealDemotion();
    }

    public void setListener(TopNavigationListener listener) {
        mListener = listener;
    }

    /** Shows the device alert again; the bar stays while it shows. */
    public void onAlertClick(View view) {
        // The listener hears true before the alert opens and false when it closes.
        mListener.onFunctionDemotion(true);
        // This replaces any onDismiss set before on the shared manager; the lambda returns null
        // because Java sees Kotlin's () -> Unit as a function returning Unit.
        DeviceAlertManager.Companion.getInstance().setOnDismiss(() -> {
            mListener.onFunctionDemotion(false);
            return null;
        });
        DeviceAlertManager.Companion.getInstance().update(AlertType.getDevice(getContext()));
        DeviceAlertManager.Companion.getInstance().show();
    }

    public void dealRefresh(boolean auto) {
        mListener.onRefresh();
    }

    public void showExamSubmitRecord(View anchor) {
        View content = LayoutInflater.from(getContext()).inflate(R.layout.xol_nav_exam_submit_record, null);
        // Each call makes a new popup and keeps only it, so dismissExamSubmitRecord reaches the
        // latest one.
        submitRecordPop = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Any dismissal, dismissExamSubmitRecord included, clears isSubmitShow and tells the
        // listener.
        submitRecordPop.setOnDismissListener(() -> {
            isSubmitShow = false;
            mListener.onSubmitDismiss();
        });
        // The subclass's offsets move the popup from its default place under the anchor's
        // bottom-left corner.
        submitRecordPop.showAsDropDown(anchor, getOffSetX(), getOffSetY());
        isSubmitShow = true;
        mListener.onSubmitShow();
    }

    public void dismissExamSubmitRecord() {
        // Does nothing before the first showExamSubmitRecord.
        if (submitRecordPop != null) {
            submitRecordPop.dismiss();
        }
    }

    public void showTutorMsg() {
        mTutorMsg.setVisibility(VISIBLE);
    }

    public void startInteract(long interactId) {
        interactIsStart = true;
        // actId keeps this id until the next startInteract; endInteract leaves it as it is.
        actId = interactId;
    }

    public void endInteract() {
        interactIsStart = false;
    }

    public abstract ImageView createItemView();

    public abstract void initView();

    protected abstract void controlNavigation(boolean isShow);

    protected abstract void showCaptureImg();

    protected abstract int getOffSetX();

    protected abstract int getOffSetY();

    protected abstract void showTopView();

    public abstract void playLottieAnimal();

    public abstract void setClassRankToggleStateBackground(boolean isToggle);

    public abstract View getTutorChatImageView();

    protected abstract void dealDemotion();

    protected abstract void updateUI();
}
