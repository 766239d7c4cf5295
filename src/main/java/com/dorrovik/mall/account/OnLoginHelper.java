/*
 * Does the same as the login-gated click listener, but takes a Context instead of a View. doClick
 * runs at once when DataStore's Me is logged in. Otherwise LoginActivity is opened with a new
 * LiveData, and its Boolean result routes to onLoginSuccess, which replays doClick with the same
 * context, or to onLoginFail, which does nothing by default.
 */
package com.dorrovik.mall.account;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.ui.login.LoginActivity;

public abstract class OnLoginHelper {

    MutableLiveData<Boolean> liveData;
    private Context bindView;

    public void onClick(Context context) {
        bindView = context;
        if (DataStore.getInstance().getMe().isLogin()) {
            doClick(context);
        } else {
            liveData = new MutableLiveData<>();
            // A lifecycle-bound observer is removed by the owner's lifecycle. Otherwise
            // observeForever is used, and the observer removes itself after its first value so it
            // fires only once.
            if (context instanceof LifecycleOwner) {
                liveData.observe((LifecycleOwner) context, aBoolean -> {
                    if (aBoolean) {
                        onLoginSuccess();
                    } else {
                        onLoginFail();
                    }
                });
            } else {
                liveData.observeForever(new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        liveData.removeObserver(this);
                        if (aBoolean) {
                            onLoginSuccess();
                        } else {
                            onLoginFail();
                        }
                    }
                });
            }
            LoginActivity.start(context, liveData);
        }
    }

    public void onLoginSuccess() {
        doClick(bindView);
    }

    public void onLoginFail() {

    }

    public abstract void doClick(Context context);
}
