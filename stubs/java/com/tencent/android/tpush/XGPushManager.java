/*
 * Stand-in for Tencent TPNS / XinGe push (com.tencent.android.tpush, not served by the registry).
 * There is no push service here: registration succeeds (on the main thread) with a device token
 * made on this machine, the same one for the whole process, as a real service keeps one per device.
 */
package com.tencent.android.tpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/** Push registration entry point. */
public final class XGPushManager {
    /** Error code reported when the push service is not available. */
    public static final int ERROR_SERVICE_UNAVAILABLE = -1;

    private static final String DEVICE_TOKEN = UUID.randomUUID().toString().replace("-", "");

    private XGPushManager() {
    }

    public static void registerPush(Context context, final XGIOperateCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(DEVICE_TOKEN, 0));
    }
}
