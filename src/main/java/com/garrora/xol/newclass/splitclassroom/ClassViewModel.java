/*
 * One instance per activity's store: views of one activity, such as AbTopNavigationView, get the
 * same model and observe these LiveData values.
 */
package com.garrora.xol.newclass.splitclassroom;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.newclass.interact.base.model.InteractStatus;
import com.garrora.xol.newclass.newclassroom.bean.SubjectBoxType;

/**
 * The live classroom's shared state: the teacher channel's messages, the running interaction and the subject box.
 */
public class ClassViewModel extends ViewModel {

    public MutableLiveData<TeacherPomeloManager.ChatMessage> channelMsgLiveData = new MutableLiveData<>();

    public MutableLiveData<InteractStatus> interactStatusLiveData = new MutableLiveData<>();

    public MutableLiveData<SubjectBoxType> subjectBoxTypeLiveData = new MutableLiveData<>();

    public boolean isMixLargeClass() {
        // Read from AppGlobal on every call, not kept in the model.
        return AppGlobal.getInstance().getmLiveInfo().mixLargeClass;
    }

    public void setInteractStatus(InteractStatus interactStatus) {
        // setValue delivers to active observers at once and must run on the main thread.
        interactStatusLiveData.setValue(interactStatus);
    }
}
