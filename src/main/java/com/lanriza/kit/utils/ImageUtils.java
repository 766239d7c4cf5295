package com.lanriza.kit.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.text.TextUtils;

import com.bumptech.glide.Glide;

/**
 * Loads images synchronously (call off the main thread).
 */
public class ImageUtils {

    /**
     * Downloads (or reads from Glide's cache) the image at url; null for an empty or "null" url,
     * a call on the main thread, or any load failure.
     */
    public static Bitmap getBitmap(String url) {
        if (TextUtils.isEmpty(url) || "null".equals(url)) {
            return null;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Logger.e("ImageUtils.getBitmap called on the main thread");
            return null;
        }
        Context context = AppContext.get();
        if (context == null) {
            return null;
        }
        try {
            return Glide.with(context).asBitmap().load(url).submit().get();
        } catch (Exception e) {
            Logger.e("ImageUtils.getBitmap failed for " + url, e);
            return null;
        }
    }
}
