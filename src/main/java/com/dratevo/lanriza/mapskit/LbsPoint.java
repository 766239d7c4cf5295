package com.dratevo.lanriza.mapskit;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A located point (device fix, home location or a point picked on a map) with its address parts
 * and, optionally, the POIs found around it. Serializable: it is stored (home location) and passed
 * as the "lbs" extra.
 */
public class LbsPoint implements Serializable {

    private static final long serialVersionUID = 1L;

    private double latitude;
    private double longitude;
    private String name;
    private String country;
    private String province;
    private String city;
    private String district;
    private String street;
    private String streetNumber;
    private String address;
    private String cityCode;
    private String countryCode;
    private String adCode;
    private ArrayList<MapPoint> pois = new ArrayList<>();

    public LbsPoint() {
    }

    public LbsPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Text for a home location that has no name: the district followed by street and number
     * (parts already contained in the district are not repeated; Latin text gets a
     * space between the parts). Falls back to the address, then
     * the city; an empty string when nothing is known.
     */
    public static String getHomeLocationTxt(LbsPoint point) {
        if (point == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(point.getDistrict())) {
            sb.append(point.getDistrict());
        }
        String streetPart = (point.getStreet() == null ? "" : point.getStreet())
                + (point.getStreetNumber() == null ? "" : point.getStreetNumber());
        if (!TextUtils.isEmpty(streetPart) && sb.indexOf(streetPart) < 0) {
            // Latin-script parts are separated by a space; Chinese text is written without one.
            if (sb.length() > 0 && sb.charAt(sb.length() - 1) < 0x2E80) {
                sb.append(' ');
            }
            sb.append(streetPart);
        }
        if (sb.length() > 0) {
            return sb.toString();
        }
        if (!TextUtils.isEmpty(point.getAddress())) {
            return point.getAddress();
        }
        if (!TextUtils.isEmpty(point.getName())) {
            return point.getName();
        }
        return point.getCity() == null ? "" : point.getCity();
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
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

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    /**
     * Never null: an empty list when no POIs were found. (A point read back by Gson from JSON that
     * has no "pois" keeps the empty list of the no-arg constructor.)
     */
    public List<MapPoint> getPois() {
        if (pois == null) {
            pois = new ArrayList<>();
        }
        return pois;
    }

    /**
     * Copies the given points (the caller may keep mutating its own list).
     */
    public void setPois(List<? extends MapPoint> pois) {
        this.pois = pois == null ? new ArrayList<>() : new ArrayList<>(pois);
    }

    @Override
    public String toString() {
        return "LbsPoint{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", name='" + name + '\'' +
                ", country='" + country + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", district='" + district + '\'' +
                ", street='" + street + '\'' +
                ", streetNumber='" + streetNumber + '\'' +
                ", address='" + address + '\'' +
                ", pois=" + (pois == null ? 0 : pois.size()) +
                '}';
    }
}
