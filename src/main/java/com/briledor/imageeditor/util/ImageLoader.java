package com.briledor.imageeditor.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Image loads for the adapters, done by Glide.
 */
public class ImageLoader {
    private final RequestManager requestManager;

    private ImageLoader(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(Glide.with(context));
    }

    /**
     * The model may be a URL or path String, a Uri or a drawable resource id.
     */
    public DrawableRequest<Drawable> load(Object model) {
        return new DrawableRequest<>(requestManager.load(model));
    }
}
