/*
 * Lays a status overlay over a page's content. showLoading and showError both go through status(),
 * which builds one vertical, centered, white LinearLayout on first use, keeps it in statusView and
 * brings it to the front on every call. showContent only hides that overlay again. Each show call
 * empties the overlay and refills it, so states never stack.
 */
package com.garrora.xes.app.resource.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A page's frame that shows its content, or over it a loading state or an error state whose tap retries.
 */
class MultipleStatusLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Null until the first show call; after that the same overlay is reused for every state.
     */
    private var statusView: LinearLayout? = null

    fun showLoading(message: String?) {
        status().apply {
            removeAllViews()
            // Drops the retry from an earlier error state, so a tap during loading runs nothing.
            setOnClickListener(null)
            addView(ProgressBar(context))
            addView(TextView(context).apply { text = message })
        }
    }

    /** The error state: an image, the message and, when [button] is not empty, a button; a tap anywhere retries. */
    fun showError(message: String?, image: Int, button: String?, retry: OnClickListener?) {
        status().apply {
            removeAllViews()
            addView(ImageView(context).apply { if (image != 0) setImageResource(image) })
            addView(TextView(context).apply { text = message; gravity = Gravity.CENTER })
            if (!button.isNullOrEmpty()) {
                addView(TextView(context).apply { text = button; setOnClickListener(retry) })
            }
            // setOnClickListener also marks the overlay clickable, so while it shows, taps stop at
            // it instead of reaching the content below.
            setOnClickListener(retry)
        }
    }

    fun showContent() {
        statusView?.visibility = View.GONE
    }

    private fun status(): LinearLayout {
        val view = statusView ?: LinearLayout(context).also {
            it.orientation = LinearLayout.VERTICAL
            it.gravity = Gravity.CENTER
            it.setBackgroundColor(0xFFFFFFFF.toInt())
            // Added with MATCH_PARENT on both axes and an opaque background, so it fully covers
            // the content.
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            statusView = it
        }
        // bringToFront moves it to the end of the child order, above any child added after it was
        // built.
        view.bringToFront()
        view.visibility = View.VISIBLE
        return view
    }

    /**
     * addView throws when content already has a parent, so content must be detached before it is
     * wrapped.
     */
    companion object {
        /** [content] itself where it is a MultipleStatusLayout, else a new one holding it. */
        @JvmStatic
        fun wrap(content: View): MultipleStatusLayout =
            content as? MultipleStatusLayout ?: MultipleStatusLayout(content.context).apply { addView(content) }
    }
}
