/*
 * Stand-in for Tencent TPNS / XinGe push (com.tencent.android.tpush, not served by the registry).
 * There is no push service here: registration always fails through onFail (on the main thread) and no
 * token is ever produced.
 */
package com.tencent.android.tpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Push registration entry point. */
public final class XGPushManager {
    /** Error code reported when the push service is not available. */
    public static final int ERROR_SERVICE_UNAVAILABLE = -1;

    private XGPushManager() {
    }

    public static void registerPush(Context context, final XGIOperateCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onFail(null, ERROR_SERVICE_UNAVAILABLE, "push service not available"));
    }
}
