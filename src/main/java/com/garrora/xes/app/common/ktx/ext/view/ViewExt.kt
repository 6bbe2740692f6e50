/*
 * View helpers: shortcuts for visibility, and a click listener that drops rapid repeat taps.
 */
package com.garrora.xes.app.common.ktx.ext.view

import android.os.SystemClock
import android.view.View

private const val CLICK_INTERVAL = 500L

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.visibleOrGone(visible: Boolean) {
    if (visible) visible() else gone()
}

/** A click listener that ignores a tap coming within [CLICK_INTERVAL] ms of the last one it took. */
fun View.onNoDoubleClick(block: () -> Unit) {
    // Starting at minus the interval lets the first tap pass, since elapsedRealtime is never
    // negative; each call keeps its own last. With taps at 1000, 1300 and 1600 ms, the second is
    // ignored.
    var last = -CLICK_INTERVAL
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= CLICK_INTERVAL) {
            last = now
            block()
        }
    }
}
