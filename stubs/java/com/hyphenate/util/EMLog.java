// Stand-in for the Hyphenate (Easemob) IM SDK, which is not served here: the SDK logger,
// forwarding to android.util.Log.
package com.hyphenate.util;

import android.util.Log;

/**
 * Log helper of the chat SDK stand-in; writes straight to logcat.
 */
public class EMLog {
    private EMLog() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
