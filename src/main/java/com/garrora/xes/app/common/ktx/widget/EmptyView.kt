/*
 * Builds a centred column of image, message and retry text in code. Every public state setter goes
 * through show, which sets the message, shows or hides the retry text and makes the view visible.
 * Retry taps reach the one listener set by setClickListener, always with OPTION_SYSTEM_ERROR.
 */
package com.garrora.xes.app.common.ktx.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garrora.xes.app.R
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.ext.view.visibleOrGone

/** Stands in for a page's content when there is none: no data, or an error with a retry button. */
class EmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    fun interface ErrorClickListener {
        fun onErrorClick(option: Int)
    }

    /**
     * setNoDataView changes this image, and the other setters leave it as it was last set.
     */
    private val image = ImageView(context).apply { setImageResource(R.drawable.common_ktx_empty_image) }
    val messageView = TextView(context).apply { gravity = Gravity.CENTER }
    val retryView = TextView(context).apply {
        setText(R.string.common_ktx_empty_retry)
        setTextColor(0xFFFF552D.toInt())
        setPadding(0, 24, 0, 24)
    }
    private var listener: ErrorClickListener? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        setBackgroundColor(0xFFFFFFFF.toInt())
        // The view is clickable, so taps on the empty page stop here and do not reach the views
        // beneath it.
        isClickable = true
        addView(image)
        addView(messageView)
        addView(retryView)
        retryView.setOnClickListener { listener?.onErrorClick(OPTION_SYSTEM_ERROR) }
    }

    /** Shows the page has no data. */
    val noDataView: EmptyView
        get() = show(context.getString(R.string.common_ktx_empty_no_data), false)

    fun setSystemErrorView(msg: String?) {
        // A null or empty msg falls back to the default system-error text.
        show(if (msg.isNullOrEmpty()) context.getString(R.string.common_ktx_empty_system_error) else msg, true)
    }

    /** Where the image and its texts sit in the view (a Gravity, e.g. Gravity.TOP), centred across. */
    fun setErrorImagePosition(position: Int) {
        // For example, Gravity.TOP becomes TOP with CENTER_HORIZONTAL, which keeps the column
        // centred across.
        gravity = position or Gravity.CENTER_HORIZONTAL
    }

    /** Shows the page has no data, with [msg] (the default text for none) and [image] (the default for none). */
    fun setNoDataView(msg: String?, image: Int?) {
        this.image.setImageResource(image ?: R.drawable.common_ktx_empty_image)
        show(if (msg.isNullOrEmpty()) context.getString(R.string.common_ktx_empty_no_data) else msg, false)
    }

    /** Shows there is no network, with a retry button. */
    fun setNetUnAvailableView(msg: String?) {
        // Uses the same retry option as a system error.
        show(if (msg.isNullOrEmpty()) context.getString(R.string.common_ktx_empty_no_net) else msg, true)
    }

    fun setClickListener(listener: ErrorClickListener) {
        this.listener = listener
    }

    /**
     * apply returns this view, which noDataView passes on.
     */
    private fun show(message: String, retry: Boolean) = apply {
        messageView.text = message
        retryView.visibleOrGone(retry)
        visible()
    }

    companion object {
        const val OPTION_SYSTEM_ERROR = 1
    }
}
