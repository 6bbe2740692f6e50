package com.garrora.xes.app.resource.glide;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads images into views through Glide. */
public class ImageLoaderManager {
    private static final ImageLoaderManager INSTANCE = new ImageLoaderManager();

    public static ImageLoaderManager getInstance() {
        return INSTANCE;
    }

    public void loadImage(String url, ImageView view) {
        Glide.with(view).load(url).into(view);
    }
}
