/*
 * Decides 16:9 mode from the app's display metrics each time it is asked, comparing the long and
 * short sides so orientation does not matter.
 */
package com.garrora.xol.base.business.utility.split;

import android.util.DisplayMetrics;

import com.garrora.xol.base.business.OnlineApplication;

/**
 * The classroom's layer sizes: the screen is in 16:9 mode when it is no wider than 16:9, so the
 * layers fill it; a wider screen leaves room beside them.
 */
public class LayerSizeAdapterUtil {

    private static final LayerSizeAdapterUtil INSTANCE = new LayerSizeAdapterUtil();

    public static LayerSizeAdapterUtil getInstance() {
        return INSTANCE;
    }

    public boolean isSixteenNineMode() {
        DisplayMetrics metrics = OnlineApplication.APPLICATION.getResources().getDisplayMetrics();
        int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        // Cross-multiplying avoids division: 1920x1080 gives 17280 <= 17280, true; 2400x1080 gives
        // 21600 > 17280, false.
        return longSide * 9 <= shortSide * 16;
    }
}
