/*
 * Builds the screen's view tree in code, with no layout file: a vertical column holding a toolbar
 * row, a header and a content frame, each filled by a subclass through the abstract getters that
 * onCreate calls. The one ProgressBar is state shared by onCreate, which adds it, and
 * dismissLoading, which hides it.
 */
package com.garrora.xes.app.common.ktx.base

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.garrora.xes.app.R
import com.garrora.xes.app.common.ktx.ext.view.gone

/**
 * A page laid out as a toolbar (back button and [getToolbarLayout]) over an expanded header ([getExpendLayout], in a
 * RelativeLayout) over the content ([getUIView]); with [showFlowView] the view of [getFlowUIView] floats over the
 * content. [initData] runs once the content is in place and before the header and toolbar are built; a spinner
 * covers the content until [dismissLoading].
 */
abstract class BaseAppLayoutActivity(private val showFlowView: Boolean) : AppCompatActivity() {
    private lateinit var loading: ProgressBar

    abstract fun getUIView(parentView: ViewGroup?): View?

    abstract fun getFlowUIView(): View?

    abstract fun initData()

    abstract fun getExpendLayout(): View?

    abstract fun getToolbarLayout(): View?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        // The toolbar row centres the back icon and the subclass's toolbar view vertically.
        val toolbar = LinearLayout(this).apply { gravity = Gravity.CENTER_VERTICAL }
        val header = RelativeLayout(this)
        val content = FrameLayout(this)
        // a view inflated into the content comes back as the content itself
        getUIView(content)?.let { if (it !== content && it.parent == null) content.addView(it) }
        loading = ProgressBar(this)
        // The spinner is added after the UI view, so the FrameLayout draws it above that view; -2
        // is WRAP_CONTENT.
        content.addView(loading, FrameLayout.LayoutParams(-2, -2, Gravity.CENTER))
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar, -1, -2)
            addView(header, -1, -2)
            // A height of 0 with weight 1 gives the content all the height left after the
            // wrap-content toolbar and header; -1 is MATCH_PARENT.
            addView(content, LinearLayout.LayoutParams(-1, 0, 1f))
        })
        initData()
        toolbar.addView(ImageView(this).apply {
            setImageResource(R.drawable.course_detail_ic_back)
            setOnClickListener { finish() }
        })
        // Width 0 with weight 1 makes the toolbar view fill the row to the right of the back icon.
        getToolbarLayout()?.let { toolbar.addView(it, LinearLayout.LayoutParams(0, -2, 1f)) }
        getExpendLayout()?.let { header.addView(it) }
        // The floating view is added last, so it is drawn above both the content and the spinner.
        if (showFlowView) getFlowUIView()?.let { content.addView(it) }
    }

    /**
     * loading is set only in onCreate, so calling this any earlier throws
     * UninitializedPropertyAccessException.
     */
    fun dismissLoading() {
        loading.gone()
    }
}
