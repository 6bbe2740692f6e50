/*
 * Dispatches on the classType of AppGlobal's current LiveInfo inside the constructor. The LiveInfo
 * must therefore be set before an instance is created. The chosen callback runs before the
 * subclass's own field initializers have run.
 */
package com.garrora.xol.base.business.utility;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;

/**
 * Runs, as it is created, the one callback that fits the live lesson's kind of class.
 */
public abstract class ClassTypeUtil {

    public ClassTypeUtil() {
        // AppGlobal starts with an empty LiveInfo, so info is non-null unless a caller has set
        // null.
        LiveInfo info = AppGlobal.getInstance().getmLiveInfo();
        switch (info.classType) {
            case LiveInfo.CLASS_LOCAL:
                onLocalClass(info);
                break;
            case LiveInfo.CLASS_SMALL:
                onSmallClass(info);
                break;
            case LiveInfo.CLASS_NEW_LARGE:
                onNewLargeClass(info);
                break;
            case LiveInfo.CLASS_NEW_ATTEND_LARGE:
                onNewAttendLargeClass(info);
                break;
            case LiveInfo.CLASS_COMBINE_SMALL:
                onCombineSmallClass(info);
                break;
            // A classType outside 1 to 5, such as the default 0, runs no callback.
            default:
                break;
        }
    }

    public abstract void onLocalClass(LiveInfo info);

    public abstract void onNewLargeClass(LiveInfo info);

    public abstract void onSmallClass(LiveInfo info);

    public abstract void onNewAttendLargeClass(LiveInfo info);

    public abstract void onCombineSmallClass(LiveInfo info);
}
