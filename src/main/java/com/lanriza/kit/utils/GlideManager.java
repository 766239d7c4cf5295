package com.lanriza.kit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide loading with disk caching of both the source and the resized image.
 */
public class GlideManager {

    /**
     * Loads model (a URL, file, Uri or drawable resource id) into view. options may be null.
     * Does nothing when the view's activity is finishing or destroyed.
     */
    public static void displayImageCache(ImageView view, Object model, RequestOptions options) {
        if (view == null || isDead(view.getContext())) {
            return;
        }
        RequestOptions requestOptions = options != null ? options : new RequestOptions();
        requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(view).load(model).apply(requestOptions).into(view);
    }

    private static boolean isDead(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                return activity.isFinishing() || activity.isDestroyed();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return false;
    }
}
