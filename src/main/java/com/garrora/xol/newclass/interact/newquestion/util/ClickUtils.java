/*
 * Debounces taps with one static timestamp shared by all callers; a click within 500 ms is
 * rejected and does not move the window, e.g. clicks at T, T+300 and T+600 ms give false, true,
 * false.
 */
package com.garrora.xol.newclass.interact.newquestion.util;

import android.os.SystemClock;

public class ClickUtils {

    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime = -MIN_INTERVAL;

    /** True for a click within 500 ms of the last one taken. */
    public static boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        long elapsed = now - lastClickTime;
        if (elapsed >= 0 && elapsed < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
