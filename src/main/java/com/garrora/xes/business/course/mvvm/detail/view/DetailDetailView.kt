/*
 * Stacks the description pictures vertically. Each setData call records its request id and
 * rebuilds the stack from the new list.
 */
package com.garrora.xes.business.course.mvvm.detail.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.business.course.widget.ResizableImageView

/** The goods' description: its pictures one under another, each at the page's width. */
class DetailDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    /** The request whose answer the pictures belong to. */
    var requestId: String? = null
        /**
         * Only setData changes it.
         */
        private set

    init {
        orientation = VERTICAL
    }

    fun setData(images: List<String>?, requestId: String?) {
        this.requestId = requestId
        // Removing the old views first makes a second call replace the pictures instead of adding
        // to them; a null list leaves the view empty.
        removeAllViews()
        images?.forEach { url ->
            val image = ResizableImageView(context)
            addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            ImageLoaderManager.getInstance().loadImage(url, image)
        }
    }
}
