/*
 * A vertical list of one cart class's stage rows; its adapter is created up front for callers to
 * fill.
 */
package com.garrora.xes.business.purchase.mvvm.cart.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.business.purchase.mvvm.cart.adapter.CartCourseStageListAdapter

/** The stage rows of one cart class. */
class CartCourseStageListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    val stageAdapter = CartCourseStageListAdapter()

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = stageAdapter
        // Nested scrolling is turned off, so the list does not pass its scrolling to an enclosing
        // scrolling parent.
        isNestedScrollingEnabled = false
    }
}
