package com.lanriza.kit.utils;

import android.content.Context;

/**
 * Status bar helpers.
 */
public class StatusBarCompat {

    /**
     * The system status bar height in pixels (24dp when the system does not say).
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            int height = context.getResources().getDimensionPixelSize(resId);
            if (height > 0) {
                return height;
            }
        }
        return DensityUtil.dip2px(context, 24);
    }
}
