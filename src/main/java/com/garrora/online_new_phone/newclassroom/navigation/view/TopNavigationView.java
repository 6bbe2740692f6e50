/*
 * Shows the phone classroom's top navigation bar and hides it again on its own, animated through
 * an OperateViewTransAnimHolder. addParentView attaches the bar and builds that holder from the
 * bar's height, and makes taps on the root view's parent toggle the bar. initAutoNavigationAnim
 * then schedules a hide 3000 ms later, and each later toggle or closed popup restarts that delay.
 * The flags isOtherPopShow, isGraffiting and the inherited interactIsStart block both the tap
 * toggle and the timed hide. addParentView has to run before initAutoNavigationAnim, since the
 * posted show and HideOperationTask use mOperateViewAnim without a null check.
 */
package com.garrora.online_new_phone.newclassroom.navigation.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.ClassTypeUtil;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.newclass.business.classroom.model.logics.ClassTrackLogic;
import com.garrora.xol.newclass.business.classroom.submodules.customerservice.model.CustomServiceStateLogic;
import com.garrora.xol.newclass.interact.newquestion.util.ClickUtils;
import com.garrora.xol.newclass.newclassroom.bean.SubjectBoxType;
import com.garrora.xol.newclass.newclassroom.navigation.DeviceAlertManager;
import com.garrora.xol.newclass.newclassroom.navigation.anim.OperateViewTransAnimHolder;
import com.garrora.xol.newclass.newclassroom.navigation.model.AlertType;
import com.garrora.xol.newclass.newclassroom.navigation.view.AbTopNavigationView;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class TopNavigationView extends AbTopNavigationView {

    /**
     * Inner bar layout whose height startInteract and endInteract switch between two dimension
     * resources.
     */
    private View  topNavigatyion;

    private FunctionDemotionView functionDemotionView;
    /**
     * One Runnable instance reused on purpose, so removeCallbacks can find and cancel a pending
     * hide before it is posted again.
     */
    private HideOperationTask mHideTask;
    /**
     * Stays null until initAutoNavigationAnim runs; until then addHideOperateViewTask does
     * nothing, so no timed hide ever happens.
     */
    private Handler mHandler;
    /**
     * Set by showOtherPop and cleared by hideOtherPop; while true the bar is pinned visible.
     */
    private boolean isOtherPopShow = false;
    /**
     * Null until addParentView runs, which is why most callers check it first.
     */
    private OperateViewTransAnimHolder mOperateViewAnim;
    /**
     * Kept in sync by notityGraffitiStateChange; while true the bar is pinned visible like during
     * an interaction.
     */
    private boolean isGraffiting = false;

    public TopNavigationView(Context context) {
        this(context, null);
    }

    public TopNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addParentView(FrameLayout parentView, View rootView) {
        // The view is added to the parent first so that getLayoutParams() is non-null below. A
        // fixed height the caller set wins; otherwise the bar's own measured height is used.
        parentView.addView(this);
        // UNSPECIFIED for both dimensions lets the bar report its natural size rather than one
        // limited by the parent.
        measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int rootViewHeight = this.getMeasuredHeight();
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams != null && layoutParams.height > 0) {
            rootViewHeight = layoutParams.height;
        }
        // The holder animates over this height, for example the measured height, or 150 if the
        // layout params fix the height at 150.
        mOperateViewAnim = new OperateViewTransAnimHolder(parentView,rootViewHeight);
        // If the root view has no ViewGroup parent, no tap listener is installed and only the
        // timer and explicit calls move the bar.
        if(rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MethodAgent.onViewClicked(view);
                    MethodAgent.visualizedOnViewClicked(view);
                    // When MethodAgent.trackSwitch is set, the click is only passed to the two
                    // agent calls and nothing else runs.
                    if (MethodAgent.trackSwitch) return;
                    dealClickHideAndShowTop();
                }
            });
        }
    }

    public void dealClickHideAndShowTop(){
        // Any active popup, interaction or graffiti makes a tap on the background do nothing.
        if(isOtherPopShow || interactIsStart || isGraffiting ){
            return;
        }
        if(mOperateViewAnim != null) {
            mOperateViewAnim.dealAnimView();
            // Restarting the timer means a bar shown by a tap hides again 3000 ms later unless
            // another tap comes first.
            addHideOperateViewTask();
        }
    }


    @Override
    public void setListener(TopNavigationListener mListener) {
        // The listener is wrapped so that onMore, onSubmitShow, onSubmitDismiss and
        // onFunctionDemotion also move the bar; every call still reaches the listener.
        super.setListener(getDelegateListener(mListener));
    }

    @Override
    public ImageView createItemView() {
        // Returns the customer service layout found in initView, so this is null if called before
        // initView.
        return mCustomServiceLayout;
    }

    @Override
    public void initView() {
        // The layout is inflated with this view as its parent, so findViewById on this and on view
        // reach the same children.
        view = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_moble_small_class_view_top_navigation_layout, this, true);
        tvStudentNum = view.findViewById(R.id.tv_student_num);
        topNavigatyion = view.findViewById(R.id.top_navigation_constar);
        iv_alert = view.findViewById(R.id.iv_alert);
        mViewRefresh = view.findViewById(R.id.iv_refresh);
        mItemContainer = view.findViewById(R.id.ll_title);
        tvLiveName = view.findViewById(R.id.tv_live_title);
        mTutorMsg = view.findViewById(R.id.rl_tutor_msg);
        View ivExit = view.findViewById(R.id.iv_exit);
        View ivMore = view.findViewById(R.id.iv_more);
        imCaptureBtn = view.findViewById(R.id.iv_capture_img);
        mSubjectBoxView = view.findViewById(R.id.iv_subject_box);
        mCustomServiceLayout = view.findViewById(R.id.fl_custom_service);
        clSubmit = view.findViewById(R.id.cl_submit);
        offlineIcon = view.findViewById(R.id.iv_submit);
        achievementRank = view.findViewById(R.id.iv_class_rank);
        // The rank button starts hidden; this class has no code that makes it visible.
        achievementRank.setVisibility(View.GONE);
        achievementRank.setOnClickListener(this);
        mTutorUnReadView = view.findViewById(R.id.tv_unread_message);
        clSubmit.setOnClickListener(this);
        iv_alert.setOnClickListener(this);
        mViewRefresh.setOnClickListener(this);
        mTutorMsg.setOnClickListener(this);
        ivExit.setOnClickListener(this);
        ivMore.setOnClickListener(this);
        mSubjectBoxView.setOnClickListener(this);
        imCloseInteract = findViewById(R.id.iv_close_interact);
        imCloseInteract.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        MethodAgent.onViewClicked(view);
        MethodAgent.visualizedOnViewClicked(view);
        if (MethodAgent.trackSwitch) return;
        // With no listener every button is ignored, including close-interact and rank, which
        // mostly act locally.
        if (mListener == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_exit) {
            mListener.onExit();
        } else if (id == R.id.rl_tutor_msg) {
            TrackManager.track("146-14", null);
            // The tutor image view is looked up through the other module's R class and passed as
            // the anchor for the tutor message.
            mListener.onTutorMsg(findViewById(com.garrora.xol.newclass.R.id.iv_tutor_msg));
        } else if (id == R.id.iv_more) {
            mListener.onMore(view);
        } else if (id == R.id.iv_alert) {
            onAlertClick(view);
        } else if (id == R.id.iv_refresh) {
            dealRefresh(false);
        } else if (id == R.id.iv_close_interact) {
            // Closing the full-screen interact view brings the title back, hides this button and
            // reports the event with actId.
            tvLiveName.setVisibility(VISIBLE);
            imCloseInteract.setVisibility(GONE);
            ClassTrackLogic.fullScreenClickAndRecoveryDitrct("fullscreen_close_click", actId);
        } else if(id == R.id.iv_class_rank) {
                // Repeated fast taps are dropped before the rank event is tracked or posted.
                if (ClickUtils.isFastClick())
                    return;
                TrackManager.clickTrackNew("click_EsMY94cz", null, null, false);
                // The rank request goes out on the "navigation_achievement_rank" bus key; the bar
                // then hides unless an interaction or graffiti is active.
                LiveDataBus.get().with("navigation_achievement_rank").setValue(new Object());
                if (!interactIsStart && !isGraffiting) {
                    if (mOperateViewAnim != null) {
                        mOperateViewAnim.hideAnim();
                    }
                }
        } else if (id == R.id.cl_submit) {
                // A single button toggles the exam submit record, chosen by the inherited
                // isSubmitShow flag.
                if (isSubmitShow)
                    dismissExamSubmitRecord();
                else
                    showExamSubmitRecord(view);
        } else if (id == R.id.iv_subject_box) {
            if (!interactIsStart && !isGraffiting) {
                if (mOperateViewAnim != null) {
                    mOperateViewAnim.hideAnim();
                }
            }
            // The bar is hidden before the subject box state is set, so the box opens with the bar
            // out of the way.
            viewModel.subjectBoxTypeLiveData.setValue(SubjectBoxType.NAV_ONCLICK);
        }

    }

    /**
     * 进入互动
     *
     */
    @Override
    public void startInteract(long interactId) {
        super.startInteract(interactId);
        // Both the outer view and the inner bar are resized to the split-phone height, and then
        // the bar is shown.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = OnlineApplication.APPLICATION.getResources().getDimensionPixelSize(R.dimen.online_business_split_phone_top_navigation_height);
        view.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams  navigationParams = topNavigatyion.getLayoutParams();
        navigationParams.height = OnlineApplication.APPLICATION.getResources().getDimensionPixelSize(R.dimen.online_business_split_phone_top_navigation_height);
        topNavigatyion.setLayoutParams(navigationParams);
        showNavigation();
    }

    public void showNavigation(){
        if(mOperateViewAnim != null){
            mOperateViewAnim.showAnim();
        }
    }

    @Override
    protected void controlNavigation(boolean isShow){
        if(mOperateViewAnim == null){
            return;
        }
        if(isShow){
            mOperateViewAnim.showAnim();
        }else {
            mOperateViewAnim.hideAnim();
        }
    }


    /**
     * 结束互动
     */
    @Override
    public void endInteract() {
        super.endInteract();

        // Unlike startInteract, the outer view gets fresh FrameLayout params, full width and the
        // background height, while the inner bar uses a separate tool height.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,OnlineApplication.APPLICATION.getResources().getDimensionPixelSize(R.dimen.online_xolsc_phone_tool_height_background));
        ViewGroup.LayoutParams  navigationParams = topNavigatyion.getLayoutParams();
        navigationParams.height = OnlineApplication.APPLICATION.getResources().getDimensionPixelSize(R.dimen.online_xolsc_phone_tool_height);
        topNavigatyion.setLayoutParams(navigationParams);
        view.setLayoutParams(layoutParams);
        // During graffiti the bar stays pinned, so no hide is scheduled.
        if(!isGraffiting) {
            addHideOperateViewTask();
        }
    }

    @Override
    protected void showCaptureImg() {
        // The capture view is inflated into the bar's grandparent, so the bar must be attached two
        // levels deep when this runs.
        captureView = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_phone_navigation_capture_img_view, (ViewGroup) getParent().getParent(), true).findViewById(R.id.ll_capture_img);
        ivCaptureImg = captureView.findViewById(R.id.capture_img);
    }

    @Override
    protected int getOffSetX() {
        // The popup offset is 35 dp to the left and 3 dp down, converted to pixels for the current
        // screen.
        return DensityUtil.dip2px(getContext(), -35);
    }

    @Override
    protected int getOffSetY() {
        return DensityUtil.dip2px(getContext(), 3);
    }

    @Override
    protected void showTopView() {
        showNavigation();

    }

    @Override
    public void playLottieAnimal() {

    }

    @Override
    public void setClassRankToggleStateBackground(boolean isToggle) {
    }

    @Override
    public View getTutorChatImageView() {
        return findViewById(com.garrora.xol.newclass.R.id.iv_tutor_msg);
    }

    public void showConsumerView(View layout, ViewGroup windowLayout){

        // Opening customer service hides the bar unless an interaction or graffiti holds it, and
        // then the open is reported.
        if (!interactIsStart && !isGraffiting) {
            if (mOperateViewAnim != null) {
                mOperateViewAnim.hideAnim();
            }
        }
        CustomServiceStateLogic.reportCustomService();
    }

    public void updateTutorShowState(boolean isShow){
        // A shown tutor panel pins the bar visible; closing it restarts the hide timer.
        if(isShow){
            showOtherPop();
        }else {
            hideOtherPop();
        }
    }

    private void showOtherPop(){
        // The flag is set before showing, so a hide task already queued returns early when it
        // runs.
        isOtherPopShow = true;
        if(mOperateViewAnim != null){
            mOperateViewAnim.showAnim();
        }
    }

    private void hideOtherPop(){
        // The flag is cleared first so the hide queued 3000 ms later is not blocked.
        isOtherPopShow = false;
        addHideOperateViewTask();
    }

    @Override
    protected void dealDemotion() {
        // The device alert appears only when the server plan's device type is "C" or "D"; post
        // runs it later on the view's message queue.
        if(TextUtils.equals(AppGlobal.getInstance().getServerPlanBean().deviceType,"C") || TextUtils.equals(AppGlobal.getInstance().getServerPlanBean().deviceType,"D")){
            post(new Runnable() {
                @Override
                public void run() {
                    DeviceAlertManager.Companion.getInstance().update(AlertType.getDevice(getContext()));
                    DeviceAlertManager.Companion.getInstance().show();
                }
            });
        }
    }

    private TopNavigationListener getDelegateListener(TopNavigationListener listener){
        // Each callback first forwards to the wrapped listener, then moves the bar. onMore and
        // onSubmitDismiss hide it unless an interaction or graffiti holds it, onSubmitShow shows
        // it, and onFunctionDemotion pins or unpins it like the tutor panel.
        return new TopNavigationListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh();
            }

            @Override
            public void onTutorMsg(View view) {
                listener.onTutorMsg(view);
            }

            @Override
            public void onExit() {
                listener.onExit();
            }

            @Override
            public void onMore(View view) {
                listener.onMore(view);
                if(interactIsStart || isGraffiting){
                    return;
                }
                if(mOperateViewAnim != null){
                    mOperateViewAnim.hideAnim();
                }
            }


            @Override
            public void onRecoveryInteract(long interactId) {
                listener.onRecoveryInteract(interactId);
            }

            @Override
            public void onCancelRecoveryInteract(long interactId) {
                listener.onCancelRecoveryInteract(interactId);
            }

            @Override
            public void onSubmitDismiss() {
                listener.onSubmitDismiss();
                if(interactIsStart || isGraffiting){
                    return;
                }
                if(mOperateViewAnim != null){
                    mOperateViewAnim.hideAnim();
                }
            }

            @Override
            public void onSubmitShow() {
                listener.onSubmitShow();
                if(mOperateViewAnim != null){
                    mOperateViewAnim.showAnim();
                }
            }

            @Override
            public void onFunctionDemotion(boolean isDemotionShow) {
                listener.onFunctionDemotion(isDemotionShow);
                if(isDemotionShow){
                    showOtherPop();
                }else {
                    hideOtherPop();
                }
            }
        };
    }

    @Override
    protected void updateUI() {
        // The tutor message button is shown from the new-large, new-attend-large and
        // combined-small-class callbacks; local and small classes leave it alone.
        new ClassTypeUtil() {
            @Override
            public void onLocalClass(LiveInfo info) {
            }

            @Override
            public void onNewLargeClass(LiveInfo info) {
                showTutorMsg();

            }

            @Override
            public void onSmallClass(LiveInfo info) {

            }

            @Override
            public void onNewAttendLargeClass(LiveInfo info) {
                showTutorMsg();
            }

            @Override
            public void onCombineSmallClass(LiveInfo info) {
                showTutorMsg();
            }
        };
        // The student count is hidden for mixed large classes and shown otherwise.
        tvStudentNum.setVisibility(viewModel.isMixLargeClass()?GONE:VISIBLE);
    }

    public void initAutoNavigationAnim() {
        // The handler is bound to the main looper, so both the show and the delayed hide run on
        // the UI thread.
        mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(() -> mOperateViewAnim.showAnim());
        mHideTask = new HideOperationTask();
        addHideOperateViewTask();
    }

    private class HideOperationTask implements Runnable {
        @Override
        public void run() {
            // The flags are checked again when the task runs, because a popup, interaction or
            // graffiti may have started during the 3000 ms wait.
            if(isOtherPopShow || interactIsStart || isGraffiting ){
                return;
            }
            mOperateViewAnim.hideAnim();
        }
    }

    public void addHideOperateViewTask(){
        if(mHandler != null) {
            // Removing before posting keeps at most one hide pending; for example, calls at 0 ms
            // and 2000 ms give a single hide at 5000 ms.
            mHandler.removeCallbacks(mHideTask);
            mHandler.postDelayed(mHideTask, 3000);
        }
    }

    public void notityGraffitiStateChange(boolean isGraffiting) {
        this.isGraffiting = isGraffiting;
        // Starting graffiti shows the bar. Ending it restarts the hide timer only if no
        // interaction is running; otherwise the bar stays until endInteract schedules the hide.
        if (isGraffiting) {
            showNavigation();
        } else if(!interactIsStart) {
            addHideOperateViewTask();
        }
    }
}
