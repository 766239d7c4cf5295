/*
 * Keeps a static map from each activity to its one loading dialog. show rejects a finishing or
 * destroyed activity, closes that activity's earlier dialog, builds the panel, hooks the dialog to
 * the activity's lifecycle and records it before showing it. Cleanup happens in two places:
 * dismiss removes the map entry, and the dialog's own dismiss listener removes the entry only
 * while it still points to that dialog.
 */
package com.lanriza.kit.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * Modal progress indicator with an optional message, at most one per activity. show() replaces
 * the one already shown for that activity; dismiss(activity) closes it, dismiss(null) closes all.
 * The view is built in code.
 */
public final class LoadingDialog {

    /**
     * Access is guarded by synchronizing on the map itself, and an entry goes when its dialog
     * closes or its activity is destroyed.
     */
    private static final Map<Activity, Dialog> sDialogs = new HashMap<>();

    private LoadingDialog() {
    }

    public static void show(FragmentActivity activity) {
        show(activity, null);
    }

    public static void show(FragmentActivity activity, int msgRes) {
        // A zero resource id means no message, and a null activity falls through to the private
        // show, which returns without doing anything.
        show(activity, activity == null || msgRes == 0 ? null : activity.getString(msgRes));
    }

    private static void show(FragmentActivity activity, String msg) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Closing the old dialog first keeps one dialog per activity, and the old dialog's
        // listener then finds another entry or none and removes nothing.
        dismiss(activity);
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(buildView(activity, msg));
        // Back cancels the dialog, which also dismisses it and runs the cleanup listener, while
        // touches outside do nothing.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        LifecycleEventObserver observer = (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                dismiss(activity);
            }
        };
        activity.getLifecycle().addObserver(observer);
        dialog.setOnDismissListener(d -> {
            // Drops the observer so the activity keeps no link to a closed dialog.
            activity.getLifecycle().removeObserver(observer);
            synchronized (sDialogs) {
                if (sDialogs.get(activity) == d) {
                    sDialogs.remove(activity);
                }
            }
        });
        // The dialog is stored before show, so a dismiss made right after this call still finds
        // it.
        synchronized (sDialogs) {
            sDialogs.put(activity, dialog);
        }
        dialog.show();
    }

    private static View buildView(Activity activity, String msg) {
        float density = activity.getResources().getDisplayMetrics().density;
        // Sizes are dp multiplied by density: at density 2.0, the 20dp padding is 40 px and the
        // 8dp corner is 16 px.
        int padding = (int) (20 * density);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // Alpha 0xCC over black gives a mostly opaque dark panel.
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        layout.setBackground(background);
        layout.addView(new ProgressBar(activity));
        if (!TextUtils.isEmpty(msg)) {
            TextView text = new TextView(activity);
            text.setText(msg);
            text.setTextColor(Color.WHITE);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setPadding(0, (int) (10 * density), 0, 0);
            layout.addView(text);
        }
        return layout;
    }

    /**
     * Closes the dialog of activity, or every open one when activity is null.
     */
    public static void dismiss(Activity activity) {
        Dialog[] dialogs;
        // Dialogs are copied out under the lock and closed after it is released, so the window
        // work runs without holding the map.
        synchronized (sDialogs) {
            if (activity == null) {
                dialogs = sDialogs.values().toArray(new Dialog[0]);
                sDialogs.clear();
            } else {
                Dialog dialog = sDialogs.remove(activity);
                dialogs = dialog == null ? new Dialog[0] : new Dialog[]{dialog};
            }
        }
        for (Dialog dialog : dialogs) {
            try {
                // Dialogs that are no longer showing are skipped, and a failure on one does not
                // stop the rest from closing.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (RuntimeException ignored) {
                // window already gone with its activity
            }
        }
    }
}
