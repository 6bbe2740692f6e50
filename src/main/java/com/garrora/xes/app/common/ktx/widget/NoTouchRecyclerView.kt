/*
 * Returns false from both touch hooks, so the list neither scrolls by touch nor consumes events,
 * which then go to its parent.
 */
package com.garrora.xes.app.common.ktx.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/** A list that only shows: touches go through it to the view it lies in (e.g. the card's click). */
class NoTouchRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    /**
     * Not intercepting lets the child rows still receive touches first.
     */
    override fun onInterceptTouchEvent(e: MotionEvent?) = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent?) = false
}
