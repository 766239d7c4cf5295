/*
 * Stand-in for the Baidu Search SDK (com.baidu.mapapi.search), which is not served and needs the
 * Baidu servers. Only the members the app calls exist. Every search answers "no result"
 * (RESULT_NOT_FOUND) through its listener, on the main thread.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.SearchDispatcher;
import com.baidu.mapapi.search.core.SearchResult;

/**
 * Geocoder. reverseGeoCode answers RESULT_NOT_FOUND (with the asked location filled in) through
 * the listener on the main thread. Nothing is answered after destroy().
 */
public class GeoCoder {

    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Returns false when the option has no location or the coder is destroyed. */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null || option.location == null) {
            return false;
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        result.setLocation(option.location);
        SearchDispatcher.post(() -> {
            OnGetGeoCoderResultListener l = listener;
            if (!destroyed && l != null) {
                l.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
