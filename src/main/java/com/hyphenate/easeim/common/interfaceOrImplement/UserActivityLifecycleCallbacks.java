package com.hyphenate.easeim.common.interfaceOrImplement;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the live activities in creation order and the resumed ones in resume order, so the
 * current (top) activity can be asked for.
 */
public class UserActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private final List<Activity> activityList = new ArrayList<>();
    private final List<Activity> resumeActivity = new ArrayList<>();

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        activityList.add(0, activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        resumeActivity.remove(activity);
        resumeActivity.add(0, activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        resumeActivity.remove(activity);
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        activityList.remove(activity);
        resumeActivity.remove(activity);
    }

    /** The most recently resumed visible activity, else the newest live one, else null. */
    public Activity current() {
        if (!resumeActivity.isEmpty()) {
            return resumeActivity.get(0);
        }
        return activityList.isEmpty() ? null : activityList.get(0);
    }

    /** Live activities, newest first. */
    public List<Activity> getActivityList() {
        return new ArrayList<>(activityList);
    }

    /** True when some activity of the app is visible. */
    public boolean isFront() {
        return !resumeActivity.isEmpty();
    }
}
