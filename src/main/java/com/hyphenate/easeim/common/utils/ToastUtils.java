package com.hyphenate.easeim.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.hyphenate.easeim.DemoApplication;

/**
 * Short toasts on the application context; callable from any thread (the toast is posted to the
 * main thread). Empty texts and a missing application are ignored.
 */
public class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void showToast(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showToast(int messageRes) {
        show(text(messageRes), Toast.LENGTH_SHORT);
    }

    /** A failure message; stays a little longer. */
    public static void showFailToast(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    public static void showFailToast(int messageRes) {
        show(text(messageRes), Toast.LENGTH_LONG);
    }

    public static void showSuccessToast(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    private static Context context() {
        return DemoApplication.getInstance();
    }

    private static String text(int messageRes) {
        Context context = context();
        return context == null ? null : context.getString(messageRes);
    }

    private static void show(String message, int duration) {
        Context context = context();
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        Runnable toast = () -> Toast.makeText(context, message, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            MAIN.post(toast);
        }
    }
}
