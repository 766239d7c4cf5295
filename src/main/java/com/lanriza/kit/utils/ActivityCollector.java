package com.lanriza.kit.utils;

import android.app.Activity;

import com.lanriza.kit.base.BaseApplication;

/**
 * Answers whether an activity is alive, from the activities the application tracks
 * ({@link BaseApplication#getLifecycleCallbacks()}).
 */
public class ActivityCollector {

    /**
     * True when an activity of exactly this class is alive (created and not destroyed or
     * finishing).
     */
    @SuppressWarnings("unchecked")
    public static boolean isActivityExist(Class<?> clz) {
        BaseApplication<?> app = BaseApplication.getInstance();
        if (app == null) {
            return false;
        }
        Activity activity = app.getLifecycleCallbacks().current((Class<? extends Activity>) clz);
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
