/*
 * Runs keyword searches through a single PoiSearch kept between calls, with at most one caller
 * waiting at a time in mCallback. A new request while one is waiting destroys that PoiSearch and
 * creates another. The superseded caller is answered with an empty list after the new search has
 * started. The listener checks which PoiSearch it belongs to, so results from a destroyed instance
 * are dropped. mCallback is cleared as soon as its caller is answered.
 */
package com.dratevo.lanriza.mapskit.suggestion;

import android.text.TextUtils;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.dratevo.lanriza.mapskit.MapPoint;
import com.dratevo.lanriza.mapskit.MapsLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Keyword search through the Baidu PoiSearch, limited to the given city: the first page of
 * places that have a location, in the order Baidu returns them.
 */
public class BaiduSuggestionSearcher implements ISuggestionSearcher {

    /**
     * Reused across searches as long as no request is waiting; replaced when a waiting request is
     * superseded, and set to null by release.
     */
    protected PoiSearch mPoiSearch;
    /**
     * Non-null only while a started search still awaits its result.
     */
    protected ISuggestionResultListener mCallback;

    @Override
    public void requestSuggestion(String area, String keyWord, ISuggestionResultListener callback) {
        // A null or empty keyword is answered at once and leaves any waiting search and its
        // callback untouched.
        if (TextUtils.isEmpty(keyWord)) {
            if (callback != null) callback.onGetSuggestionResult(new ArrayList<>());
            return;
        }
        // Captured before mCallback is overwritten, so the superseded caller can still be answered
        // at the end.
        ISuggestionResultListener previous = mCallback;
        // The instance is destroyed instead of reused, so a late result from the old search cannot
        // be handed to the new callback.
        if (previous != null && mPoiSearch != null) {
            mPoiSearch.destroy();
            mPoiSearch = null;
        }
        mCallback = callback;
        if (mPoiSearch == null) {
            final PoiSearch search = PoiSearch.newInstance();
            mPoiSearch = search;
            mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
                @Override
                public void onGetPoiResult(PoiResult poiResult) {
                    // Each listener holds its own search. When mPoiSearch has since been replaced
                    // or set to null by release, this result belongs to a superseded search and is
                    // ignored.
                    if (search != mPoiSearch) {
                        return;
                    }
                    List<MapPoint> mapPoints = new ArrayList<>();
                    if (poiResult != null && poiResult.error == SearchResult.ERRORNO.NO_ERROR
                            && poiResult.getAllPoi() != null) {
                        for (PoiInfo info : poiResult.getAllPoi()) {
                            // Places without a location are skipped, so the list can be shorter
                            // than the page Baidu returned.
                            if (info == null || info.getLocation() == null) {
                                continue;
                            }
                            mapPoints.add(new MapPoint(info.location.latitude, info.location.longitude,
                                    info.name, info.address, info.city, info.area));
                        }
                    } else {
                        MapsLogger.e("Baidu suggestion: no result");
                    }
                    // The callback is taken and cleared before it is called. If it starts a new
                    // search, that search finds no previous caller and does not destroy the
                    // current instance.
                    ISuggestionResultListener cb = mCallback;
                    mCallback = null;
                    if (cb != null) {
                        cb.onGetSuggestionResult(mapPoints);
                    }
                }

                @Override
                public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
                }

                @Override
                public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
                }

                @Override
                public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
                }
            });
        }
        // A null area is sent as an empty city. cityLimit(true) keeps the results to that city,
        // and only the first page (0) is asked for.
        boolean started = mPoiSearch.searchInCity(new PoiCitySearchOption()
                .city(area == null ? "" : area)
                .keyword(keyWord)
                .pageNum(0)
                .cityLimit(true)
                .scope(1));
        // When the search does not start, no result will be matched to this caller, so it is
        // cleared and answered here with an empty list. The PoiSearch is kept for the next call.
        if (!started) {
            mCallback = null;
            if (callback != null) {
                callback.onGetSuggestionResult(new ArrayList<>());
            }
        }
        // The superseded caller is answered last, after the new search has been started or
        // refused.
        if (previous != null) {
            previous.onGetSuggestionResult(new ArrayList<>());
        }
    }

    @Override
    public void release() {
        // With the callback cleared and mPoiSearch set to null, a result that was still on its way
        // fails the identity check, and the waiting caller gets no answer.
        mCallback = null;
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
            mPoiSearch = null;
        }
    }
}
