package com.lanriza.kit.net;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Error consumer of the standard request chain: forwards every failure (network, parsing or
 * {@link ApiException}) to the subscriber's {@link ZSubscriber#onError(Throwable)}.
 */
public class ErrorHandler implements Consumer<Throwable> {

    private final ZSubscriber<?> subscriber;

    public ErrorHandler(ZSubscriber<?> subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void accept(Throwable throwable) {
        if (subscriber != null) {
            subscriber.onError(throwable);
        }
    }
}
