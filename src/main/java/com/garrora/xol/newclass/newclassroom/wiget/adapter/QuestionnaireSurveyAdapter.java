/*
 * Binds a list of ExamTypeInfo entries to rows. Each row has a name, a toggle and four number
 * fields for score, full score, class rank and grade rank; placeholder views replace the fields
 * while the toggle is selected, and tipsType picks which warning views show. onBindViewHolder
 * copies an entry into a recycled ViewHolder, then attaches a click listener and four TextWatchers
 * that write edits straight back into the same ExamTypeInfo objects, so getDates exposes the
 * edited values. The ViewHolder records those watchers through keep so the next bind can detach
 * them with unwatch before the fields are reused. currPosition, the last bound position, is shared
 * by all watchers and, together with showMaxNum, decides which edits are stored.
 */
package com.garrora.xol.newclass.newclassroom.wiget.adapter;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.exam.ExamTypeInfo;
import com.garrora.xol.newclass.R;

import java.util.ArrayList;
import java.util.List;

public class QuestionnaireSurveyAdapter extends RecyclerView.Adapter<QuestionnaireSurveyAdapter.ViewHolder> {

    /**
     * Holds the same ExamTypeInfo objects the caller passed to setData, since addAll copies
     * references; every edit made through the rows mutates those objects in place.
     */
    private List<ExamTypeInfo> dates = new ArrayList<>();
    /**
     * Position passed to the most recent onBindViewHolder call; every watcher compares its own row
     * position against it.
     */
    private int currPosition;
    /**
     * Largest distance between a watcher's row and currPosition for which its edits are still
     * written back; with the default 3, a watcher for row 5 is ignored once row 9 has been bound,
     * since the distance is 4.
     */
    private int showMaxNum = 3;


    public QuestionnaireSurveyAdapter() {
    }

    /**
     * Only raises the limit: setShowMaxNum(2) or setShowMaxNum(3) is dropped, so showMaxNum never
     * falls below its default of 3.
     */
    public void setShowMaxNum(int maxNum){
        if (maxNum>3){
            showMaxNum = maxNum;
        }
    }

    /**
     * Replaces the contents of the internal list instead of keeping the caller's list object, then
     * redraws every row.
     */
    public void setData(List<ExamTypeInfo> list) {
        dates.clear();
        dates.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the internal list itself, not a copy, so a caller reads the values written by the
     * row watchers and click listeners.
     */
    public List<ExamTypeInfo> getDates() {
        return dates;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The pad layout is inflated as the default, so it is kept if the device type matches
        // neither case below.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_online_questionnaire_survey_pad, viewGroup, false);
        switch (AppGlobal.getInstance().getmDeviceType()) {
            case PAD:
                itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_online_questionnaire_survey_pad, viewGroup, false);
                break;
            case PHONE:
                itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_online_questionnaire_survey_phone, viewGroup, false);
                break;
        }
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // The watchers of the row this holder showed before are taken off first, so the setText
        // calls below and later edits reach only this row's watchers.
        viewHolder.unwatch();
        // Recorded before the watchers are attached, so right after this bind the distance check
        // inside them passes for this row.
        currPosition = position;
        final ExamTypeInfo examTypeInfo = dates.get(position);
        // A null entry skips all binding, so the holder keeps the views of its previous row but
        // has no watchers attached after unwatch.
        if (examTypeInfo != null) {
            viewHolder.tv_type_name.setText(examTypeInfo.name);

            // A haveExam of 1 or -1 shows the four input fields with the toggle unselected; any
            // other value selects the toggle and shows the placeholder views instead.
            if (examTypeInfo.haveExam == 1 || examTypeInfo.haveExam == -1) {
                viewHolder.iv_examination.setSelected(false);
                viewHolder.et_mark.setVisibility(View.VISIBLE);
                viewHolder.et_total.setVisibility(View.VISIBLE);
                viewHolder.et_class.setVisibility(View.VISIBLE);
                viewHolder.et_grade.setVisibility(View.VISIBLE);
                viewHolder.v_mark.setVisibility(View.GONE);
                viewHolder.v_total.setVisibility(View.GONE);
                viewHolder.v_class.setVisibility(View.GONE);
                viewHolder.v_grade.setVisibility(View.GONE);
            } else {
                viewHolder.iv_examination.setSelected(true);
                viewHolder.et_mark.setVisibility(View.GONE);
                viewHolder.et_total.setVisibility(View.GONE);
                viewHolder.et_class.setVisibility(View.GONE);
                viewHolder.et_grade.setVisibility(View.GONE);
                viewHolder.v_mark.setVisibility(View.VISIBLE);
                viewHolder.v_total.setVisibility(View.VISIBLE);
                viewHolder.v_class.setVisibility(View.VISIBLE);
                viewHolder.v_grade.setVisibility(View.VISIBLE);
            }
            viewHolder.et_mark.setTypeface(Typeface.DEFAULT_BOLD);
            viewHolder.et_total.setTypeface(Typeface.DEFAULT_BOLD);
            viewHolder.et_class.setTypeface(Typeface.DEFAULT_BOLD);
            viewHolder.et_grade.setTypeface(Typeface.DEFAULT_BOLD);
            // Scores use -1 as the empty marker, so a score of 0 is shown as "0"; the ranks below
            // use 0 as empty, so a rank of 0 shows a blank field.
            if (examTypeInfo.score > -1) {
                viewHolder.et_mark.setText(examTypeInfo.score + "");
            } else {
                viewHolder.et_mark.setText("");
            }
            if (examTypeInfo.totalScore > -1) {
                viewHolder.et_total.setText(examTypeInfo.totalScore + "");
            } else {
                viewHolder.et_total.setText("");
            }
            if (examTypeInfo.classRank > 0) {
                viewHolder.et_class.setText(examTypeInfo.classRank + "");
            } else {
                viewHolder.et_class.setText("");
            }
            if (examTypeInfo.gradeRank > 0) {
                viewHolder.et_grade.setText(examTypeInfo.gradeRank + "");
            } else {
                viewHolder.et_grade.setText("");
            }


            // All four tip views are hidden first because the recycled holder may still show tips
            // from an earlier row; tipsType 1 to 4 then shows the score, full score, class rank or
            // grade rank tip, 5 shows both score tips, 6 both rank tips, and any other value shows
            // none.
            viewHolder.v_mark_tips.setVisibility(View.GONE);
            viewHolder.v_total_tips.setVisibility(View.GONE);
            viewHolder.v_class_tips.setVisibility(View.GONE);
            viewHolder.v_grade_tips.setVisibility(View.GONE);
            if (examTypeInfo.tipsType == 1) {
                viewHolder.v_mark_tips.setVisibility(View.VISIBLE);
            } else if (examTypeInfo.tipsType == 2) {
                viewHolder.v_total_tips.setVisibility(View.VISIBLE);
            } else if (examTypeInfo.tipsType == 3) {
                viewHolder.v_class_tips.setVisibility(View.VISIBLE);
            } else if (examTypeInfo.tipsType == 4) {
                viewHolder.v_grade_tips.setVisibility(View.VISIBLE);
            } else if (examTypeInfo.tipsType == 5) {
                viewHolder.v_mark_tips.setVisibility(View.VISIBLE);
                viewHolder.v_total_tips.setVisibility(View.VISIBLE);
            } else if (examTypeInfo.tipsType == 6) {
                viewHolder.v_class_tips.setVisibility(View.VISIBLE);
                viewHolder.v_grade_tips.setVisibility(View.VISIBLE);
            }


            // 点击切换
            viewHolder.ll_examination.setOnClickListener(view -> {
                // Any tap clears the stored tip type, though the tip views are hidden only when
                // switching to the selected state; each bind replaces the listener set by the
                // holder's previous bind.
                dates.get(position).tipsType=0;
                // Selected means no exam: unselecting sets haveExam to 1 and shows the fields
                // again, and the values reset earlier stay at their empty markers until something
                // is typed.
                if (viewHolder.iv_examination.isSelected()) {
                    dates.get(position).haveExam = 1;
                    viewHolder.iv_examination.setSelected(false);
                    viewHolder.et_mark.setVisibility(View.VISIBLE);
                    viewHolder.et_total.setVisibility(View.VISIBLE);
                    viewHolder.et_class.setVisibility(View.VISIBLE);
                    viewHolder.et_grade.setVisibility(View.VISIBLE);
                    viewHolder.v_mark.setVisibility(View.GONE);
                    viewHolder.v_total.setVisibility(View.GONE);
                    viewHolder.v_class.setVisibility(View.GONE);
                    viewHolder.v_grade.setVisibility(View.GONE);

                } else {
                    viewHolder.iv_examination.setSelected(true);
                    viewHolder.et_mark.setVisibility(View.GONE);
                    viewHolder.et_total.setVisibility(View.GONE);
                    viewHolder.et_class.setVisibility(View.GONE);
                    viewHolder.et_grade.setVisibility(View.GONE);
                    viewHolder.v_mark.setVisibility(View.VISIBLE);
                    viewHolder.v_total.setVisibility(View.VISIBLE);
                    viewHolder.v_class.setVisibility(View.VISIBLE);
                    viewHolder.v_grade.setVisibility(View.VISIBLE);

                    viewHolder.v_mark_tips.setVisibility(View.GONE);
                    viewHolder.v_total_tips.setVisibility(View.GONE);
                    viewHolder.v_class_tips.setVisibility(View.GONE);
                    viewHolder.v_grade_tips.setVisibility(View.GONE);

                    // These setText calls fire this row's watchers, which write -1 or 0 for the
                    // empty text themselves; the assignments below store the same empty markers
                    // directly, which also covers the case where the watchers returned early on
                    // the distance check.
                    viewHolder.et_mark.setText("");
                    viewHolder.et_total.setText("");
                    viewHolder.et_class.setText("");
                    viewHolder.et_grade.setText("");
                    // haveExam 0 is read by the next bind as the selected, no-exam state.
                    dates.get(position).haveExam = 0;
                    dates.get(position).score = -1;
                    dates.get(position).totalScore = -1;
                    dates.get(position).classRank = 0;
                    dates.get(position).gradeRank = 0;

                }
            });

            // 成绩
            viewHolder.et_mark.addTextChangedListener(viewHolder.keep(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Edits are dropped when the last bound row is more than showMaxNum away from
                    // this row; for position 2 with currPosition 7 the distance is 5, which
                    // exceeds 3, so nothing is stored.
                    if (Math.abs(currPosition - position) > showMaxNum){
                        return;
                    }
                    // Text that Integer.parseInt rejects, such as 3000000000, which is beyond the
                    // int range, throws and is swallowed, so the previous score stays in the
                    // entry.
                    try {
                        // Clearing the field stores the -1 empty marker but leaves any visible tip
                        // views as they are.
                        if (TextUtils.isEmpty(editable)) {
                            dates.get(position).score = -1;
                        } else {
                            dates.get(position).score = Integer.parseInt(editable.toString());

                            // A valid score hides both score-side tips, which covers tipsType 1, 2
                            // and 5, and clears tipsType.
                            viewHolder.v_mark_tips.setVisibility(View.GONE);
                            viewHolder.v_total_tips.setVisibility(View.GONE);
                            dates.get(position).tipsType = 0;
                        }
                    } catch (Exception e) {
                    }
                }
            }));

            // 满分
            viewHolder.et_total.addTextChangedListener(viewHolder.keep(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (Math.abs(currPosition - position) > showMaxNum){
                        return;
                    }
                    try {
                        // Mirrors the score watcher: empty text stores -1, a parsable number
                        // stores the full score and clears both score-side tips, and unparsable
                        // text leaves the old value.
                        if (TextUtils.isEmpty(editable)) {
                            dates.get(position).totalScore = -1;
                        } else {
                            dates.get(position).totalScore = Integer.parseInt(editable.toString());
                            viewHolder.v_mark_tips.setVisibility(View.GONE);
                            viewHolder.v_total_tips.setVisibility(View.GONE);
                            dates.get(position).tipsType = 0;
                        }
                    } catch (Exception e) {
                    }
                }
            }));

            // 班级排名
            viewHolder.et_class.addTextChangedListener(viewHolder.keep(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (Math.abs(currPosition - position) > showMaxNum){
                        return;
                    }
                    try {
                        // Rank fields use 0 rather than -1 as the empty marker, matching the
                        // greater-than-zero test used when binding.
                        if (TextUtils.isEmpty(editable)) {
                            dates.get(position).classRank = 0;
                        } else {
                            dates.get(position).classRank = Integer.parseInt(editable.toString());
                            // A valid rank hides both rank-side tips, which covers tipsType 3, 4
                            // and 6, and clears tipsType.
                            viewHolder.v_class_tips.setVisibility(View.GONE);
                            viewHolder.v_grade_tips.setVisibility(View.GONE);
                            dates.get(position).tipsType = 0;
                        }
                    } catch (Exception e) {
                    }
                }
            }));

            // 总排名
            viewHolder.et_grade.addTextChangedListener(viewHolder.keep(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (Math.abs(currPosition - position) > showMaxNum){
                        return;
                    }
                    try {
                        // Same as the class rank watcher but stores into gradeRank; a typed 0 is
                        // stored as 0 and so shows as blank on the next bind.
                        if (TextUtils.isEmpty(editable)) {
                            dates.get(position).gradeRank = 0;
                        } else {
                            dates.get(position).gradeRank = Integer.parseInt(editable.toString());
                            viewHolder.v_class_tips.setVisibility(View.GONE);
                            viewHolder.v_grade_tips.setVisibility(View.GONE);
                            dates.get(position).tipsType = 0;
                        }
                    } catch (Exception e) {
                    }
                }
            }));
        }
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    /**
     * Caches the row's child views once per inflated item and tracks the watchers attached during
     * the current bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_type_name;
        LinearLayout ll_examination;
        ImageView iv_examination;
        EditText et_mark;
        View v_mark;
        EditText et_total;
        View v_total;
        EditText et_class;
        View v_class;
        EditText et_grade;
        View v_grade;

        View v_mark_tips;
        View v_total_tips;
        View v_class_tips;
        View v_grade_tips;

        /**
         * Watchers added through keep since the last unwatch; a bind of a non-null entry leaves
         * four here, one per input field.
         */
        private final List<TextWatcher> watchers = new ArrayList<>();

        /**
         * Records a watcher and returns it unchanged, so the call can wrap the argument passed to
         * addTextChangedListener.
         */
        TextWatcher keep(TextWatcher watcher) {
            watchers.add(watcher);
            return watcher;
        }

        /**
         * Each watcher is removed from all four fields because the list does not record which
         * field it belongs to, and removing a watcher that a field does not hold has no effect.
         * Clearing the list afterwards keeps it from growing across rebinds.
         */
        void unwatch() {
            for (TextWatcher watcher : watchers) {
                et_mark.removeTextChangedListener(watcher);
                et_total.removeTextChangedListener(watcher);
                et_class.removeTextChangedListener(watcher);
                et_grade.removeTextChangedListener(watcher);
            }
            watchers.clear();
        }

        /**
         * Looks up each child view once; the pad and phone layouts must both define these ids,
         * since either layout can be passed here.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_type_name = itemView.findViewById(R.id.tv_type_name);
            ll_examination = itemView.findViewById(R.id.ll_examination);
            iv_examination = itemView.findViewById(R.id.iv_examination);
            et_mark = itemView.findViewById(R.id.et_mark);
            v_mark = itemView.findViewById(R.id.v_mark);
            et_total = itemView.findViewById(R.id.et_total);
            v_total = itemView.findViewById(R.id.v_total);
            et_class = itemView.findViewById(R.id.et_class);
            v_class = itemView.findViewById(R.id.v_class);
            et_grade = itemView.findViewById(R.id.et_grade);
            v_grade = itemView.findViewById(R.id.v_grade);

            v_mark_tips = itemView.findViewById(R.id.v_mark_tips);
            v_total_tips = itemView.findViewById(R.id.v_total_tips);
            v_class_tips = itemView.findViewById(R.id.v_class_tips);
            v_grade_tips = itemView.findViewById(R.id.v_grade_tips);
        }

    }


}
