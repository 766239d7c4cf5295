package com.lanriza.kit.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the list of live activities. {@link #init(Context)} registers lifecycle callbacks on the
 * Application (MmkvUtil.init calls it from Application.onCreate; a new Application replaces the
 * old one); activities may also add/remove themselves.
 */
public class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<>();
    /** The application the callbacks are registered on. */
    private static Application registeredOn;

    public static synchronized void init(Context context) {
        if (context == null) {
            return;
        }
        Context app = context.getApplicationContext();
        if (app == null) {
            app = context;
        }
        if (app == registeredOn) {
            return;
        }
        if (app instanceof Application) {
            // a new Application (new process or test): activities of the old one are gone
            activities.clear();
            ((Application) app).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    addActivity(activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    removeActivity(activity);
                }
            });
            registeredOn = (Application) app;
        }
    }

    private static void ensureRegistered() {
        init(AppContext.get());
    }

    public static synchronized void addActivity(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * True when an activity of exactly this class is alive (created and not destroyed or
     * finishing).
     */
    public static synchronized boolean isActivityExist(Class<?> clz) {
        ensureRegistered();
        for (Activity activity : activities) {
            if (activity.getClass() == clz && !activity.isFinishing() && !activity.isDestroyed()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The most recently created live activity, or null.
     */
    public static synchronized Activity getTopActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    public static synchronized void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
