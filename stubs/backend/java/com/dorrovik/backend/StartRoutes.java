package com.dorrovik.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The calls the app makes while it starts and shows its home: open areas, home components, splash
 * entries, notices, categories, adverts, invite info, the version and event reports.
 */
final class StartRoutes {
    private StartRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/api/consumer/locationOpen", StartRoutes::locationOpen);
        server.route("GET", "/common/warehouse/list", (r, s) -> s.list("warehouses"));
        server.route("GET", "/api/consumer/home/component",
                (r, s) -> bySort(ofWarehouse(s.list("homeComponents"), servedWarehouse(r, s))));
        server.route("GET", "/api/consumer/mall/home/component", (r, s) -> s.list("selfStoreComponents"));
        server.route("POST", "common/user/startPageConfig", (r, s) -> byField(s.list("splash"), "pagePos", r.get("type", "1")));
        server.route("POST", "common/user/noticePush", StartRoutes::noticePush);
        server.route("GET", "common/user/inviteInfo", StartRoutes::inviteInfo);
        server.route("POST", "/common/user/advertisements", (r, s) -> byField(s.list("advertisements"), "adTypeId", r.get("adTypeId", "")));
        server.route("GET", "/common/appVersion/newest", (r, s) -> s.object("appVersion"));
        server.route("GET", "/api/consumer/menu/search", (r, s) -> s.list("categories"));
        server.route("POST", "/analysis-app/event/report", (r, s) -> {
            s.list("events").add(r.body());
            return new JsonPrimitive(s.list("events").size());
        });
    }

    /**
     * The nearest open warehouse whose radius holds the point opens the area; otherwise the area is
     * closed (openFlag 0) and the app asks the user to pick a city, and the answer names the
     * nearest warehouse (open or not) in cityName and countryCityInfo, without "city": the home
     * would keep that city in the location it saves, over the city the user then picks. The
     * country is the warehouse's code ("ID", "AE"), which the home reads to choose the currency and
     * languages. Without an addressInfo the point is named after the nearest map place.
     */
    static JsonElement locationOpen(Request r, Store s) {
        double lat = r.getDouble("latitude", 0);
        double lng = r.getDouble("longitude", 0);
        JsonObject open = openWarehouse(s, lat, lng);
        JsonObject named = open != null ? open : nearestWarehouse(s, lat, lng, false);
        JsonObject result = new JsonObject();
        result.addProperty("latitude", lat);
        result.addProperty("longitude", lng);
        result.addProperty("addressInfo", r.get("addressInfo", AddressRoutes.placeName(s, lat, lng)));
        result.addProperty("openFlag", open == null ? 0 : 1);
        result.addProperty("changeFlag", 0);
        if (named != null) {
            result.addProperty("country", named.get("countryCode").getAsString());
            if (open != null) {
                result.addProperty("city", named.get("cityName").getAsString());
            }
            result.addProperty("cityName", named.get("cityName").getAsString());
            result.addProperty("countryCityInfo", named.get("countryCityInfo").getAsString());
        }
        return result;
    }

    /**
     * The nearest warehouse to the point: only open ones whose radius holds it, or any when
     * openOnly is false; null when there is none.
     */
    static JsonObject nearestWarehouse(Store s, double lat, double lng, boolean openOnly) {
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonElement e : s.list("warehouses")) {
            JsonObject w = e.getAsJsonObject();
            double km = distanceKm(lat, lng, w.get("latitude").getAsDouble(), w.get("longitude").getAsDouble());
            boolean serves = w.get("openFlag").getAsInt() == 1 && km <= w.get("radiusKm").getAsDouble();
            if ((serves || !openOnly) && km < bestKm) {
                best = w;
                bestKm = km;
            }
        }
        return best;
    }

    static JsonObject openWarehouse(Store s, double lat, double lng) {
        return nearestWarehouse(s, lat, lng, true);
    }

    /**
     * The warehouse whose home rows and shops a request gets: the open one holding its point (the
     * latitude/longitude parameters, else the location headers), or null when none holds it;
     * without a point, the first open warehouse.
     */
    static JsonObject servedWarehouse(Request r, Store s) {
        String lat = r.get("latitude", r.header("latitude"));
        String lng = r.get("longitude", r.header("longitude"));
        if (lat == null || lng == null || lat.isEmpty() || lng.isEmpty()) {
            return s.find("warehouses", "openFlag", "1");
        }
        return openWarehouse(s, Double.parseDouble(lat), Double.parseDouble(lng));
    }

    /**
     * The items of the warehouse (by their warehouseId) and those of every warehouse (without one);
     * none when there is no warehouse.
     */
    static JsonArray ofWarehouse(JsonArray all, JsonObject warehouse) {
        JsonArray out = new JsonArray();
        for (JsonElement e : warehouse == null ? new JsonArray() : all) {
            JsonElement id = e.getAsJsonObject().get("warehouseId");
            if (id == null || id.getAsLong() == warehouse.get("warehouseId").getAsLong()) {
                out.add(e);
            }
        }
        return out;
    }

    /**
     * Notices of the asked domain (1 takeaway home, 2 me, 3 orders, 4 cart, 6 a takeaway category,
     * 7 order placed) and category (categoryId; 0 or none for the domains without categories) that
     * are switched on and that the user did not ask to stop ("don't remind", see HomeRoutes).
     */
    static JsonElement noticePush(Request r, Store s) {
        String domain = r.get("domainId", "");
        long categoryId = r.getLong("categoryId", 0);
        long userId = HomeRoutes.userIdOrZero(r, s);
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("notices")) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("domainId").getAsString().equals(domain) && n.get("enabled").getAsBoolean()
                    && (n.has("categoryId") ? n.get("categoryId").getAsLong() : 0) == categoryId
                    && !HomeRoutes.muted(s, n.get("id").getAsLong(), userId)) {
                out.add(n);
            }
        }
        return out;
    }

    /**
     * The invite activity of the asked type ("inviteInfos"); for a logged-in user flag 2 means the
     * new-user gift is still to be had (no delivered order, status 7, yet), 1 that it is used.
     */
    static JsonElement inviteInfo(Request r, Store s) {
        JsonObject info = s.find("inviteInfos", "inviteType", r.get("type", "1"));
        if (info == null) {
            return null;
        }
        JsonObject result = info.deepCopy();
        long userId = HomeRoutes.userIdOrZero(r, s);
        if (userId != 0) {
            boolean ordered = false;
            for (JsonElement e : s.list("orders")) {
                JsonObject o = e.getAsJsonObject();
                ordered |= o.get("userId").getAsLong() == userId && o.get("status").getAsInt() == 7;
            }
            result.addProperty("flag", ordered ? 1 : 2);
        }
        return result;
    }

    /**
     * Home groups in their "sort" order.
     */
    static JsonArray bySort(JsonArray groups) {
        List<JsonElement> list = new ArrayList<>();
        groups.forEach(list::add);
        list.sort(Comparator.comparingInt(e -> e.getAsJsonObject().has("sort") ? e.getAsJsonObject().get("sort").getAsInt() : 0));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    static JsonArray byField(JsonArray all, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            JsonElement f = e.getAsJsonObject().get(field);
            if (value.isEmpty() || (f != null && f.getAsString().equals(value))) {
                out.add(e);
            }
        }
        return out;
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
