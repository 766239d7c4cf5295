/*
 * A serializable holder for one Baidu place: plain getters and setters for the text fields, plus a
 * nested coordinate pair. getLocation is the only getter with logic; it creates an empty
 * LocationEntity on first read and keeps it, so callers can read coordinates without a null check.
 */
package com.dratevo.lanriza.mapskit.poi;

import java.io.Serializable;

/**
 * One place of a Baidu place search as relayed by the backend (field names follow the Baidu
 * JSON). "detail" is kept as text.
 */
public class BaiduNearPoiData implements Serializable {

    private String uid;
    private String name;
    private String address;
    private String province;
    private String city;
    private String area;
    private String telephone;
    private String detail;
    /**
     * Stays null until setLocation or the first getLocation call; once getLocation has run, the
     * object carries a 0,0 location even if none was ever received.
     */
    private LocationEntity location;

    public BaiduNearPoiData() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /** Never null (a place without location reads as 0,0). */
    public LocationEntity getLocation() {
        // The new entity is stored, so every later call returns the same instance and values set
        // through it (setLat, setLng) persist.
        if (location == null) {
            location = new LocationEntity();
        }
        return location;
    }

    public void setLocation(LocationEntity location) {
        this.location = location;
    }

    /**
     * Coordinates are primitive doubles that default to 0.0, so a missing location and a real
     * point at 0,0 cannot be told apart.
     */
    public static class LocationEntity implements Serializable {
        private double lat;
        private double lng;

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }
}
