/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi), which is not served and ships native code.
 * Only the members the app calls exist. Pure Java: no tiles, no network, no places.
 */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.view.View;

/**
 * A marker image: a bitmap, a resource id (decoded lazily, so descriptors can be made before any
 * context exists) or a view.
 */
public final class BitmapDescriptor {

    Bitmap bitmap;
    final int resId;
    View view;
    private boolean recycled;

    BitmapDescriptor(Bitmap bitmap, int resId, View view) {
        this.bitmap = bitmap;
        this.resId = resId;
        this.view = view;
    }

    /** The bitmap when the descriptor was made from one, else null. */
    public Bitmap getBitmap() {
        return recycled ? null : bitmap;
    }

    public int getResId() {
        return resId;
    }

    /** Releases the image; the descriptor must not be used afterwards. */
    public void recycle() {
        recycled = true;
        bitmap = null;
        view = null;
    }

    public boolean isRecycled() {
        return recycled;
    }
}
