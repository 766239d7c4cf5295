/*
 * Keeps a single CompositeDisposable, created eagerly and shared through a static instance, so all
 * callers add RxJava subscriptions to one container.
 */
package com.lanriza.kit.utils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class CompsiteDisposableHelper {

    private static CompsiteDisposableHelper instance = new CompsiteDisposableHelper();
    /**
     * Shared by every caller of getInstance, so clearing or disposing it affects subscriptions
     * added anywhere.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public static CompsiteDisposableHelper getInstance() {
        return instance;
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }
}
