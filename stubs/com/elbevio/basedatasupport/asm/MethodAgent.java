/*
 * Stand-in for the maker's tracking SDK's bytecode agent (com.elbevio.basedatasupport.asm), which no registry serves:
 * the members the app calls. Clicks and page changes go to the log; the visual-tagging mode (trackSwitch), in which
 * the app's handlers stop after reporting, is off.
 */
package com.elbevio.basedatasupport.asm;

import android.view.View;

import com.garrora.xes.app.common.utils.LogUtil;

public final class MethodAgent {
    /** True only while the SDK's visual-tagging mode runs; this build has none. */
    public static boolean trackSwitch = false;

    private MethodAgent() {
    }

    public static void onViewClicked(View view) {
        LogUtil.i("MethodAgent", "click " + view);
    }

    public static void visualizedOnViewClicked(View view) {
    }

    public static void onViewPagerPageSelected(int position) {
        LogUtil.i("MethodAgent", "page " + position);
    }
}
