/*
 * Turns a teacher group message into one view over rootView. setPomeloMessage parses the body with
 * Gson, drops the previous view through detachRoot, and adds the subclass's new view with its own
 * layout params. At most one gathering view is attached at a time.
 */
package com.garrora.xol.newclass.newclassroom.groupassemble;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.online.courseware.view.AbstractAchieveRankView;

import java.util.List;

/**
 * Shows the teacher's group gathering over the classroom's root: a group message's body
 * {type, groups: [{groupId, groupName, members: [{stuId, stuName}]}]} replaces the view shown.
 */
public abstract class AbGroupAssembleHolder {
    protected final ViewGroup rootView;
    protected AbstractAchieveRankView achieve_rank_view;
    private BaseGroupAssembleView groupAssembleView;

    static class GroupAssembleBody {
        int type;
        List<GroupAssembleInfoModel> groups;
    }

    public AbGroupAssembleHolder(ViewGroup rootView, AbstractAchieveRankView rankView) {
        this.rootView = rootView;
        this.achieve_rank_view = rankView;
    }

    public abstract BaseGroupAssembleView getGroupAssembleView(Context context, List<GroupAssembleInfoModel> models, int type);

    /** Follows the classroom's teacher messages. */
    public abstract void bindClassVm(FragmentActivity fragmentActivity);

    public void setPomeloMessage(TeacherPomeloManager.ChatMessage message) {
        GroupAssembleBody body = GsonUtils.parseJsonWithGson(message.originalBodyStr, GroupAssembleBody.class);
        // A body that fails to parse or has no groups is ignored and leaves the current view in
        // place.
        if (body == null || body.groups == null) {
            return;
        }
        detachRoot();
        groupAssembleView = getGroupAssembleView(rootView.getContext(), body.groups, body.type);
        rootView.addView(groupAssembleView, groupAssembleView.getGroupLayoutParams());
    }

    public void detachRoot() {
        if (groupAssembleView != null) {
            rootView.removeView(groupAssembleView);
            // release runs after removal and the field is cleared, so a second detachRoot call
            // does nothing.
            groupAssembleView.release();
            groupAssembleView = null;
        }
    }
}
