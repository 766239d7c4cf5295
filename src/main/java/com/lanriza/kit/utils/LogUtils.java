/*
 * Passes tagged messages to android.util.Log. v, d and i check the static flag set by setEnabled,
 * while w and e always log. String.valueOf turns a null msg into "null".
 */
package com.lanriza.kit.utils;

import android.util.Log;

/**
 * Tagged logging; debug and info lines can be switched off with {@link #setEnabled(boolean)}.
 */
public class LogUtils {

    /**
     * Starts true, so every level logs until setEnabled(false).
     */
    private static boolean sEnabled = true;

    public static void setEnabled(boolean enabled) {
        sEnabled = enabled;
    }

    public static void v(String tag, String msg) {
        if (sEnabled) Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (sEnabled) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (sEnabled) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
