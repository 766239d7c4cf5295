/*
 * Click listener that gates an action behind login. If DataStore's Me is logged in, doClick runs
 * at once. Otherwise it opens LoginActivity with a new MutableLiveData<Boolean> and waits for the
 * result: true calls onLoginSuccess, which by default replays doClick on the clicked view, and
 * false calls onLoginFail, which does nothing by default.
 */
package com.dorrovik.mall.account;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.ui.login.LoginActivity;

public abstract class OnLoginClickListener implements View.OnClickListener {

    MutableLiveData<Boolean> liveData;
    private View bindView;

    @Override
    public void onClick(View v) {
        // The view is kept so that onLoginSuccess can replay the click on it later.
        bindView = v;
        if (DataStore.getInstance().getMe().isLogin()) {
            doClick(v);
        } else {
            liveData = new MutableLiveData<>();
            // A LifecycleOwner context ties the observer to its lifecycle. Any other context falls
            // back to observeForever, where the observer removes itself on its first value so it
            // fires only once.
            if (v.getContext() instanceof LifecycleOwner) {
                liveData.observe((LifecycleOwner) v.getContext(), aBoolean -> {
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

            LoginActivity.start(bindView.getContext(), liveData);
        }
    }

    public void onLoginSuccess() {
        doClick(bindView);
    }

    public void onLoginFail() {

    }

    public abstract void doClick(View view);
}
