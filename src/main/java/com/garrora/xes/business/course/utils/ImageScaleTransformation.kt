/*
 * A Glide target that sets the ImageView's height from the bitmap.
 */
package com.garrora.xes.business.course.utils

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.request.target.ImageViewTarget

/** Shows the bitmap across the view's width, the view's height following the bitmap's proportions. */
class ImageScaleTransformation(private val target: ImageView) : ImageViewTarget<Bitmap>(target) {
    override fun setResource(resource: Bitmap?) {
        // A null bitmap returns without changing the view.
        target.setImageBitmap(resource ?: return)
        val width = target.width
        // A view that is not laid out yet has width 0 and keeps its height.
        if (width > 0 && resource.width > 0) {
            // Example: a width of 1080 and a 500×250 bitmap give a height of 540.
            target.layoutParams = target.layoutParams.also { it.height = width * resource.height / resource.width }
        }
    }
}
