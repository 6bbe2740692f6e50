/*
 * Tracks which items of a nested list become visible and reports each position once per
 * registration.
 */
package com.garrora.xes.app.resource.utils

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView

/** Exposure of a list inside a scrolling list: which of the inner list's items are on screen. */
object RecyclerTrackHelper {
    interface OnRecyclerShowListener {
        fun onShow(list: MutableList<Int>)
    }

    /**
     * Reports to [listener] the positions of [inner]'s items that come on screen, once each, when [inner] is laid
     * out and whenever [outer] scrolls.
     */
    @JvmStatic
    fun addRecyclerShowListener(outer: RecyclerView, inner: RecyclerView, listener: OnRecyclerShowListener) {
        // Each call has its own set; add returns false for repeats.
        val shown = mutableSetOf<Int>()
        // Any visible part counts, and views without an adapter position are skipped. With 3
        // already shown and 3, 4, 5 visible, onShow gets [4, 5].
        val report = {
            val rect = Rect()
            val positions = (0 until inner.childCount).map { inner.getChildAt(it) }
                .filter { it.getGlobalVisibleRect(rect) }
                .map { inner.getChildAdapterPosition(it) }
                .filter { it != RecyclerView.NO_POSITION && shown.add(it) }
            if (positions.isNotEmpty()) listener.onShow(positions.toMutableList())
        }
        // Posted so the first check runs after inner has laid out its children.
        inner.post { report() }
        // Only outer's scrolling triggers later checks.
        outer.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = report()
        })
    }
}
