/*
 * Stand-in for Huawei HMS Analytics (com.huawei.hms.analytics, not served by the registry).
 * Events are not sent anywhere; they are only logged at debug level.
 */
package com.huawei.hms.analytics;

import android.os.Bundle;
import android.util.Log;

/** Analytics instance whose events go nowhere. */
public class HiAnalyticsInstance {
    private static final String TAG = "HiAnalytics";

    HiAnalyticsInstance() {
    }

    /** Reports an event; here a no-op apart from a debug log. */
    public void onEvent(String eventId, Bundle params) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "event " + eventId + " " + params);
        }
    }
}
