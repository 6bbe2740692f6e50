/*
 * Fills rows of the item_teacher_list layout from TeacherItemBean items for a recycler list.
 * getLayoutId and getViewholder give BaseRecycleAdapter the row layout and holder type, and
 * bindItemView fills one holder per item. Binding sets avatar, name, subject label, grade,
 * evaluation and teaching-feature text, adds a reputation badge beside the name when enabled, and
 * wires clicks that open TeacherDetailNewActivity. The isShortMode flag is fixed at construction
 * and only changes how many lines the evaluation text may take.
 */
package com.garrora.xes.business.ucenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.ktx.widget.ReputationDrawable;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.app.trackersdk.TrackAgent;
import com.garrora.xes.business.ucenter.R;
import com.garrora.xes.business.ucenter.model.TeacherItemBean;
import com.garrora.xes.business.ucenter.teacherinfo.activity.TeacherDetailNewActivity;
import com.garrora.xes.xeslogin.baseadapter.BaseRecycleAdapter;

import java.util.List;

public class TeachersListAdapter extends BaseRecycleAdapter {

    /**
     * True caps the evaluation text at 2 lines per row; false allows up to 100, which in effect
     * shows it whole.
     */
    private boolean isShortMode;

    public TeachersListAdapter(Context context, List list, boolean isShortMode) {
        super(context, list);
        this.isShortMode = isShortMode;
    }


    @Override
    protected BaseHolder getViewholder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_teacher_list;
    }

    /**
     * Holds the grade label built by the most recent bind; each bind overwrites it before using
     * it.
     */
    private String mGradeText;

    @Override
    protected void bindItemView(BaseHolder holder, Object item, int pos) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Items that are not TeacherItemBean are left untouched, so such a row keeps whatever its
        // holder showed before.
        if (item instanceof TeacherItemBean) {
            final TeacherItemBean data = (TeacherItemBean) item;

            ImageLoaderManager.getInstance().loadCircleBorderTopImage(data.pic, R.mipmap.icon_default_teacher, viewHolder.mImageview,1.F,0);
            viewHolder.mTitle.setText(data.name);
            ImageLoaderManager.getInstance().loadImage(data.subjectImg, viewHolder.mSubjectLabel);
            viewHolder.mHasVideo.setVisibility(data.haveVideo ? View.VISIBLE : View.GONE);
            mGradeText = mContext.getString(R.string.hk_course_grade) + ": " + data.gradeNames;
            viewHolder.mGrade.setText(mGradeText);

            // Both optional text rows are hidden when empty and made visible again otherwise,
            // since a recycled holder may still carry GONE from an earlier row.
            if (!TextUtils.isEmpty(data.evaluate)) {
                viewHolder.tvHintText.setVisibility(View.VISIBLE);
                viewHolder.tvHintText.setText(data.evaluate);
                viewHolder.tvHintText.setMaxLines(isShortMode ? 2 : 100);
            } else {
                viewHolder.tvHintText.setVisibility(View.GONE);
            }


            if (!TextUtils.isEmpty(data.teaFeatures)) {
                viewHolder.tvTeachFeature.setVisibility(View.VISIBLE);
                viewHolder.tvTeachFeature.setText(mContext.getString(R.string.hk_teaching_characteristic) + ": " + data.teaFeatures);
            } else {
                viewHolder.tvTeachFeature.setVisibility(View.GONE);
            }

            // The Boolean switch is checked for null before unboxing; the badge shows only when
            // the switch is true and a score string is present.
            boolean teacherReputationShowSwitch = data.teacherReputationShowSwitch != null && data.teacherReputationShowSwitch && !TextUtils.isEmpty(data.teacherReputationScore);

            ReputationDrawable reputationDrawable = teacherReputationShowSwitch ? new ReputationDrawable(XesApplicationUtil.application,
                    R.mipmap.common_ktx_icon_reputation_crown,
                    data.teacherReputationScore,12) : null;
            // Passing null for the end drawable clears a badge left on a recycled row that has no
            // reputation to show.
            viewHolder.mTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, reputationDrawable, null);

            // Listeners are replaced on every bind so they capture this row's data.
            viewHolder.mLayoutall.setOnClickListener(view -> {
                // Sends the tracking event first, then opens the detail page with the video flag
                // false, unlike the video badge listener below.
                TrackAgent.getInstance().track("12-010-001$0.0.2");
                TeacherDetailNewActivity.startItsSelf(mContext, data.id, data.isMainTeacher,
                        false,data.businessBelongs,"服务中心");


            });

            // The video badge opens the detail page with the video flag set to true.
            viewHolder.mHasVideo.setOnClickListener((view) -> {
                TeacherDetailNewActivity.startItsSelf(mContext, data.id, data.isMainTeacher, true,
                        data.businessBelongs,"服务中心");
            });

        }
    }

    /**
     * Resolves every row view once when the holder is created, so each bind reuses the references
     * instead of searching the view tree.
     */
    class ViewHolder extends BaseHolder {
        ImageView mImageview;
        TextView mTitle;
        ImageView mSubjectLabel;
        TextView mHasVideo;
        TextView mGrade;
        ConstraintLayout mLayoutall;
        TextView tvHintText;
        TextView tvTeachFeature;

        public ViewHolder(View view) {
            super(view);
            mImageview = view.findViewById(R.id.imageview);
            mTitle = view.findViewById(R.id.title);
            mSubjectLabel = view.findViewById(R.id.subject_label);
            mHasVideo = view.findViewById(R.id.has_video);
            mGrade = view.findViewById(R.id.grade);
            tvHintText = view.findViewById(R.id.tv_hint_text);
            tvTeachFeature = view.findViewById(R.id.tv_teach_feature);
            mLayoutall = view.findViewById(R.id.layoutall);
        }
    }


}
