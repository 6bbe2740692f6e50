/*
 * Wraps a ViewPager2 with a dot indicator in a relative layout and turns its pages on a
 * main-thread timer. The adapter property passes through to the pager and redraws the dots, which
 * are also redrawn on each page selection. The timer starts when the view is attached and stops
 * when it is detached, and startTurning and stopTurning can also be called in between.
 */
package com.garrora.xes.business.course.mvvm.home.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/** A pager of pictures that turns to the next every [TURN_MS] while turning, with a row of dots for its pages. */
class HomeBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {
    val viewPager2: ViewPager2? = ViewPager2(context)
    private val indicator = LinearLayout(context)
    private val turnHandler = Handler(Looper.getMainLooper())
    /**
     * Guards startTurning so that repeated calls never post the turn twice.
     */
    private var turning = false
    private val turn = object : Runnable {
        override fun run() {
            val count = adapter?.itemCount ?: 0
            // Wraps at the end: with 4 pages, page 3 turns to 0, and with fewer than 2 pages it
            // only waits and checks again.
            if (count > 1) viewPager2?.currentItem = ((viewPager2?.currentItem ?: 0) + 1) % count
            // Reposts itself, so it keeps running until stopTurning removes it.
            turnHandler.postDelayed(this, TURN_MS)
        }
    }

    var adapter: RecyclerView.Adapter<*>?
        get() = viewPager2?.adapter
        set(value) {
            viewPager2?.adapter = value
            // The dots count the items at this moment, so later changes to the adapter's data show
            // only after the next page selection.
            showDots()
        }

    init {
        addView(viewPager2, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(indicator, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        setIndicatorLayoutRules(intArrayOf(CENTER_HORIZONTAL, ALIGN_PARENT_BOTTOM))
        viewPager2?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = showDots()
        })
    }

    /** One dot a page, the current one opaque; none for a single page. */
    private fun showDots() {
        val count = adapter?.itemCount ?: 0
        indicator.removeAllViews()
        if (count < 2) return
        // 6 dp converted to pixels, with half of that used as the margin on each side.
        val size = (6 * resources.displayMetrics.density).toInt()
        for (i in 0 until count) {
            indicator.addView(View(context).apply {
                setBackgroundColor(0xFFFFFFFF.toInt())
                alpha = if (i == viewPager2?.currentItem) 1f else 0.4f
            }, LinearLayout.LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
        }
    }

    fun startTurning() {
        if (turning) return
        turning = true
        turnHandler.postDelayed(turn, TURN_MS)
    }

    fun stopTurning() {
        turning = false
        turnHandler.removeCallbacks(turn)
    }

    fun clearPageTransformer() {
        viewPager2?.setPageTransformer(null)
    }

    /** Places the dots by these RelativeLayout rules (e.g. CENTER_HORIZONTAL, ALIGN_PARENT_BOTTOM). */
    fun setIndicatorLayoutRules(rules: IntArray) {
        // A fresh params object drops the old rules, while the old margins are copied over.
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        (indicator.layoutParams as? LayoutParams)?.let { params.setMargins(it.leftMargin, it.topMargin, it.rightMargin, it.bottomMargin) }
        rules.forEach { params.addRule(it) }
        indicator.layoutParams = params
    }

    /**
     * Relies on the indicator's params being RelativeLayout params, which init and
     * setIndicatorLayoutRules both ensure.
     */
    fun setIndicatorMargins(left: Int, top: Int, right: Int, bottom: Int) {
        (indicator.layoutParams as LayoutParams).setMargins(left, top, right, bottom)
        indicator.requestLayout()
    }

    /** Pages kept beside the shown one; -1 leaves it to the pager. */
    fun setOffscreenPageLimit(limit: Int) {
        // ViewPager2 accepts only its default or a value of 1 and up, so 0 and below become the
        // default.
        viewPager2?.offscreenPageLimit = if (limit < 1) ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT else limit
    }

    /** Turns from when it shows (HomeAdapter.onPause/onResume stop and restart it with the screen). */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startTurning()
    }

    override fun onDetachedFromWindow() {
        // Stopped before detaching so that no pending turn is left on the main thread.
        stopTurning()
        super.onDetachedFromWindow()
    }

    companion object {
        const val TURN_MS = 3000L
    }
}
