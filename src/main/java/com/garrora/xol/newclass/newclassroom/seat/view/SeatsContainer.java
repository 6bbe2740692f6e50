/*
 * A plain FrameLayout: SeatViewAssembler puts the seat fragment into it by its id, and the
 * attention-mode holder lays its view over that.
 */
package com.garrora.xol.newclass.newclassroom.seat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The classroom's area for the students' seats.
 */
public class SeatsContainer extends FrameLayout {

    public SeatsContainer(Context context) {
        this(context, null);
    }

    public SeatsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
