/*
 * A subclass per device supplies the three parts; assemble places the seat fragment and makes the
 * holder. getAttentionModeViewHolder gives null until assemble has run.
 */
package com.garrora.xol.newclass.newclassroom.seat.view.assembler;

import android.graphics.RectF;

import androidx.fragment.app.FragmentActivity;

import com.garrora.xol.newclass.newclassroom.seat.view.AbsAttentionModeViewHolder;
import com.garrora.xol.newclass.newclassroom.seat.view.SeatBaseFragment;
import com.garrora.xol.newclass.newclassroom.seat.view.SeatsContainer;

/**
 * Builds the seat area of a device's classroom: its seat fragment, its attention-mode holder and
 * the size of the stage window.
 */
public abstract class SeatViewAssembler {
    protected final FragmentActivity mActivity;
    private AbsAttentionModeViewHolder attentionModeViewHolder;

    public SeatViewAssembler(FragmentActivity activity) {
        this.mActivity = activity;
    }

    /** Puts the seat fragment in the seats container and makes the attention-mode holder over it. */
    public SeatBaseFragment<?, ?> assemble(SeatsContainer seatsContainer) {
        SeatBaseFragment<?, ?> seatFragment = createSeatFragment();
        // replace swaps out any fragment already in that container, and commitNow runs it right
        // away instead of queuing it, before the holder is made. The container needs an id and
        // must sit in this activity's layout.
        mActivity.getSupportFragmentManager().beginTransaction().replace(seatsContainer.getId(), seatFragment).commitNow();
        // Each assemble makes a new holder and keeps only the latest; the fragment is handed back
        // to the caller instead.
        attentionModeViewHolder = createAttentionModeViewHolder(mActivity, seatsContainer);
        return seatFragment;
    }

    public AbsAttentionModeViewHolder getAttentionModeViewHolder() {
        return attentionModeViewHolder;
    }

    public abstract SeatBaseFragment<?, ?> createSeatFragment();

    public abstract AbsAttentionModeViewHolder createAttentionModeViewHolder(FragmentActivity mActivity, SeatsContainer seatsContainer);

    /** The stage window's {width, height} for the course area and the students' area. */
    public abstract int[] getStageWindowWith(RectF courseRectF, RectF studentAreaRectF);
}
