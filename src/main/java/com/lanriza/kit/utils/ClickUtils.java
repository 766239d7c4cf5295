package com.lanriza.kit.utils;

import android.os.SystemClock;

/**
 * Click debouncing. Despite its name, {@link #isFastClick()} returns true when the click is
 * allowed, i.e. when enough time has passed since the last allowed click.
 */
public class ClickUtils {

    private static final long MIN_DELAY_TIME = 500;
    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        return isFastClick(MIN_DELAY_TIME);
    }

    public static synchronized boolean isFastClick(long minDelay) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime == 0 || now - lastClickTime >= minDelay || now < lastClickTime) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
