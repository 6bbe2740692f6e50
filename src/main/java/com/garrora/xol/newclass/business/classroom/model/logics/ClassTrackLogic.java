/*
 * Sends a tracking event through TrackManager whose only parameter is actId, the interaction id
 * written as decimal text.
 */
package com.garrora.xol.newclass.business.classroom.model.logics;

import com.garrora.xol.base.business.track.TrackManager;

import java.util.Collections;

public class ClassTrackLogic {

    /** Tracks a tap that closes or restores a full-screen interaction, with the interaction's id. */
    public static void fullScreenClickAndRecoveryDitrct(String eventId, long actId) {
        TrackManager.track(eventId, Collections.singletonMap("actId", String.valueOf(actId)));
    }
}
