package com.dratevo.lanriza.mapskit;

import android.util.Log;

/**
 * Logger of the maps kit: every message goes to logcat under one tag.
 */
public class MapsLogger {

    public static final String TAG = "MapsKit";

    private static boolean sEnabled = true;

    public static void setEnabled(boolean enabled) {
        sEnabled = enabled;
    }

    public static void e(String msg) {
        if (sEnabled) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void d(String msg) {
        if (sEnabled) {
            Log.d(TAG, String.valueOf(msg));
        }
    }
}
