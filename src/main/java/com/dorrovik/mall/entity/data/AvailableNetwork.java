package com.dorrovik.mall.entity.data;

/**
 * Answer of the location-open check: the point the server resolved, its address texts, and whether
 * delivery is open there (openFlag 1).
 */
public class AvailableNetwork {

    private double latitude;
    private double longitude;
    private String addressInfo;
    private String country;
    private String city;
    private String cityName;
    private String countryCityInfo;
    /** 1 when the service is open at this point */
    private int openFlag;
    private int changeFlag;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddressInfo() {
        return addressInfo;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountryCityInfo() {
        return countryCityInfo;
    }

    public int getOpenFlag() {
        return openFlag;
    }

    public int getChangeFlag() {
        return changeFlag;
    }
}
