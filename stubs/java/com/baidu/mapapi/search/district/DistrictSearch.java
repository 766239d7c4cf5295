/*
 * Stand-in for the Baidu Search SDK (com.baidu.mapapi.search), which is not served and needs the
 * Baidu servers. Only the members the app calls exist. Searches answer from the small place list
 * of stubs/places.json (StandInPlaces), through their listener, on the main thread.
 */
package com.baidu.mapapi.search.district;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.SearchDispatcher;
import com.baidu.mapapi.search.StandInPlaces;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * District search. searchDistrict answers for a city that has known places: its centre is the
 * mean of their points and its outline one ring, the box around them widened by MARGIN degrees.
 * A city without known places is RESULT_NOT_FOUND (no outline).
 */
public class DistrictSearch {

    public static final double MARGIN = 0.05;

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
        List<StandInPlaces.Place> places = StandInPlaces.inCity(option.cityName);
        if (places.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180, sumLat = 0, sumLng = 0;
            for (StandInPlaces.Place p : places) {
                minLat = Math.min(minLat, p.lat);
                maxLat = Math.max(maxLat, p.lat);
                minLng = Math.min(minLng, p.lng);
                maxLng = Math.max(maxLng, p.lng);
                sumLat += p.lat;
                sumLng += p.lng;
            }
            List<LatLng> ring = new ArrayList<>();
            ring.add(new LatLng(minLat - MARGIN, minLng - MARGIN));
            ring.add(new LatLng(minLat - MARGIN, maxLng + MARGIN));
            ring.add(new LatLng(maxLat + MARGIN, maxLng + MARGIN));
            ring.add(new LatLng(maxLat + MARGIN, minLng - MARGIN));
            result.setPolylines(Collections.singletonList(ring));
            result.setCenterPt(new LatLng(sumLat / places.size(), sumLng / places.size()));
            result.setCityName(places.get(0).city);
            result.error = SearchResult.ERRORNO.NO_ERROR;
        }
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
