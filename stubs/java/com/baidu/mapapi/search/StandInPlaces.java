/*
 * Stand-in helper for the map search stand-ins (Baidu GeoCoder, PoiSearch, DistrictSearch and the
 * Google Places client), which are not served and need their providers' servers. It holds the
 * small list of places kept in stubs/places.json and answers the questions those searches ask:
 * the places nearest a point and the places whose name holds a keyword.
 */
package com.baidu.mapapi.search;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The place list, read once from the file named by the System property "stub.places", else from
 * stubs/places.json under the working directory. A missing or unreadable file gives no places,
 * so every search then finds nothing.
 */
public final class StandInPlaces {

    public static final String PROPERTY_PLACES = "stub.places";

    /** One place of the list. */
    public static final class Place {
        public String uid;
        public String name;
        public String address;
        public String street;
        public String streetNumber;
        public String district;
        public String city;
        public String province;
        public String country;
        public String countryCode;
        public int adcode;
        public double lat;
        public double lng;

        /** Metres from this place to the point. */
        public double metersTo(double latitude, double longitude) {
            return distanceMeters(lat, lng, latitude, longitude);
        }
    }

    private static List<Place> places;

    private StandInPlaces() {
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            places = load();
        }
        return places;
    }

    /** Forgets the loaded list, so the next search reads the file again. */
    public static synchronized void reset() {
        places = null;
    }

    private static List<Place> load() {
        List<Place> out = new ArrayList<>();
        File file = new File(System.getProperty(PROPERTY_PLACES, "stubs/places.json"));
        if (!file.isFile()) {
            return out;
        }
        try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            for (JsonElement e : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("places")) {
                JsonObject o = e.getAsJsonObject();
                Place p = new Place();
                p.uid = text(o, "uid");
                p.name = text(o, "name");
                p.address = text(o, "address");
                p.street = text(o, "street");
                p.streetNumber = text(o, "streetNumber");
                p.district = text(o, "district");
                p.city = text(o, "city");
                p.province = text(o, "province");
                p.country = text(o, "country");
                p.countryCode = text(o, "countryCode");
                p.adcode = o.has("adcode") ? o.get("adcode").getAsInt() : 0;
                p.lat = o.get("lat").getAsDouble();
                p.lng = o.get("lng").getAsDouble();
                out.add(p);
            }
        } catch (Exception e) {
            out.clear();
        }
        return out;
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The places within radiusMeters of the point, nearest first. */
    public static List<Place> near(double latitude, double longitude, double radiusMeters) {
        List<Place> out = new ArrayList<>();
        for (Place p : all()) {
            if (p.metersTo(latitude, longitude) <= radiusMeters) {
                out.add(p);
            }
        }
        Collections.sort(out, Comparator.comparingDouble(p -> p.metersTo(latitude, longitude)));
        return out;
    }

    /** The nearest place within radiusMeters of the point, or null. */
    public static Place nearest(double latitude, double longitude, double radiusMeters) {
        List<Place> around = near(latitude, longitude, radiusMeters);
        return around.isEmpty() ? null : around.get(0);
    }

    /**
     * The places whose name holds the keyword (case ignored), limited to the city when city is
     * not empty, in list order.
     */
    public static List<Place> named(String keyword, String city) {
        List<Place> out = new ArrayList<>();
        String k = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        if (k.isEmpty()) {
            return out;
        }
        for (Place p : all()) {
            boolean inCity = city == null || city.isEmpty() || p.city.equalsIgnoreCase(city);
            if (inCity && p.name.toLowerCase(Locale.ROOT).contains(k)) {
                out.add(p);
            }
        }
        return out;
    }

    /** The places of a city (case ignored), in list order. */
    public static List<Place> inCity(String city) {
        List<Place> out = new ArrayList<>();
        for (Place p : all()) {
            if (city != null && p.city.equalsIgnoreCase(city.trim())) {
                out.add(p);
            }
        }
        return out;
    }

    public static double distanceMeters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
