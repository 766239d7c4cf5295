package com.dorrovik.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The user's delivery addresses (search, create, update, delete), the warehouse list, address
 * tags and the map look-ups the address screens make (a point to an address, places by keyword;
 * address photos go through MeRoutes' upload). Map answers come from the "mapPlaces" collection;
 * an address is a warehouse address when an open warehouse's radius holds its point.
 */
final class AddressRoutes {
    static final int BAD_REQUEST = 400;
    static final int NOT_FOUND = 404;
    /** How far the nearest place may be for its address to name a point. */
    static final double ADDRESS_KM = 5;
    /** How far around the point a keyword search looks; an empty keyword lists what is near. */
    static final double SEARCH_KM = 50;
    static final double NEAR_KM = 3;
    static final int MAX_RESULTS = 20;

    private AddressRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/api/consumer/user/address/search", AddressRoutes::search);
        server.route("POST", "/api/consumer/user/address/create", AddressRoutes::create);
        server.route("POST", "/api/consumer/user/address/update", AddressRoutes::update);
        server.route("POST", "/api/consumer/user/address/delete", AddressRoutes::delete);
        server.route("GET", "/api/consumer/warehouseList", (r, s) -> s.list("warehouses"));
        server.route("GET", "/common/codeArea/addressTagList", AddressRoutes::tags);
        server.route("POST", "/common/map/getMapLocationInfo", AddressRoutes::locationInfo);
        server.route("POST", "/common/map/getCommonMapTextSearch", AddressRoutes::textSearch);
    }

    /** The user's addresses, the default one first, then the newest first. */
    static JsonElement search(Request r, Store s) throws BackendServer.ApiError {
        long userId = AccountRoutes.user(r, s).get("userId").getAsLong();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : s.list("addresses")) {
            if (e.getAsJsonObject().get("userId").getAsLong() == userId) {
                mine.add(e.getAsJsonObject());
            }
        }
        mine.sort(Comparator.comparingInt((JsonObject a) -> -a.get("isDefault").getAsInt())
                .thenComparingLong(a -> -a.get("addressId").getAsLong()));
        JsonArray out = new JsonArray();
        mine.forEach(out::add);
        return out;
    }

    static JsonElement create(Request r, Store s) throws BackendServer.ApiError {
        long userId = AccountRoutes.user(r, s).get("userId").getAsLong();
        JsonObject address = r.body().deepCopy();
        long id = s.newId();
        address.addProperty("addressId", id);
        address.addProperty("userId", userId);
        save(address, s);
        s.list("addresses").add(address);
        return new JsonPrimitive(id);
    }

    static JsonElement update(Request r, Store s) throws BackendServer.ApiError {
        JsonObject old = own(r, s, r.getLong("addressId", 0));
        JsonObject address = r.body().deepCopy();
        address.addProperty("addressId", old.get("addressId").getAsLong());
        address.addProperty("userId", old.get("userId").getAsLong());
        save(address, s);
        JsonArray all = s.list("addresses");
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i) == old) {
                all.set(i, address);
            }
        }
        return new JsonPrimitive(address.get("addressId").getAsLong());
    }

    static JsonElement delete(Request r, Store s) throws BackendServer.ApiError {
        JsonObject old = own(r, s, r.getLong("addressId", 0));
        s.list("addresses").remove(old);
        return new JsonPrimitive(1);
    }

    /** The logged-in user's address with that id. */
    static JsonObject own(Request r, Store s, long addressId) throws BackendServer.ApiError {
        long userId = AccountRoutes.user(r, s).get("userId").getAsLong();
        for (JsonElement e : s.list("addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("addressId").getAsLong() == addressId && a.get("userId").getAsLong() == userId) {
                return a;
            }
        }
        throw new BackendServer.ApiError(NOT_FOUND, "no such address: " + addressId);
    }

    /**
     * Checks the required fields and fills what the server decides: the tag name, the city and
     * country of the warehouse whose radius holds the point (the warehouse flag), and one default
     * address per user.
     */
    static void save(JsonObject a, Store s) throws BackendServer.ApiError {
        if (text(a, "contact").isEmpty()) {
            throw new BackendServer.ApiError(BAD_REQUEST, "contact is required");
        }
        if (text(a, "phoneNum").isEmpty()) {
            throw new BackendServer.ApiError(BAD_REQUEST, "phone number is required");
        }
        if (!a.has("pics") || a.get("pics").isJsonNull()) {
            a.add("pics", new JsonArray());
        }
        int tagId = a.has("addressTagId") ? a.get("addressTagId").getAsInt() : 0;
        JsonObject tag = s.find("addressTags", "tagId", String.valueOf(tagId));
        a.addProperty("addressTagName", tag == null ? "" : tag.getAsJsonObject("names").get("1").getAsString());
        double lat = a.has("latitude") ? a.get("latitude").getAsDouble() : 0;
        double lng = a.has("longitude") ? a.get("longitude").getAsDouble() : 0;
        JsonObject warehouse = openWarehouse(s, lat, lng);
        a.addProperty("warehouseAddress", warehouse != null);
        if (warehouse != null) {
            a.addProperty("cityName", warehouse.get("cityName").getAsString());
            a.addProperty("countryCode", warehouse.get("countryCode").getAsString());
            a.addProperty("cityCode", warehouse.get("warehouseId").getAsString());
        }
        int isDefault = a.has("isDefault") ? a.get("isDefault").getAsInt() : 0;
        a.addProperty("isDefault", isDefault == 1 ? 1 : 0);
        if (isDefault == 1) {
            for (JsonElement e : s.list("addresses")) {
                JsonObject other = e.getAsJsonObject();
                if (other.get("userId").getAsLong() == a.get("userId").getAsLong()) {
                    other.addProperty("isDefault", 0);
                }
            }
        }
    }

    /** The nearest open warehouse whose radius holds the point, or null. */
    static JsonObject openWarehouse(Store s, double lat, double lng) {
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonElement e : s.list("warehouses")) {
            JsonObject w = e.getAsJsonObject();
            double km = StartRoutes.distanceKm(lat, lng, w.get("latitude").getAsDouble(), w.get("longitude").getAsDouble());
            if (w.get("openFlag").getAsInt() == 1 && km <= w.get("radiusKm").getAsDouble() && km < bestKm) {
                best = w;
                bestKm = km;
            }
        }
        return best;
    }

    /** Address tags with their names in the asked language (0 Chinese, 1 English, 3 Indonesian). */
    static JsonElement tags(Request r, Store s) {
        String language = r.get("language", "1");
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("addressTags")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject names = t.getAsJsonObject("names");
            JsonObject tag = new JsonObject();
            tag.addProperty("tagId", t.get("tagId").getAsInt());
            tag.addProperty("tagName", (names.has(language) ? names.get(language) : names.get("1")).getAsString());
            tag.addProperty("select", false);
            out.add(tag);
        }
        return out;
    }

    /**
     * The address of a point: the nearest place within ADDRESS_KM names it; with none the status
     * is ZERO_RESULTS and there is no result.
     */
    static JsonElement locationInfo(Request r, Store s) {
        double lat = r.getDouble("latitude", 0);
        double lng = r.getDouble("longitude", 0);
        List<JsonObject> near = placesNear(s, lat, lng, ADDRESS_KM);
        JsonObject out = new JsonObject();
        out.addProperty("mapApi", mapApi(near.isEmpty() ? null : near.get(0)));
        out.add("results", new JsonArray());
        if (near.isEmpty()) {
            out.addProperty("status", "ZERO_RESULTS");
            return out;
        }
        JsonObject p = near.get(0);
        JsonObject parts = new JsonObject();
        parts.addProperty("country", text(p, "country"));
        parts.addProperty("country_code", text(p, "countryCode"));
        parts.addProperty("province", text(p, "province"));
        parts.addProperty("city", text(p, "city"));
        parts.addProperty("district", text(p, "district"));
        parts.addProperty("street", text(p, "street"));
        parts.addProperty("street_number", text(p, "streetNumber"));
        JsonObject result = new JsonObject();
        result.addProperty("formatted_address", text(p, "address") + ", " + text(p, "city"));
        result.add("addressComponent", parts);
        out.addProperty("status", "OK");
        out.add("result", result);
        out.addProperty("cityCode", text(p, "city"));
        out.addProperty("countryCode", text(p, "countryCode"));
        return out;
    }

    /**
     * Places within SEARCH_KM of the point whose name or address holds the keyword (case ignored),
     * nearest first; an empty keyword gives the places within NEAR_KM. Places in China are given
     * in Baidu's form, others in Google's, as the map provider of the first result decides.
     */
    static JsonElement textSearch(Request r, Store s) {
        double lat = r.getDouble("latitude", 0);
        double lng = r.getDouble("longitude", 0);
        String keyword = r.get("keyword", "").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : placesNear(s, lat, lng, keyword.isEmpty() ? NEAR_KM : SEARCH_KM)) {
            String hay = (text(p, "name") + " " + text(p, "address")).toLowerCase(Locale.ROOT);
            if (hay.contains(keyword) && found.size() < MAX_RESULTS) {
                found.add(p);
            }
        }
        String api = mapApi(found.isEmpty() ? null : found.get(0));
        JsonArray results = new JsonArray();
        for (JsonObject p : found) {
            results.add("google".equals(api) ? googlePlace(p) : baiduPlace(p));
        }
        JsonObject out = new JsonObject();
        out.addProperty("mapApi", api);
        out.addProperty("status", found.isEmpty() ? "ZERO_RESULTS" : "OK");
        out.add("results", results);
        out.addProperty("cityCode", found.isEmpty() ? "" : text(found.get(0), "city"));
        out.addProperty("countryCode", found.isEmpty() ? "" : text(found.get(0), "countryCode"));
        return out;
    }

    /** The name of the nearest place within ADDRESS_KM of the point, or "". */
    static String placeName(Store s, double lat, double lng) {
        List<JsonObject> near = placesNear(s, lat, lng, ADDRESS_KM);
        return near.isEmpty() ? "" : text(near.get(0), "name");
    }

    static List<JsonObject> placesNear(Store s, double lat, double lng, double km) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("mapPlaces")) {
            JsonObject p = e.getAsJsonObject();
            if (km(p, lat, lng) <= km) {
                out.add(p);
            }
        }
        out.sort(Comparator.comparingDouble(p -> km(p, lat, lng)));
        return out;
    }

    static double km(JsonObject p, double lat, double lng) {
        return StartRoutes.distanceKm(lat, lng, p.get("lat").getAsDouble(), p.get("lng").getAsDouble());
    }

    static String mapApi(JsonObject place) {
        return place != null && "CN".equals(text(place, "countryCode")) ? "baidu" : "google";
    }

    static JsonObject googlePlace(JsonObject p) {
        JsonObject location = new JsonObject();
        location.addProperty("lat", p.get("lat").getAsDouble());
        location.addProperty("lng", p.get("lng").getAsDouble());
        JsonObject geometry = new JsonObject();
        geometry.add("location", location);
        JsonObject g = new JsonObject();
        g.addProperty("place_id", text(p, "uid"));
        g.addProperty("name", text(p, "name"));
        g.addProperty("vicinity", text(p, "address"));
        g.addProperty("formatted_address", text(p, "address") + ", " + text(p, "city"));
        JsonArray types = new JsonArray();
        types.add("point_of_interest");
        g.add("types", types);
        g.add("geometry", geometry);
        return g;
    }

    static JsonObject baiduPlace(JsonObject p) {
        JsonObject location = new JsonObject();
        location.addProperty("lat", p.get("lat").getAsDouble());
        location.addProperty("lng", p.get("lng").getAsDouble());
        JsonObject b = new JsonObject();
        b.addProperty("uid", text(p, "uid"));
        b.addProperty("name", text(p, "name"));
        b.addProperty("address", text(p, "address"));
        b.addProperty("province", text(p, "province"));
        b.addProperty("city", text(p, "city"));
        b.addProperty("area", text(p, "district"));
        b.addProperty("telephone", "");
        b.addProperty("detail", text(p, "district"));
        b.add("location", location);
        return b;
    }

    static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
