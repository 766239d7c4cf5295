package com.lanriza.kit.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen facts.
 */
public class CommonUtils {

    /**
     * {width, height} of the screen in pixels.
     */
    public static float[] getScreenInfo(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new float[]{dm.widthPixels, dm.heightPixels};
    }
}
