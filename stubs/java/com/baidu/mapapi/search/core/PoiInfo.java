/*
 * Stand-in for the Baidu Search SDK (com.baidu.mapapi.search), which is not served and needs the
 * Baidu servers. Only the members the app calls exist. Searches answer from the small place list
 * of stubs/places.json (StandInPlaces), through their listener, on the main thread.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.StandInPlaces;

/** One place of a search result. */
public class PoiInfo {

    public String uid;
    public String name;
    public String address;
    public String city;
    public String area;
    public String province;
    public String phoneNum;
    public LatLng location;

    /** The search answer for one known place. */
    public static PoiInfo of(StandInPlaces.Place place) {
        PoiInfo info = new PoiInfo();
        info.uid = place.uid;
        info.name = place.name;
        info.address = place.address;
        info.city = place.city;
        info.area = place.district;
        info.province = place.province;
        info.phoneNum = "";
        info.location = new LatLng(place.lat, place.lng);
        return info;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public LatLng getLocation() {
        return location;
    }
}
