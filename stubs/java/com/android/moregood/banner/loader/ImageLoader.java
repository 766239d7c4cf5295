/*
 * Stand-in for the "moregood" banner library (com.android.moregood.banner, a private fork of an image
 * banner widget; not published anywhere). Image loading strategy of {@link com.android.moregood.banner.Banner};
 * the app supplies Glide-based subclasses.
 */
package com.android.moregood.banner.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/** Creates the page views of a banner and loads images into them. */
public abstract class ImageLoader {

    /** Creates the view of one banner page; the banner sizes it to fill the page. */
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /** Loads {@code path} (URL, file, resource id...) into {@code imageView}. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /** Same as {@link #displayImage(Context, Object, ImageView)} with explicit Glide options. */
    public abstract void displayImage(Context context, Object path, ImageView imageView, RequestOptions options);

    /** Returns the image at {@code path} as a bitmap, blocking; null on failure. Not for the main thread. */
    public abstract Bitmap getCacheImage(String path);

    /** Loads the image at {@code path} as a bitmap into {@code target}. */
    public abstract void requestCacheBitmap(String path, Target<Bitmap> target);

    /** Loads the image at {@code path} as a drawable into {@code target}. */
    public abstract void requestCacheDrawable(String path, Target<Drawable> target);
}
