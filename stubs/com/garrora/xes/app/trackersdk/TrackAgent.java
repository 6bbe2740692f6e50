/*
 * Stand-in for the maker's tracking SDK (com.garrora.xes.app.trackersdk), an analytics service that can't be had:
 * the members the app calls. Events go to the log, where no analytics service takes them.
 */
package com.garrora.xes.app.trackersdk;

import com.garrora.xes.app.common.utils.LogUtil;

import java.util.Map;

public final class TrackAgent {
    private static final TrackAgent INSTANCE = new TrackAgent();

    public static TrackAgent getInstance() {
        return INSTANCE;
    }

    public void track(String type, String eventId, Map<String, ?> params) {
        LogUtil.i("TrackAgent", type + " " + eventId + " " + params);
    }

    public void track(String eventId, Map<String, ?> params) {
        LogUtil.i("TrackAgent", eventId + " " + params);
    }

    public void track(String eventId) {
        LogUtil.i("TrackAgent", eventId);
    }
}
