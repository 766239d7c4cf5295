/*
 * Stand-in for the Baidu Search SDK (com.baidu.mapapi.search), which is not served and needs the
 * Baidu servers. Only the members the app calls exist. Searches answer from the small place list
 * of stubs/places.json (StandInPlaces), through their listener, on the main thread.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.SearchDispatcher;
import com.baidu.mapapi.search.StandInPlaces;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Geocoder. reverseGeoCode answers through the listener on the main thread, with the asked
 * location filled in: the address parts are those of the nearest known place within
 * ADDRESS_RADIUS_METERS (or the option's radius when larger), and the place list holds the known
 * places within the option's radius, nearest first, one page of pageSize at pageNum. With no place
 * near enough the answer is RESULT_NOT_FOUND. Nothing is answered after destroy().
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
        final ReverseGeoCodeResult result = answer(option);
        SearchDispatcher.post(() -> {
            OnGetGeoCoderResultListener l = listener;
            if (!destroyed && l != null) {
                l.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    static ReverseGeoCodeResult answer(ReverseGeoCodeOption option) {
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.setLocation(option.location);
        LatLng at = option.location;
        StandInPlaces.Place nearest = StandInPlaces.nearest(at.latitude, at.longitude,
                Math.max(ADDRESS_RADIUS_METERS, option.radius));
        if (nearest == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            return result;
        }
        result.error = SearchResult.ERRORNO.NO_ERROR;
        result.setAddress(nearest.address);
        result.setAdcode(nearest.adcode);
        ReverseGeoCodeResult.AddressComponent parts = new ReverseGeoCodeResult.AddressComponent();
        parts.countryName = nearest.country;
        parts.province = nearest.province;
        parts.city = nearest.city;
        parts.district = nearest.district;
        parts.street = nearest.street;
        parts.streetNumber = nearest.streetNumber;
        parts.adcode = nearest.adcode;
        result.setAddressDetail(parts);
        List<StandInPlaces.Place> around = StandInPlaces.near(at.latitude, at.longitude, option.radius);
        List<PoiInfo> pois = new ArrayList<>();
        int size = Math.max(1, option.pageSize);
        for (int i = option.pageNum * size; i < around.size() && pois.size() < size; i++) {
            pois.add(PoiInfo.of(around.get(i)));
        }
        result.setPoiList(pois);
        return result;
    }

    /** How far the nearest known place may be for its address to name the point. */
    public static final int ADDRESS_RADIUS_METERS = 5000;

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
