package com.dorrovik.mall.entity;

/**
 * Current position of the rider of an order.
 */
public class LocationEntity {

    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
