/*
 * Stand-in for the Baidu Search SDK (com.baidu.mapapi.search), which is not served and needs the
 * Baidu servers. Only the members the app calls exist. Every search answers "no result"
 * (RESULT_NOT_FOUND) through its listener, on the main thread.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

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
