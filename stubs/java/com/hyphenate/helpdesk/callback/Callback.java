// Stand-in for the Hyphenate customer-service (Kefu) SDK, which is not served here: the result
// callback of its asynchronous calls (login, logout).
package com.hyphenate.helpdesk.callback;

/**
 * Result of an asynchronous call of the Kefu client.
 */
public interface Callback {
    void onSuccess();

    void onError(int code, String error);

    default void onProgress(int progress, String status) {
    }
}
