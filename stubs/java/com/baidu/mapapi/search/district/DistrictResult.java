/*
 * Stand-in for the Baidu Search SDK (com.baidu.mapapi.search), which is not served and needs the
 * Baidu servers. Only the members the app calls exist. Searches answer from the small place list
 * of stubs/places.json (StandInPlaces), through their listener, on the main thread.
 */
package com.baidu.mapapi.search.district;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/** Outline and centre of an administrative district. */
public class DistrictResult extends SearchResult {

    private List<List<LatLng>> polylines;
    private LatLng centerPt;
    private String cityName;

    /** Outline rings, or null when unknown. */
    public List<List<LatLng>> getPolylines() {
        return polylines;
    }

    public void setPolylines(List<List<LatLng>> polylines) {
        this.polylines = polylines;
    }

    public LatLng getCenterPt() {
        return centerPt;
    }

    public void setCenterPt(LatLng centerPt) {
        this.centerPt = centerPt;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
