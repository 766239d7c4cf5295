package com.hyphenate.easeim.common.interfaceOrImplement;

/**
 * Receives a parsed Resource (see BaseActivity.parseResource). With hideErrorMsg set, errors are
 * not toasted; onError is called either way.
 */
public abstract class OnResourceParseCallback<T> {
    public boolean hideErrorMsg;

    public OnResourceParseCallback() {
    }

    public OnResourceParseCallback(boolean hideErrorMsg) {
        this.hideErrorMsg = hideErrorMsg;
    }

    public abstract void onSuccess(T data);

    public void onError(int code, String message) {
    }

    public void onLoading(T data) {
    }

    public void onHideLoading() {
    }
}
