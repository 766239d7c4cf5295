package com.lanriza.kit.net;

import android.util.Log;

import java.io.IOException;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Result callback of a request: {@link #accept(Object)} gets the unwrapped data on the main
 * thread, {@link #onError(Throwable)} gets any failure (through {@link ErrorHandler}).
 * The default onError only logs; subclasses show their own messages after calling super.
 * For network failures (an {@link IOException}: no connection, timeout) the default onError also
 * calls {@link #onRetry()}, a hook that does nothing unless overridden.
 *
 * @param <T> the type of data delivered
 */
public abstract class ZSubscriber<T> implements Consumer<T> {

    private static final String TAG = "ZSubscriber";

    public ZSubscriber() {
    }

    @Override
    public abstract void accept(T t) throws Throwable;

    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            ApiException api = (ApiException) e;
            Log.w(TAG, "api error " + api.getErrorCode() + " " + api.getMessage() + " (" + api.getPath() + ")");
        } else {
            Log.e(TAG, "request failed", e);
        }
        if (e instanceof IOException) {
            onRetry();
        }
    }

    /**
     * Called by the default {@link #onError(Throwable)} after a network failure.
     */
    protected void onRetry() {
    }
}
