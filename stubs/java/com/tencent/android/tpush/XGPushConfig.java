/*
 * Stand-in for Tencent TPNS / XinGe push (com.tencent.android.tpush, not served by the registry).
 * Configuration setters; the values are only kept in memory.
 */
package com.tencent.android.tpush;

import android.content.Context;

/** Push configuration (debug flag, vendor channel keys). */
public final class XGPushConfig {
    static volatile boolean debug;
    static volatile boolean otherPush;
    static volatile String miPushAppId;
    static volatile String miPushAppKey;

    private XGPushConfig() {
    }

    public static void enableDebug(Context context, boolean enable) {
        debug = enable;
    }

    public static void setMiPushAppId(Context context, String appId) {
        miPushAppId = appId;
    }

    public static void setMiPushAppKey(Context context, String appKey) {
        miPushAppKey = appKey;
    }

    public static void enableOtherPush(Context context, boolean enable) {
        otherPush = enable;
    }
}
