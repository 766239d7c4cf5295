package com.dorrovik.android.ui;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

/**
 * Static front for the app's loading indicator: a rotating {@link LoadingView} with the default
 * "loading" text, one per activity. dismiss(activity) closes that activity's indicator,
 * dismiss(null) and dismissed() close every open one.
 */
public final class LoadingDialog {

    private LoadingDialog() {
    }

    public static void show(Context context) {
        show(context, true);
    }

    public static void show(Context context, boolean cancelable) {
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                LoadingView.showLoading(activity, 0, cancelable);
            }
        }
    }

    public static void dismiss(Activity activity) {
        LoadingView.dismiss(activity);
    }

    /**
     * Closes every open indicator.
     */
    public static void dismissed() {
        LoadingView.dismiss(null);
    }
}
