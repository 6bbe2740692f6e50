/*
 * One shared instance loads URLs into image views through Glide, optionally with a placeholder, a
 * circle crop and a drawn ring.
 */
package com.garrora.xes.app.resource.glide;

import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

/** Loads images into views through Glide. */
public class ImageLoaderManager {
    private static final ImageLoaderManager INSTANCE = new ImageLoaderManager();

    public static ImageLoaderManager getInstance() {
        return INSTANCE;
    }

    public void loadImage(String url, ImageView view) {
        // Glide.with(view) ties the load to the view's lifecycle, and loading into a view cancels
        // its earlier request.
        Glide.with(view).load(url).into(view);
    }

    /** Shows {@code placeholder} (none when 0) until the image is there, and where it can't be had. */
    public void loadImage(String url, int placeholder, ImageView view) {
        RequestBuilder<?> request = Glide.with(view).load(url);
        if (placeholder != 0) {
            // The same drawable serves while loading and on failure.
            request = request.placeholder(placeholder).error(placeholder);
        }
        request.into(view);
    }

    /** The image cropped to a circle with a ring of {@code borderWidth} dp in {@code borderColor} around it. */
    public void loadCircleBorderTopImage(String url, int placeholder, ImageView view, float borderWidth, int borderColor) {
        Glide.with(view).load(url).apply(RequestOptions.circleCropTransform())
                .placeholder(placeholder).error(placeholder).into(view);
        if (borderWidth > 0) {
            GradientDrawable ring = new GradientDrawable();
            ring.setShape(GradientDrawable.OVAL);
            // The width in dp becomes pixels: 2 dp at density 3 gives a 6 px stroke.
            ring.setStroke((int) (borderWidth * view.getResources().getDisplayMetrics().density), borderColor);
            // The ring is a foreground, so it is drawn over the image rather than behind it.
            view.setForeground(ring);
        }
    }
}
