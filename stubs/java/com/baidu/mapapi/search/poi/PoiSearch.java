/*
 * Stand-in for the Baidu Search SDK (com.baidu.mapapi.search), which is not served and needs the
 * Baidu servers. Only the members the app calls exist. Searches answer from the small place list
 * of stubs/places.json (StandInPlaces), through their listener, on the main thread.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.SearchDispatcher;
import com.baidu.mapapi.search.StandInPlaces;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Place search. searchInCity answers the known places whose name holds the keyword, limited to
 * the option's city when cityLimit is on, one page of PAGE_SIZE at pageNum; an empty page is
 * RESULT_NOT_FOUND.
 */
public class PoiSearch {

    public static final int PAGE_SIZE = 10;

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
        List<StandInPlaces.Place> found = StandInPlaces.named(option.keyword, option.cityLimit ? option.city : null);
        List<PoiInfo> page = new ArrayList<>();
        for (int i = option.pageNum * PAGE_SIZE; i < found.size() && page.size() < PAGE_SIZE; i++) {
            page.add(PoiInfo.of(found.get(i)));
        }
        result.setAllPoi(page);
        result.error = page.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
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
