/*
 * Stand-in for the Xiaomi MiPush SDK (com.xiaomi.mipush.sdk, not served by the registry).
 * No push channel exists here, so there is nothing to clear.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

/** MiPush client entry points (no-op). */
public final class MiPushClient {
    private MiPushClient() {
    }

    /** Clears the app's MiPush notifications; no-op. */
    public static void clearNotification(Context context) {
    }
}
