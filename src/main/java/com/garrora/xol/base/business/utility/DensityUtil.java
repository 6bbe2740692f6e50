/*
 * Converts dp to px by the display density, rounding half away from zero: 10 dp at density 2.75
 * gives 28 px.
 */
package com.garrora.xol.base.business.utility;

import android.content.Context;

public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + (dpValue < 0 ? -0.5f : 0.5f));
    }
}
