/*
 * Stand-in for the Baidu Search SDK (com.baidu.mapapi.search), which is not served and needs the
 * Baidu servers. Only the members the app calls exist. Every search answers "no result"
 * (RESULT_NOT_FOUND) through its listener, on the main thread.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.SearchDispatcher;
import com.baidu.mapapi.search.core.SearchResult;

/** Place search. searchInCity answers an empty RESULT_NOT_FOUND page. */
public class PoiSearch {

    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Returns false when the keyword is missing or the search is destroyed. */
    public boolean searchInCity(PoiCitySearchOption option) {
        if (destroyed || option == null || option.keyword == null) {
            return false;
        }
        final PoiResult result = new PoiResult();
        result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        SearchDispatcher.post(() -> {
            OnGetPoiSearchResultListener l = listener;
            if (!destroyed && l != null) {
                l.onGetPoiResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
