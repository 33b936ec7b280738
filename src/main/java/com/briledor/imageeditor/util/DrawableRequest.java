package com.briledor.imageeditor.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * One pending image load of ImageLoader; into starts it.
 */
public class DrawableRequest<T> {
    private RequestBuilder<T> builder;

    DrawableRequest(RequestBuilder<T> builder) {
        this.builder = builder;
    }

    public DrawableRequest<T> placeholder(Drawable drawable) {
        builder = builder.placeholder(drawable);
        return this;
    }

    public DrawableRequest<T> diskCacheStrategy(DiskCacheStrategy strategy) {
        builder = builder.diskCacheStrategy(strategy);
        return this;
    }

    public void into(ImageView view) {
        builder.into(view);
    }
}
