/*
 * Stand-in for the Baidu Search SDK (com.baidu.mapapi.search), which is not served and needs the
 * Baidu servers. Only the members the app calls exist. Searches answer from the small place list
 * of stubs/places.json (StandInPlaces), through their listener, on the main thread.
 */
package com.baidu.mapapi.search;

import android.os.Handler;
import android.os.Looper;

/** Posts search answers to the main thread, as the real SDK calls back on it. */
public final class SearchDispatcher {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private SearchDispatcher() {
    }

    public static void post(Runnable r) {
        HANDLER.post(r);
    }
}
