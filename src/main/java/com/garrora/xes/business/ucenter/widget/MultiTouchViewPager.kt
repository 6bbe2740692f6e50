/*
 * A ViewPager that catches IllegalArgumentException from its own touch handling.
 */
package com.garrora.xes.business.ucenter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager for pages that take several fingers (zoomed pictures): the pager's own pointer-index failure on
 * such gestures is swallowed instead of ending the app.
 */
class MultiTouchViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = try {
        super.onInterceptTouchEvent(ev)
    } catch (e: IllegalArgumentException) {
        // Returning false leaves the event uncaptured, so it continues to the page.
        false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean = try {
        super.onTouchEvent(ev)
    } catch (e: IllegalArgumentException) {
        // The event is reported as unhandled rather than raising the exception.
        false
    }
}
