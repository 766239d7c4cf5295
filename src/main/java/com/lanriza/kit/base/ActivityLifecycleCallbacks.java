package com.lanriza.kit.base;

/**
 * Listener registered on a {@link BaseActivity} through
 * {@link BaseActivity#addActivityLifecycleCallbacks(ActivityLifecycleCallbacks)}; told when the
 * activity restarts (comes back from the stopped state).
 */
public interface ActivityLifecycleCallbacks {
    void onActivityRestarted();
}
