/*
 * Holds one Google geocoding result: the formatted address, place id, types, address parts and
 * geometry. Geometry reuses GoogleNearPoiData.GeometryEntity, so coordinates are read the same way
 * as in place search results. The getters for lists and for geometry create empty values on first
 * read and keep them; the string getters return null when the value is absent.
 */
package com.dratevo.lanriza.mapskit.poi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One result of the Google Geocoding API, read with Gson from the "results" array (field names
 * follow the Google JSON).
 */
public class GoogleGeocodeData implements Serializable {

    private String formatted_address;
    private String place_id;
    private List<String> types;
    /**
     * Each entry is one part of the address; its types list says which part it is, such as
     * "route".
     */
    private List<Address_componentsEntity> address_components;
    /**
     * getGeometry().getLocation().getLat() never throws, because both layers create themselves
     * lazily; it yields 0.0 when the result had no geometry.
     */
    private GoogleNearPoiData.GeometryEntity geometry;

    public String getFormatted_address() {
        return formatted_address;
    }

    public void setFormatted_address(String formatted_address) {
        this.formatted_address = formatted_address;
    }

    public String getPlace_id() {
        return place_id;
    }

    public void setPlace_id(String place_id) {
        this.place_id = place_id;
    }

    /**
     * Never null. The empty list is stored, so anything added to the returned list becomes part of
     * this object.
     */
    public List<String> getTypes() {
        if (types == null) {
            types = new ArrayList<>();
        }
        return types;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }

    /** Never null. */
    public List<Address_componentsEntity> getAddress_components() {
        if (address_components == null) {
            address_components = new ArrayList<>();
        }
        return address_components;
    }

    public void setAddress_components(List<Address_componentsEntity> address_components) {
        this.address_components = address_components;
    }

    /** Never null. */
    public GoogleNearPoiData.GeometryEntity getGeometry() {
        if (geometry == null) {
            geometry = new GoogleNearPoiData.GeometryEntity();
        }
        return geometry;
    }

    public void setGeometry(GoogleNearPoiData.GeometryEntity geometry) {
        this.geometry = geometry;
    }

    /** One address part, e.g. {long_name "Main Street", short_name "Main St", types ["route"]}. */
    public static class Address_componentsEntity implements Serializable {
        private String long_name;
        private String short_name;
        private List<String> types;

        public String getLong_name() {
            return long_name;
        }

        public void setLong_name(String long_name) {
            this.long_name = long_name;
        }

        public String getShort_name() {
            return short_name;
        }

        public void setShort_name(String short_name) {
            this.short_name = short_name;
        }

        /** Never null. */
        public List<String> getTypes() {
            // Because this is an empty list when the value is absent, a check such as
            // getTypes().contains("route") gives false instead of throwing.
            if (types == null) {
                types = new ArrayList<>();
            }
            return types;
        }

        public void setTypes(List<String> types) {
            this.types = types;
        }
    }
}
