/*
 * Shows one short toast. A yOffset of 0 or more moves it to bottom centre, that many pixels up;
 * any negative value keeps the system's default position.
 */
package com.garrora.xol.base.business.utility;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class Toasty {

    /** A short toast at the bottom; [yOffset] in px above the bottom, -1 for the default place. */
    public static void showToastContentBottom(Context context, String content, int yOffset) {
        Toast toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
        if (yOffset >= 0) {
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, yOffset);
        }
        toast.show();
    }
}
