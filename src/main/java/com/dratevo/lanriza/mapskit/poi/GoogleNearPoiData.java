/*
 * Holds one Google place with its id, name, vicinity, formatted address, types and geometry. The
 * string getters return null when the value is absent. getTypes and getGeometry, and getLocation
 * inside GeometryEntity, create empty values on first read and keep them. The nested
 * GeometryEntity and LocationEntity are also the geometry types of GoogleGeocodeData.
 */
package com.dratevo.lanriza.mapskit.poi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One place of a Google Places nearby/text search, read with Gson from the "results" array (field
 * names follow the Google JSON).
 */
public class GoogleNearPoiData implements Serializable {

    private String place_id;
    private String name;
    private String vicinity;
    private String formatted_address;
    private List<String> types;
    /**
     * The coordinates sit two levels down, in geometry and then location. Both levels are created
     * on demand, so the chain getGeometry().getLocation() is never null.
     */
    private GeometryEntity geometry;

    public GoogleNearPoiData() {
    }

    public String getPlace_id() {
        return place_id;
    }

    public void setPlace_id(String place_id) {
        this.place_id = place_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVicinity() {
        return vicinity;
    }

    public void setVicinity(String vicinity) {
        this.vicinity = vicinity;
    }

    public String getFormatted_address() {
        return formatted_address;
    }

    public void setFormatted_address(String formatted_address) {
        this.formatted_address = formatted_address;
    }

    /** Never null. */
    public List<String> getTypes() {
        if (types == null) {
            types = new ArrayList<>();
        }
        return types;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }

    /** Never null (a place without geometry reads as 0,0). */
    public GeometryEntity getGeometry() {
        if (geometry == null) {
            geometry = new GeometryEntity();
        }
        return geometry;
    }

    public void setGeometry(GeometryEntity geometry) {
        this.geometry = geometry;
    }

    /**
     * GoogleGeocodeData reuses this type, so any change to it also changes how geocode results are
     * read.
     */
    public static class GeometryEntity implements Serializable {
        private LocationEntity location;

        /**
         * Stores the new empty location, so coordinates set through the returned object persist.
         */
        public LocationEntity getLocation() {
            if (location == null) {
                location = new LocationEntity();
            }
            return location;
        }

        public void setLocation(LocationEntity location) {
            this.location = location;
        }
    }

    /**
     * Primitive doubles default to 0.0, so a missing coordinate reads the same as a real 0,0.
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
