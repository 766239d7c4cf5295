/*
 * Holds one place as plain mutable fields: the constructors fill the coordinates and some address
 * text, and the getters and setters read and write the rest one by one. Nothing is computed or
 * checked here. The code that creates a point decides which fields get values, and any field it
 * skips stays null, or 0 for the doubles.
 */
package com.dratevo.lanriza.mapskit;

import java.io.Serializable;

/**
 * One place on a map: coordinates plus the address parts a geocoder or POI search gives back.
 * Passed between screens as a Serializable extra ("data"); distance is in metres from a reference
 * point, set by whoever sorts a list of points.
 */
public class MapPoint implements Serializable {

    /**
     * Set explicitly, so a point serialized into an Intent extra deserializes against this class
     * after compatible field changes. Without it the JVM derives the value from the class shape,
     * and a mismatch throws InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private double latitude;
    private double longitude;
    private String name;
    private String address;
    private String city;
    private String area;
    private String country;
    private String street;
    private String streetNumber;
    private String cityCode;
    private String countryCode;
    /**
     * Stays 0 until setDistance is called, so an unsorted point reads as 0 metres away rather than
     * unknown. Code comparing distances cannot tell the two apart.
     */
    private double distance;

    public MapPoint() {
    }

    /**
     * Leaves country, street, streetNumber, cityCode, countryCode and distance at their defaults
     * (null or 0).
     */
    public MapPoint(double latitude, double longitude, String name, String address, String city, String area) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
        this.address = address;
        this.city = city;
        this.area = area;
    }

    /**
     * Same as the six-argument form plus country; the chained call keeps the shared assignments in
     * one place.
     */
    public MapPoint(double latitude, double longitude, String name, String address, String city, String area,
                    String country) {
        this(latitude, longitude, name, address, city, area);
        this.country = country;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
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

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    /**
     * Lists every field; string concatenation turns a null field into the text null, so an unset
     * name prints as name='null'.
     */
    @Override
    public String toString() {
        return "MapPoint{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", name='" + name + '\'' +
                ", address='" + address + '\'' +
                ", city='" + city + '\'' +
                ", area='" + area + '\'' +
                ", country='" + country + '\'' +
                ", street='" + street + '\'' +
                ", streetNumber='" + streetNumber + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", distance=" + distance +
                '}';
    }
}
