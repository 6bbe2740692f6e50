/*
 * Sets each item's offsets from its adapter position alone, assuming every item takes one column
 * and the columns fill from left to right.
 */
package com.garrora.xes.business.course.mvvm.home.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Gaps of a list of [spanCount] columns: [rowSpace] above every row but the first, [halfColumnSpace] each side of a column gap. */
class HomeVerticalItemDecoration(
    private val spanCount: Int,
    private val rowSpace: Int,
    private val halfColumnSpace: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // An item without an adapter position, such as one being removed, gets no offsets.
        if (position < 0) return
        // With 2 columns, rowSpace 12 and halfColumnSpace 6: item 0 gets right 6, item 1 gets left
        // 6, and item 3 gets left 6 and top 12, so the columns sit 12 apart.
        val column = position % spanCount
        outRect.set(
            if (column > 0) halfColumnSpace else 0,
            if (position >= spanCount) rowSpace else 0,
            if (column < spanCount - 1) halfColumnSpace else 0,
            0
        )
    }
}
