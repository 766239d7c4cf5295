/*
 * Runs one Baidu district lookup per call and converts the reply into an LbsPoint centre and rings
 * of LbsPoints for the listener. The DistrictSearch is created on first use and then reused. Each
 * call replaces its result listener, so only the listener of the latest call gets later replies.
 * setMap is optional, but it must come before the reply arrives for the outline to be drawn.
 */
package com.dratevo.lanriza.mapskit.district;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.district.DistrictResult;
import com.baidu.mapapi.search.district.DistrictSearch;
import com.baidu.mapapi.search.district.DistrictSearchOption;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.dratevo.lanriza.mapskit.MapsLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * District outline through the Baidu DistrictSearch. When a BaiduMap was set, the outline is
 * also drawn on it (green stroke, translucent fill, like the address pickers do).
 */
public class BaiduDistrictSearcher implements IDistrictSearcher {

    protected BaiduMap mBaiduMap;
    protected DistrictSearch mDistrictSearch;

    @Override
    public void setMap(Object map) {
        // Any other map type is ignored, leaving drawing off or the previous BaiduMap in place.
        if (map instanceof BaiduMap) {
            mBaiduMap = (BaiduMap) map;
        }
    }

    @Override
    public void searchDistrict(String districtName, String dataCity, boolean subDistrict, IDistrictResultListener listener) {
        if (mDistrictSearch == null) {
            mDistrictSearch = DistrictSearch.newInstance();
        }
        mDistrictSearch.setOnDistrictSearchListener(districtResult -> {
            List<List<LbsPoint>> boundaries = new ArrayList<>();
            LbsPoint center = null;
            if (districtResult != null && districtResult.error == SearchResult.ERRORNO.NO_ERROR) {
                if (districtResult.getCenterPt() != null) {
                    center = new LbsPoint(districtResult.getCenterPt().latitude, districtResult.getCenterPt().longitude);
                    center.setCity(districtResult.getCityName());
                }
                List<List<LatLng>> polyLines = districtResult.getPolylines();
                if (polyLines != null) {
                    for (List<LatLng> polyline : polyLines) {
                        List<LbsPoint> ring = new ArrayList<>();
                        for (LatLng ll : polyline) {
                            ring.add(new LbsPoint(ll.latitude, ll.longitude));
                        }
                        boundaries.add(ring);
                        // A polygon needs at least three points, so shorter rings are still
                        // reported in boundaries but not drawn.
                        if (mBaiduMap != null && polyline.size() > 2) {
                            mBaiduMap.addOverlay(new PolygonOptions().points(polyline)
                                    .stroke(new Stroke(4, 0xFF6EC679)).fillColor(0x336EC679));
                        }
                    }
                }
            } else {
                MapsLogger.e("Baidu district search: no result for " + districtName);
            }
            if (listener != null) {
                listener.onDistrictResult(center, boundaries);
            }
        });
        // With no dataCity the district name doubles as the city. searchDistrict("Haidian", null,
        // ...) queries the city Haidian with no district, while ("Haidian", "Beijing") queries the
        // district Haidian in Beijing.
        String city = dataCity == null || dataCity.isEmpty() ? districtName : dataCity;
        DistrictSearchOption option = new DistrictSearchOption().cityName(city);
        if (districtName != null && !districtName.equals(city)) {
            option.districtName(districtName);
        }
        boolean started = mDistrictSearch.searchDistrict(option);
        // When the request cannot be sent, no reply will arrive, so the listener gets the empty
        // result here instead.
        if (!started && listener != null) {
            listener.onDistrictResult(null, new ArrayList<>());
        }
    }
}
