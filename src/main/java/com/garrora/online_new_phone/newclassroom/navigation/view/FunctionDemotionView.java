/*
 * A bare FrameLayout with no children, built only from code because it has no constructor that
 * takes XML attributes.
 */
package com.garrora.online_new_phone.newclassroom.navigation.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The phone's notice of functions turned off on a weak device.
 */
public class FunctionDemotionView extends FrameLayout {

    public FunctionDemotionView(Context context) {
        super(context);
    }
}
