/*
 * Serializable record of one city the user can pick. Only cityName, latitude and longitude have
 * setters, so those three can be overwritten locally while warehouseId, the country fields and
 * openFlag keep what was first stored.
 */
package com.dorrovik.mall.entity.data;

import java.io.Serializable;

/**
 * An open city (warehouse) the user can pick, with its centre point.
 */
public class WarehouseEntity implements Serializable {

    private long warehouseId;
    private String countryCode;
    private String countryName;
    private String cityName;
    private String countryCityInfo;
    private int openFlag;
    /**
     * Coordinates default to 0.0 when never set, which looks the same as a real point at 0, 0.
     */
    private double latitude;
    private double longitude;

    public long getWarehouseId() {
        return warehouseId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountryCityInfo() {
        return countryCityInfo;
    }

    public int getOpenFlag() {
        return openFlag;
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
}
