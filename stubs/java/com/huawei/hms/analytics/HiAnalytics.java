/*
 * Stand-in for Huawei HMS Analytics (com.huawei.hms.analytics, served only from Huawei's repository and
 * needing HMS Core on the device). Entry point returning a no-op analytics instance.
 */
package com.huawei.hms.analytics;

import android.content.Context;

/** Factory of the analytics instance. */
public final class HiAnalytics {
    private static volatile HiAnalyticsInstance instance;

    private HiAnalytics() {
    }

    public static HiAnalyticsInstance getInstance(Context context) {
        if (instance == null) {
            synchronized (HiAnalytics.class) {
                if (instance == null) {
                    instance = new HiAnalyticsInstance();
                }
            }
        }
        return instance;
    }
}
