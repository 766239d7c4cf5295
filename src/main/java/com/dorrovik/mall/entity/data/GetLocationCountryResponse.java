/*
 * Mirrors the nested JSON of a reverse-geocode reply. It has a status code and a result, and the
 * result's addressComponent holds the administrative parts. Each JSON object gets its own nested
 * static type. Field names such as formatted_address keep the JSON key spelling, so a name-based
 * mapper can fill them without annotations.
 */
package com.dorrovik.mall.entity.data;

/**
 * Reverse-geocode reply: only result.addressComponent.country and city are read.
 */
public class GetLocationCountryResponse {

    private int status;
    private Result result;

    public int getStatus() {
        return status;
    }

    public Result getResult() {
        return result;
    }

    /**
     * The geocode result.
     */
    public static class Result {

        private String formatted_address;
        /**
         * The nested object that holds the country and city.
         */
        private AddressComponent addressComponent;

        public String getFormatted_address() {
            return formatted_address;
        }

        public AddressComponent getAddressComponent() {
            return addressComponent;
        }
    }

    /**
     * Administrative parts of the address.
     */
    public static class AddressComponent {

        private String country;
        private String province;
        private String city;
        private String district;

        public String getCountry() {
            return country;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }
    }
}
