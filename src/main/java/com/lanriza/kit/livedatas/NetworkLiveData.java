package com.lanriza.kit.livedatas;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.lanriza.kit.utils.AppContext;

/**
 * App-wide network state. While observed it listens to connectivity broadcasts and posts a new
 * {@link NetWorkData} whenever the state changes. getValue() is never null: without active
 * observers it reads the current state.
 */
public class NetworkLiveData extends LiveData<NetWorkData> {

    private static volatile NetworkLiveData instance;

    /** The context the receiver is registered on, while observed. */
    private Context registeredContext;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            refresh();
        }
    };

    private NetworkLiveData() {
        super(NetWorkData.current(AppContext.get()));
    }

    public static NetworkLiveData getInstance() {
        if (instance == null) {
            synchronized (NetworkLiveData.class) {
                if (instance == null) {
                    instance = new NetworkLiveData();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the state again and posts it when it changed.
     */
    public void refresh() {
        NetWorkData data = NetWorkData.current(AppContext.get());
        if (!data.equals(super.getValue())) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                setValue(data);
            } else {
                postValue(data);
            }
        }
    }

    @Override
    public NetWorkData getValue() {
        if (!hasActiveObservers()) {
            return NetWorkData.current(AppContext.get());
        }
        NetWorkData value = super.getValue();
        return value != null ? value : NetWorkData.current(AppContext.get());
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void onActive() {
        Context context = AppContext.get();
        if (context != null && registeredContext == null) {
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            registeredContext = context;
        }
        refresh();
    }

    @Override
    protected void onInactive() {
        if (registeredContext != null) {
            try {
                registeredContext.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
                // already unregistered
            }
            registeredContext = null;
        }
    }
}
