package com.lanriza.kit.utils;

import android.content.Context;

/**
 * Reads string resources through the application context, so code without a Context can use them.
 */
public class ResourceUtil {

    public static String getResString(int resId) {
        return context().getString(resId);
    }

    public static String getResFormatString(int resId, Object... args) {
        return context().getString(resId, args);
    }

    private static Context context() {
        Context context = AppContext.get();
        if (context == null) {
            throw new IllegalStateException("ResourceUtil used before an Application exists");
        }
        return context;
    }
}
