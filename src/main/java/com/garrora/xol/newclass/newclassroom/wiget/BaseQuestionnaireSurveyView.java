/*
 * Abstract FrameLayout for the school-information form. It lists a term's exam entries in a
 * RecyclerView, checks the scores and ranks entered when the confirm button is tapped, submits the
 * list, then hides itself and broadcasts that the interaction ended. Subclasses supply the layout
 * and must assign rc_content, tv_term and tv_ok in initView, because the constructor-driven init
 * uses them straight afterwards. setDateInfo fills the form, and a failed check marks the entry
 * with tipsType and rebuilds the adapter scrolled to it. showInteract publishes the open or closed
 * state on LiveDataBus and to the bound ClassViewModel.
 */
package com.garrora.xol.newclass.newclassroom.wiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.exam.CollectInfo;
import com.garrora.xol.base.business.global.exam.ExamTypeInfo;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.base.business.view.TryExceptionLinearLayoutManager;
import com.garrora.xol.newclass.interact.base.model.InteractStatus;
import com.garrora.xol.newclass.interact.newquestion.util.ClickUtils;
import com.garrora.xol.newclass.interact.utility.InteractAnswerHttpLogic;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.newclass.newclassroom.wiget.adapter.QuestionnaireSurveyAdapter;
import com.garrora.xol.newclass.splitclassroom.ClassViewModel;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuestionnaireSurveyView extends FrameLayout {
    protected ClassViewModel classViewModel;
    protected RelativeLayout mRootView;
    protected RecyclerView rc_content;

    protected TextView tv_term;
    protected TextView tv_ok;

    /**
     * Backing list that setDateInfo hands to the adapter; the submit handler reads the adapter's
     * list instead.
     */
    List<ExamTypeInfo> dates = new ArrayList<>();
    QuestionnaireSurveyAdapter mQuestionnaireSurveyAdapter;

    /**
     * Row cap passed to the adapter. It stays 3 until getVisibleItemCount measures the laid-out
     * list.
     */
    private int showMaxItem = 3;
    /**
     * Id of the loaded form, sent with the submission and written to both log entries.
     */
    String currId;

    public BaseQuestionnaireSurveyView(@NonNull Context context) {
        super(context);
        init();
    }

    public BaseQuestionnaireSurveyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseQuestionnaireSurveyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from every constructor, so subclass fields with initializers are not yet set when
     * getLayout and initView run. The order matters because initRCView and initListener use views
     * that initView assigns.
     */
    private void init() {
        inflate(getContext(), getLayout(), this);
        initView();
        initRCView();
        initListener();
    }

    private void initRCView() {
        LinearLayoutManager layoutManager = new TryExceptionLinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rc_content.setLayoutManager(layoutManager);
        mQuestionnaireSurveyAdapter = new QuestionnaireSurveyAdapter();
        rc_content.setAdapter(mQuestionnaireSurveyAdapter);
    }

    protected abstract int getLayout();

    //子类初始化布局
    protected abstract void initView();

    /**
     * 设置校内信息数据
     */
    public void setDateInfo(CollectInfo info) {
        // info must be non-null. "last" and "next" pick the term label; any other term, including
        // null, leaves it empty. A null examTypes list shows an empty form.
        currId = info.id;
        String term = "";
        if ("last".equals(info.term)) {
            term = "上学期";
        } else if ("next".equals(info.term)) {
            term = "下学期";
        }
        tv_term.setText(term);
        dates.clear();
        if (info.examTypes != null) {
            dates.addAll(info.examTypes);
        }
        mQuestionnaireSurveyAdapter.setData(dates);
        // Waits 250 ms so the RecyclerView has laid out its rows before they are counted; the
        // measured count then becomes the adapter's cap.
        tv_term.postDelayed(() -> {
            getVisibleItemCount();
            mQuestionnaireSurveyAdapter.setShowMaxNum(showMaxItem);
        },250);
    }

    /**
     * Used after a failed check. A fresh adapter gets the same list, now carrying the tipsType
     * mark, and the list scrolls to the failing row when it is past the first. The cap is the last
     * measured value, since nothing is re-measured here.
     */
    public void setQuestionnaireSurveyNewDate(List<ExamTypeInfo> list,int position) {
        if (mQuestionnaireSurveyAdapter != null){
            mQuestionnaireSurveyAdapter = null;
        }
        mQuestionnaireSurveyAdapter = new QuestionnaireSurveyAdapter();
        rc_content.setAdapter(mQuestionnaireSurveyAdapter);
        mQuestionnaireSurveyAdapter.setData(list);
        if (position > 0){
            rc_content.scrollToPosition(position);
        }
        mQuestionnaireSurveyAdapter.setShowMaxNum(showMaxItem);
    }


    private void initListener() {
        tv_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                // Taps that ClickUtils reports as too fast are ignored.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Reads the adapter's list, which holds the user's edits; this local shadows the
                // field of the same name.
                List<ExamTypeInfo> dates = mQuestionnaireSurveyAdapter.getDates();
                // 输入检测
                for (int i = 0; i < dates.size(); i++) {
                    // Only entries with haveExam 1 or -1 are checked; others skip the checks but
                    // are still submitted. Checks run in this order and the first failure stops
                    // the whole submit: score below 0 or above 200, totalScore below 0 or above
                    // 200, score above totalScore, classRank below 0, gradeRank below 0, then
                    // gradeRank below classRank. tipsType records what failed: 1 score, 2 total, 3
                    // class rank, 4 grade rank, 5 score over total, 6 rank order.
                    if (dates.get(i).haveExam == 1 || dates.get(i).haveExam == -1) {
                        if (dates.get(i).score < 0) {
                            Toasty.showToastContentBottom(getContext(), "还没填写 " + dates.get(i).name + " 分数", -1);
                            dates.get(i).tipsType = 1;
                            setQuestionnaireSurveyNewDate(dates, i);
                            return;
                        } else if (dates.get(i).score > 200) {
                            Toasty.showToastContentBottom(getContext(), "分数仅支持正整数，范围[0,200]", -1);
                            dates.get(i).tipsType = 1;
                            setQuestionnaireSurveyNewDate(dates, i);
                            return;
                        } else if (dates.get(i).totalScore < 0) {
                            Toasty.showToastContentBottom(getContext(), "还没填写 " + dates.get(i).name + " 总分", -1);
                            dates.get(i).tipsType = 2;
                            setQuestionnaireSurveyNewDate(dates, i);
                            return;
                        } else if (dates.get(i).totalScore > 200) {
                            Toasty.showToastContentBottom(getContext(), "总分仅支持正整数，范围[0,200]", -1);
                            dates.get(i).tipsType = 2;
                            setQuestionnaireSurveyNewDate(dates, i);
                            return;
                        } else if (dates.get(i).score > dates.get(i).totalScore) {
                            Toasty.showToastContentBottom(getContext(), "总分需>或=分数", -1);
                            dates.get(i).tipsType = 5;
                            setQuestionnaireSurveyNewDate(dates, i);
                            return;
                        } else if (dates.get(i).classRank < 0) {
                            Toasty.showToastContentBottom(getContext(), "班级排名仅支持正整数", -1);
                            dates.get(i).tipsType = 3;
                            setQuestionnaireSurveyNewDate(dates, i);
                            return;
                        } else if (dates.get(i).gradeRank < 0) {
                            Toasty.showToastContentBottom(getContext(), "年级排名仅支持正整数 ", -1);
                            dates.get(i).tipsType = 4;
                            setQuestionnaireSurveyNewDate(dates, i);
                            return;
                        } else if (dates.get(i).classRank > 0 && dates.get(i).gradeRank > 0) {
                            if (dates.get(i).gradeRank < dates.get(i).classRank){
                                Toasty.showToastContentBottom(getContext(), dates.get(i).name + "年级排名需>或=班级排名", -1);
                                dates.get(i).tipsType = 6;
                                setQuestionnaireSurveyNewDate(dates, i);
                                return;
                            }
                        }
                    }
                }
                // Sends the whole list with currId. The view closes only on success; on error it
                // stays open with the entries unchanged, so the user can submit again.
                InteractAnswerHttpLogic.commitInformationCollect(dates, currId, new InteractAnswerHttpLogic.InformationCollectCallBack() {
                    @Override
                    public void onSuccess(String msg) {
                        Toasty.showToastContentBottom(getContext(), "校内信息提交成功", -1);
                        setVisibility(View.GONE); //关闭区域
                        showInteract(false);//互动区域也需隐藏
                        AliyunLogManager.logger().addMainModule("BaseQuestionnaireSurveyView").addSubModule("commitInformationCollect_onSuccess").addObjContent("校内信息提交成功 currId:" + currId).log();
                    }

                    @Override
                    public void onError(String msg) {
                        Toasty.showToastContentBottom(getContext(), "校内信息提交失败", -1);
                        AliyunLogManager.logger().addMainModule("BaseQuestionnaireSurveyView").addSubModule("commitInformationCollect_onError").addObjContent("校内信息提交失败 currId:" + currId).log();
                    }
                });
            }

        });
    }

    public void bindClassViewModel(ClassViewModel classViewModel) {
        this.classViewModel = classViewModel;
    }

    public void showInteract(boolean show) {
        // show true posts end_fragment false, and show false posts true. The status carries the
        // QUESTIONNNAIRE_SURVEY key and a fixed id. It is published on interact_state_boolean
        // before and after the view model update, and the view model is updated only when one was
        // bound.
        LiveDataBus.get().with("end_fragment", Boolean.class).setValue(!show);
        InteractStatus interactStatus = new InteractStatus(show, InteractEventType.QUESTIONNNAIRE_SURVEY.getType(), 22334455L);
        LiveDataBus.get().with("interact_state_boolean", InteractStatus.class).setValue(interactStatus);
        if (classViewModel != null) {
            this.classViewModel.setInteractStatus(interactStatus);
        }
        LiveDataBus.get().with("interact_state_boolean", InteractStatus.class).setValue(interactStatus);
        // Only closing also posts end_interact_start_tool.
        if (!show) {
            LiveDataBus.get().with("end_interact_start_tool", Boolean.class).setValue(true);
        }
    }

    /**
     * Counts rows on screen as last minus first plus one; for example, rows 0 to 3 give 4. An
     * empty list gives NO_POSITION (-1) for both, which yields 1. Any exception is swallowed and
     * the previous value is kept.
     */
    private void getVisibleItemCount() {
        try {
            LinearLayoutManager layoutManager = ((LinearLayoutManager) rc_content.getLayoutManager());
            if (layoutManager != null) {
                int first = layoutManager.findFirstVisibleItemPosition();
                int last = layoutManager.findLastVisibleItemPosition();
                showMaxItem = (last - first) + 1;
            }
        } catch (Exception e) {
        }
    }
}
