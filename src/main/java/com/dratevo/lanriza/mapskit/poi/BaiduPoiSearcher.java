/*
 * Looks up nearby places by reverse-geocoding one point with a new Baidu GeoCoder per call. The
 * listener builds the result list: the point's own address first when isGeoPoi is set, then the
 * POIs that fall within the radius, sorted by their distance from the requested point. Each coder
 * sits in mCoders from creation until its result has been handled or its start has failed, and is
 * then destroyed; release destroys any that are still waiting. When the search cannot start, the
 * callback is answered at once with an empty list.
 */
package com.dratevo.lanriza.mapskit.poi;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.dratevo.lanriza.mapskit.MapPoint;
import com.dratevo.lanriza.mapskit.MapsLogger;
import com.dratevo.lanriza.mapskit.util.MapUtil;
import com.dratevo.lanriza.mapskit.view.BaiduMaper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Nearby places from a Baidu reverse geocode of the point: the POIs of the result, nearest
 * first, optionally preceded by the address of the point itself. Baidu POIs carry no Google place
 * types, so the types filter is not applied. Each search uses its own GeoCoder.
 */
public class BaiduPoiSearcher implements IPoiSearcher<BaiduMaper> {

    protected BaiduMaper mBaiduMaper;
    /**
     * Coders whose search is still in flight. Every add, remove and the release loop synchronize
     * on this list, so they never interleave.
     */
    protected final List<GeoCoder> mCoders = new ArrayList<>();

    public BaiduPoiSearcher() {
    }

    @Override
    public void setMap(BaiduMaper map) {
        this.mBaiduMaper = map;
    }

    @Override
    public void searchPois(double lat, double lon, int radius, String[] types, boolean isGeoPoi, IPoiResultListener callback) {
        MapsLogger.e("Baidu search lat==" + lat + ",lon==" + lon);
        // A separate coder per call gives each search its own listener, so its radius, isGeoPoi
        // flag and callback stay tied to its own result.
        final GeoCoder coder = GeoCoder.newInstance();
        synchronized (mCoders) {
            mCoders.add(coder);
        }
        coder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                List<MapPoint> mapPoints = new ArrayList<>();
                // A null result or any error code gives an empty list, and that list is still
                // delivered to the callback below.
                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                    ReverseGeoCodeResult.AddressComponent detail = result.getAddressDetail();
                    String city = detail == null ? null : detail.city;
                    String district = detail == null ? null : detail.district;
                    // The self entry uses the geocoded location rather than the requested one. Its
                    // name is the street when address details exist and the full address
                    // otherwise, with the full address as its address.
                    if (isGeoPoi && result.getLocation() != null) {
                        MapPoint self = new MapPoint(result.getLocation().latitude, result.getLocation().longitude,
                                detail == null ? result.getAddress() : detail.street, result.getAddress(), city, district);
                        if (detail != null) {
                            self.setCountry(detail.countryName);
                            self.setStreet(detail.street);
                            self.setStreetNumber(detail.streetNumber);
                        }
                        mapPoints.add(self);
                    }
                    List<MapPoint> pois = new ArrayList<>();
                    // Distances are measured from the point the caller asked for, not from the
                    // location Baidu matched.
                    LbsPoint center = new LbsPoint(lat, lon);
                    if (result.getPoiList() != null) {
                        for (PoiInfo info : result.getPoiList()) {
                            if (info == null || info.getLocation() == null) {
                                continue;
                            }
                            // A POI without its own city or area takes the city and district of
                            // the reverse-geocoded address.
                            MapPoint p = new MapPoint(info.location.latitude, info.location.longitude, info.name,
                                    info.address, info.city != null ? info.city : city, info.area != null ? info.area : district);
                            p.setDistance(MapUtil.getMeterBetweenPoints(center,
                                    new LbsPoint(info.location.latitude, info.location.longitude)));
                            // A radius of 0 or less disables this filter. With radius 500, a POI
                            // at 420 m is kept and one at 610 m is dropped.
                            if (radius <= 0 || p.getDistance() <= radius) {
                                pois.add(p);
                            }
                        }
                    }
                    // Ascending by distance; Collections.sort is stable, so POIs at equal distance
                    // keep Baidu's order. The self entry was added before this list and stays
                    // first.
                    Collections.sort(pois, (p1, p2) -> Double.compare(p1.getDistance(), p2.getDistance()));
                    mapPoints.addAll(pois);
                } else {
                    MapsLogger.e("Baidu reverse geocode: no result");
                }
                // The coder is removed from the list and destroyed before the callback runs, so a
                // search that has been answered is never left pending.
                synchronized (mCoders) {
                    mCoders.remove(coder);
                }
                coder.destroy();
                if (callback != null) {
                    callback.onMapPoisResult(mapPoints);
                }
            }
        });
        // A radius of 0 or less is sent to Baidu as 1000 m while the local filter stays off. For
        // example, radius 0 asks Baidu for 1000 m and keeps every POI it returns. Only the first
        // page (0) is requested.
        boolean started = coder.reverseGeoCode(new ReverseGeoCodeOption()
                .location(new LatLng(lat, lon))
                .newVersion(1)
                .radius(radius <= 0 ? 1000 : radius)
                .pageNum(0));
        // When the request is not sent, the cleanup and the empty answer are done here instead of
        // in the listener.
        if (!started) {
            MapsLogger.e("Baidu reverse geocode not started");
            synchronized (mCoders) {
                mCoders.remove(coder);
            }
            coder.destroy();
            if (callback != null) {
                callback.onMapPoisResult(new ArrayList<>());
            }
        }
    }

    /**
     * Destroys every coder still waiting for a result. searchPois stays usable afterwards, because
     * each call makes its own coder.
     */
    @Override
    public void release() {
        synchronized (mCoders) {
            for (GeoCoder coder : mCoders) {
                coder.destroy();
            }
            mCoders.clear();
        }
    }
}
