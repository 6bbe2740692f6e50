/*
 * Stand-in for the maker's APM SDK (com.garrora.xes.xesapm), which no registry serves: the members the app
 * calls. This build has no APM service, so it is never initialized and the app's own checks skip its reports.
 */
package com.garrora.xes.xesapm;

import android.util.Log;

import java.util.Map;

public final class TalApm {
    private TalApm() {
    }

    public static boolean isInitialized() {
        return false;
    }

    /** Writes the report to the log, where no APM service takes it. */
    public static void reportRealTimeLog(Map<String, ?> log) {
        Log.i("TalApm", String.valueOf(log));
    }
}
