/*
 * Holds one reverse-geocode reply: the provider name, a status, city and country codes, and a
 * nested ResultEntity with the formatted address and its address parts. The getters for the nested
 * objects and for the results list create empty values on first read and keep them. A chain such
 * as getResult().getAddressComponent().getCity() therefore never hits a null object; it yields a
 * null string when the reply lacks that part. String getters return null when the value is absent,
 * except getMapApi, which returns "".
 */
package com.dratevo.lanriza.mapskit.poi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Backend answer of the reverse geocoders (/common/map/getMapLocationInfo,
 * /common/map/getMapLocation): the formatted address of the point and its address parts, plus the
 * provider used and the city / country codes of the point.
 */
public class GeocodeData implements Serializable {

    /**
     * Read through getMapApi, which turns null into "", so a call such as getMapApi().equals(x)
     * never throws.
     */
    private String mapApi;
    private String status;
    private ResultEntity result;
    /**
     * The element type is not fixed here; each entry is whatever object the deserializer produced.
     */
    private List<Object> results;
    private String cityCode;
    private String countryCode;

    public String getMapApi() {
        return mapApi == null ? "" : mapApi;
    }

    public void setMapApi(String mapApi) {
        this.mapApi = mapApi;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /** Never null (an empty result has no address). */
    public ResultEntity getResult() {
        // The new entity is stored, so later calls return the same instance and values set through
        // it persist.
        if (result == null) {
            result = new ResultEntity();
        }
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    /** Never null. */
    public List<Object> getResults() {
        if (results == null) {
            results = new ArrayList<>();
        }
        return results;
    }

    public void setResults(List<Object> results) {
        this.results = results;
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

    /**
     * Only getAddressComponent fills itself in lazily; getFormatted_address returns null when the
     * reply had no address.
     */
    public static class ResultEntity implements Serializable {
        private String formatted_address;
        private AddressComponentEntity addressComponent;

        public String getFormatted_address() {
            return formatted_address;
        }

        public void setFormatted_address(String formatted_address) {
            this.formatted_address = formatted_address;
        }

        /** Never null. */
        public AddressComponentEntity getAddressComponent() {
            // Same lazy pattern: created once, stored, and returned on every later call.
            if (addressComponent == null) {
                addressComponent = new AddressComponentEntity();
            }
            return addressComponent;
        }

        public void setAddressComponent(AddressComponentEntity addressComponent) {
            this.addressComponent = addressComponent;
        }
    }

    /**
     * Every part is a plain string that may be null. country_code here belongs to the address and
     * is kept separately from the outer countryCode field.
     */
    public static class AddressComponentEntity implements Serializable {
        private String country;
        private String country_code;
        private String province;
        private String city;
        private String district;
        private String street;
        private String street_number;

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getCountry_code() {
            return country_code;
        }

        public void setCountry_code(String country_code) {
            this.country_code = country_code;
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

        public String getStreet_number() {
            return street_number;
        }

        public void setStreet_number(String street_number) {
            this.street_number = street_number;
        }
    }
}
