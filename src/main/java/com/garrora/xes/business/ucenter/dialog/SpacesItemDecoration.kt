/*
 * Spaces RecyclerView rows apart by a fixed pixel gap.
 */
package com.garrora.xes.business.ucenter.dialog

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves [space] px above every row but the first. */
class SpacesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A view being removed reports position -1 and so gets no gap either.
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = space
    }
}
