/*
 * Stand-in for the Baidu Search SDK (com.baidu.mapapi.search), which is not served and needs the
 * Baidu servers. Only the members the app calls exist. Every search answers "no result"
 * (RESULT_NOT_FOUND) through its listener, on the main thread.
 */
package com.baidu.mapapi.search.district;

import com.baidu.mapapi.search.SearchDispatcher;
import com.baidu.mapapi.search.core.SearchResult;

/** District search. searchDistrict answers RESULT_NOT_FOUND (no outline). */
public class DistrictSearch {

    private OnGetDistricSearchResultListener listener;
    private boolean destroyed;

    private DistrictSearch() {
    }

    public static DistrictSearch newInstance() {
        return new DistrictSearch();
    }

    public void setOnDistrictSearchListener(OnGetDistricSearchResultListener listener) {
        this.listener = listener;
    }

    /** Returns false when no city is given or the search is destroyed. */
    public boolean searchDistrict(DistrictSearchOption option) {
        if (destroyed || option == null || option.cityName == null) {
            return false;
        }
        final DistrictResult result = new DistrictResult();
        result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        SearchDispatcher.post(() -> {
            OnGetDistricSearchResultListener l = listener;
            if (!destroyed && l != null) {
                l.onGetDistrictResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
