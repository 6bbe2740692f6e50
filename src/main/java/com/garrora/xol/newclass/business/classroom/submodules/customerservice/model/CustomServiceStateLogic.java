/*
 * Sends the custom_service_show event through TrackManager, keyed by the liveId of AppGlobal's
 * current LiveInfo, which is null until a lesson has set it.
 */
package com.garrora.xol.newclass.business.classroom.submodules.customerservice.model;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.track.TrackManager;

import java.util.Collections;

public class CustomServiceStateLogic {

    /** Reports that the student opened the customer service in this lesson. */
    public static void reportCustomService() {
        TrackManager.track("custom_service_show",
                Collections.singletonMap("liveId", AppGlobal.getInstance().getmLiveInfo().liveId));
    }
}
