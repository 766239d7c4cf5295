/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions3, published on JitPack only, not served by the
 * registry). A small own implementation: checks with ContextCompat.checkSelfPermission and asks for the
 * missing permissions through a headless fragment (Activity Result API).
 */
package com.tbruyelle.rxpermissions3;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.rxjava3.core.Observable;

/**
 * Runtime permission requests as an {@link Observable}. Must be used on the main thread.
 */
public class RxPermissions {
    static final String TAG = "RxPermissionsStandIn";

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(@NonNull Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /** True when the permission is already held. */
    public boolean isGranted(String permission) {
        Context context = context();
        return context != null
                && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for the permissions (only those not yet held) when subscribed; emits once: true if all of them
     * are granted, false otherwise, then completes.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            boolean allGranted = true;
            for (String p : permissions) {
                if (!isGranted(p)) {
                    allGranted = false;
                    break;
                }
            }
            if (allGranted) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            RxPermissionsFragment requester = requesterFragment();
            if (requester == null) {
                emitter.onNext(false);
                emitter.onComplete();
                return;
            }
            requester.request(permissions, granted -> {
                if (!emitter.isDisposed()) {
                    emitter.onNext(granted);
                    emitter.onComplete();
                }
            });
        });
    }

    private Context context() {
        return activity != null ? activity : fragment.getContext();
    }

    private RxPermissionsFragment requesterFragment() {
        FragmentManager fm;
        if (activity != null) {
            fm = activity.getSupportFragmentManager();
        } else if (fragment.isAdded()) {
            fm = fragment.getChildFragmentManager();
        } else {
            return null;
        }
        Fragment existing = fm.findFragmentByTag(TAG);
        if (existing instanceof RxPermissionsFragment) {
            return (RxPermissionsFragment) existing;
        }
        RxPermissionsFragment created = new RxPermissionsFragment();
        fm.beginTransaction().add(created, TAG).commitNowAllowingStateLoss();
        return created;
    }
}
