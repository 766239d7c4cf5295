/*
 * Lazily creates one shared Pointer. On registerEvent it subscribes through the Track library to a
 * move from MainActivity to ShopActivity and logs a debug line when that fires.
 */
package com.dorrovik.mall.tracker;

import android.util.Log;

import com.dorrovik.mall.MainActivity;
import com.dorrovik.mall.ui.shop.ShopActivity;
import com.ttpai.track.Track;
import com.ttpai.track.callback.OnEvent;

public class Pointer {
    private final String TAG = "Pointer";
    private static Pointer sInstance;

    private Pointer() {
    }

    public static Pointer getInstance() {
        if (sInstance == null)
            synchronized (Pointer.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each creating an instance.
                if (sInstance == null)
                    sInstance = new Pointer();
            }
        return sInstance;
    }

    public void registerEvent() {
        Track.from(MainActivity.class)
                .to(ShopActivity.class)
                .subscribe(new OnEvent() {
                    @Override
                    public void onEvent() {
                        Log.d(TAG,"A->B");
                    }
                });
    }
}
