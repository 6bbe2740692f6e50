/*
 * Keeps its own copy of the seats and rebuilds the whole row from it whenever the list is set or
 * the view is created. Seats set before onCreateView still show.
 */
package com.garrora.xol.newclass.newclassroom.seat.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The row of seats: one seat view V per seat D, made and filled by the subclass.
 */
public abstract class SeatBaseFragment<D, V extends View> extends Fragment {
    private final List<D> seats = new ArrayList<>();
    private LinearLayout seatRow;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        seatRow = new LinearLayout(inflater.getContext());
        // getOrientation must give LinearLayout.HORIZONTAL or VERTICAL.
        seatRow.setOrientation(getOrientation());
        showSeats();
        return seatRow;
    }

    public void setSeats(List<D> list) {
        seats.clear();
        // Copies the items, so later changes to the caller's list don't reach the row; a null list
        // throws.
        seats.addAll(list);
        showSeats();
    }

    private void showSeats() {
        if (seatRow == null) {
            return;
        }
        // Every seat view is made anew and bound again on each rebuild; none is reused.
        seatRow.removeAllViews();
        for (D seat : seats) {
            V seatView = createSeatView(seatRow.getContext());
            bindSeat(seatView, seat);
            seatRow.addView(seatView);
        }
    }

    protected abstract int getOrientation();

    protected abstract V createSeatView(Context context);

    protected abstract void bindSeat(V seatView, D seat);
}
