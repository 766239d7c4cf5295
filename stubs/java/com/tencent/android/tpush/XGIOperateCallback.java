/*
 * Stand-in for Tencent TPNS / XinGe push (com.tencent.android.tpush, not served by the registry).
 * Result of a push operation such as registration.
 */
package com.tencent.android.tpush;

/** Success carries the token as data; failure an error code and message. */
public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
