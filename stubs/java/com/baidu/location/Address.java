/*
 * Stand-in for the Baidu Location SDK (com.baidu.location), which is not served and ships native
 * code. Only the members the app calls exist. There is no positioning here: a fix comes from the
 * System property "stub.location" ("lat,lng"), otherwise every request fails.
 */
package com.baidu.location;

/** Structured address of a fix (all parts empty when unknown). */
public class Address {

    public String country = "";
    public String countryCode = "";
    public String province = "";
    public String city = "";
    public String cityCode = "";
    public String district = "";
    public String town = "";
    public String street = "";
    public String streetNumber = "";
    public String adcode = "";
    public String address = "";
}
