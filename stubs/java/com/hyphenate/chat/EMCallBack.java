// Stand-in for the Hyphenate (Easemob) IM SDK, which is not served here: result callback of a
// message send.
package com.hyphenate.chat;

/**
 * Result of an asynchronous SDK operation.
 */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    default void onProgress(int progress, String status) {
    }
}
