/*
 * Writes each tracking event as one info line under the TrackManager tag, with the parameter map
 * in its toString form. clickTrackNew adds the page id, plus a trailing "now" for real-time
 * events.
 */
package com.garrora.xol.base.business.track;

import android.util.Log;

import java.util.Map;

/**
 * The classroom's tracking events. No tracking service is rebuilt: events go to the log.
 */
public class TrackManager {

    private static final String TAG = "TrackManager";

    public static void track(String eventId, Map<String, String> params) {
        Log.i(TAG, eventId + " " + params);
    }

    public static void clickTrackNew(String eventId, String pageId, Map<String, String> params, boolean realTime) {
        Log.i(TAG, "click " + eventId + " " + pageId + " " + params + (realTime ? " now" : ""));
    }
}
