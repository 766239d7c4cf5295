package com.dratevo.lanriza.mapskit.district;

import com.dratevo.lanriza.mapskit.MapsLogger;

import java.util.ArrayList;

/**
 * Google offers no district-outline service to the app, so every search answers "not found"
 * (null centre, no boundaries).
 */
public class GoogleDistrictSearcher implements IDistrictSearcher {

    protected Object mMap;

    @Override
    public void setMap(Object map) {
        this.mMap = map;
    }

    @Override
    public void searchDistrict(String districtName, String dataCity, boolean subDistrict, IDistrictResultListener listener) {
        MapsLogger.e("Google district search not supported: " + districtName);
        if (listener != null) {
            listener.onDistrictResult(null, new ArrayList<>());
        }
    }
}
