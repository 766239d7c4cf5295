/*
 * Tracks app-level visibility from activity lifecycle events. init registers one shared instance
 * on the application. onActivityResumed marks the app foreground at once and cancels any pending
 * check, while onActivityPaused schedules a delayed check on a main-thread handler. The fields
 * foreground, paused and check are shared between these callbacks and the posted runnable.
 * Listeners are told only on a change, so further resumes while already in the foreground notify
 * nobody.
 */
package com.hyphenate.easeim;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells listeners when the app as a whole comes to the foreground (an activity resumes while the
 * app was in the background) and when it goes to the background (no activity resumed within
 * CHECK_DELAY ms of the last pause, so switching between activities does not count).
 */
public class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {
    public static final long CHECK_DELAY = 500;

    private static ForegroundCallbacks instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private boolean foreground;
    /**
     * Starts true with foreground false, so the first resume after init counts as coming to the
     * foreground.
     */
    private boolean paused = true;
    private Runnable check;

    private ForegroundCallbacks() {
    }

    /** Registers the tracker on the application once and returns it. */
    public static synchronized ForegroundCallbacks init(Application application) {
        if (instance == null) {
            instance = new ForegroundCallbacks();
            // Registering only when the instance is created keeps a second init from delivering
            // every lifecycle event twice.
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    /** The tracker, or null before init. */
    public static synchronized ForegroundCallbacks get() {
        return instance;
    }

    public boolean isForeground() {
        return foreground;
    }

    public boolean isBackground() {
        return !foreground;
    }

    public void addListener(Listener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        paused = false;
        boolean wasBackground = !foreground;
        foreground = true;
        // A resume within CHECK_DELAY of a pause cancels the pending check: pausing A at 0 ms and
        // resuming B at 120 ms reports nothing.
        if (check != null) {
            handler.removeCallbacks(check);
            check = null;
        }
        if (wasBackground) {
            for (Listener listener : listeners) {
                // Each listener runs inside its own try, so one that throws does not keep the rest
                // from being told.
                try {
                    listener.onBecameForeground(activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        paused = true;
        // Only one check is pending at a time, and each pause restarts the 500 ms window.
        if (check != null) {
            handler.removeCallbacks(check);
        }
        check = () -> {
            check = null;
            // Checked again when the timer fires, so background is reported once, and only if no
            // activity has resumed since.
            if (foreground && paused) {
                foreground = false;
                for (Listener listener : listeners) {
                    try {
                        listener.onBecameBackground();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        handler.postDelayed(check, CHECK_DELAY);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    /**
     * App-level foreground / background changes.
     */
    public interface Listener {
        void onBecameForeground(Activity activity);

        void onBecameBackground();
    }
}
