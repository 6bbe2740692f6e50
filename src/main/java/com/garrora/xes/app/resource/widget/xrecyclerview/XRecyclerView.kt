/*
 * Watches touches for a pull-down at the top and scrolling for reaching the end, and calls every
 * added listener. The refreshing and loadingMore flags block a repeat request until
 * refreshComplete, loadMoreComplete or setNoMore clears them. noMore stops load-more until it is
 * reset.
 */
package com.garrora.xes.app.resource.widget.xrecyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A list that asks its listeners to refresh when pulled down at its top and released, and to load more when
 * scrolled to its last item, until told there is no more.
 */
class XRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    interface LoadingListener {
        fun onRefresh()
        fun onLoadMore()
    }

    var isLoadingMoreEnabled = true
    private var noMore = false
    private var refreshing = false
    private var loadingMore = false
    private var downY = 0f
    private val listeners = mutableListOf<LoadingListener>()
    /**
     * 80dp in pixels, for example 160px at density 2; a shorter pull does not refresh.
     */
    private val pullDistance = 80 * resources.displayMetrics.density

    fun addLoadingListener(listener: LoadingListener) {
        listeners += listener
    }

    fun setNoMore(noMore: Boolean) {
        this.noMore = noMore
        // Also clears a pending load-more, so the last page needs no separate loadMoreComplete.
        loadingMore = false
    }

    fun refreshComplete() {
        refreshing = false
    }

    fun loadMoreComplete() {
        loadingMore = false
    }

    override fun dispatchTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = e.rawY
            // The list must be unable to scroll up, and the finger must lift more than
            // pullDistance below where it went down, for example down at 300 and up at 480 when
            // the distance is 160px.
            MotionEvent.ACTION_UP -> if (!refreshing && !canScrollVertically(-1) && e.rawY - downY > pullDistance) {
                refreshing = true
                listeners.forEach { it.onRefresh() }
            }
        }
        // The event always goes on to the list, so the same pull is also handled as normal
        // scrolling.
        return super.dispatchTouchEvent(e)
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        // Only a LinearLayoutManager or a subclass of it can trigger load-more; any other manager
        // returns here.
        val last = (layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: return
        // For example, with 20 items, a downward scroll that shows position 19 asks for more.
        if (dy > 0 && isLoadingMoreEnabled && !noMore && !loadingMore && !refreshing &&
            last >= (adapter?.itemCount ?: 0) - 1
        ) {
            loadingMore = true
            listeners.forEach { it.onLoadMore() }
        }
    }
}
