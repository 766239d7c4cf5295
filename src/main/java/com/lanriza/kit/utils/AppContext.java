package com.lanriza.kit.utils;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for the static kit utilities (preferences, toasts, resources).
 * It is set by {@link #init(Context)} (MmkvUtil.init calls it); until then it falls back to the
 * current Application found through ActivityThread.
 */
public final class AppContext {

    private static volatile Context sContext;

    private AppContext() {
    }

    public static void init(Context context) {
        if (context != null) {
            Context app = context.getApplicationContext();
            sContext = app != null ? app : context;
        }
    }

    /**
     * The application context, or null when there is no application yet.
     */
    public static Context get() {
        Context context = sContext;
        if (context == null) {
            Application app = currentApplication();
            if (app != null) {
                sContext = app;
                context = app;
            }
        }
        return context;
    }

    /**
     * The running Application, read through ActivityThread.currentApplication(), or null.
     */
    public static Application currentApplication() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object app = activityThread.getMethod("currentApplication").invoke(null);
            return app instanceof Application ? (Application) app : null;
        } catch (Throwable t) {
            return null;
        }
    }
}
