/*
 * Every public method ends in show, which drops empty text and returns early when AppContext has
 * no context. Otherwise it creates the toast on the main thread.
 */
package com.lanriza.kit.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Shows toasts with the application context, from any thread. Empty messages are ignored.
 */
public class ToastUtil {

    public static void showLongToast(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    public static void showShortToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(int resId) {
        // The resource is resolved first, so an empty string resource is also ignored by show.
        Context context = AppContext.get();
        if (context != null) show(context.getString(resId), Toast.LENGTH_LONG);
    }

    public static void showShortToast(int resId) {
        Context context = AppContext.get();
        if (context != null) show(context.getString(resId), Toast.LENGTH_SHORT);
    }

    private static void show(final String msg, final int duration) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        final Context context = AppContext.get();
        if (context == null) {
            return;
        }
        // Toasts need a looper thread, so calls from other threads are posted to the main looper
        // instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, duration).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, msg, duration).show());
        }
    }
}
