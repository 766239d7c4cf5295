package com.dorrovik.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The takeaway home's own calls: the shop list of a category tab (by sort and page) and the
 * "don't remind" record of a notice button (the order capsule is served by OrderRoutes).
 * Collections: "shops" (shared with ShopRoutes) and "homeShops" (more shops shown on the home),
 * each shop with the warehouseId of its city, and "noticeClicks".
 */
final class HomeRoutes {
    /** Sort types of the home tabs (tab position + 1). */
    static final int SORT_RECOMMENDED = 1;
    static final int SORT_NEAREST = 2;
    static final int SORT_TOP_RATED = 3;
    static final int SORT_BEST_SELLING = 4;

    private HomeRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/api/merchant/store/list", HomeRoutes::shopsBySort);
        server.route("POST", "common/user/clickNoticePushButton", HomeRoutes::clickNoticePushButton);
    }

    /**
     * Open shops (status 1) of the asked point's warehouse (StartRoutes.servedWarehouse) sorted by
     * the tab's sort type, one page of them. Each carries its distance in metres from the asked
     * point when one is given.
     */
    static JsonElement shopsBySort(Request r, Store s) throws BackendServer.ApiError {
        int sortType = (int) r.getLong("sortType", SORT_RECOMMENDED);
        int pageNum = (int) Math.max(1, r.getLong("pageNum", 1));
        int pageSize = (int) Math.max(1, r.getLong("pageSize", 20));
        String lat = r.get("latitude", "");
        String lng = r.get("longitude", "");
        boolean located = !lat.isEmpty() && !lng.isEmpty();
        JsonObject warehouse = StartRoutes.servedWarehouse(r, s);
        List<JsonObject> shops = new ArrayList<>();
        for (String name : new String[]{"shops", "homeShops"}) {
            for (JsonElement e : StartRoutes.ofWarehouse(s.list(name), warehouse)) {
                JsonObject shop = e.getAsJsonObject().deepCopy();
                if (shop.has("status") && shop.get("status").getAsInt() != 1) {
                    continue;
                }
                if (located && shop.has("latitude") && shop.has("longitude")) {
                    double km = StartRoutes.distanceKm(Double.parseDouble(lat), Double.parseDouble(lng),
                            shop.get("latitude").getAsDouble(), shop.get("longitude").getAsDouble());
                    shop.addProperty("distance", Math.round(km * 1000));
                }
                shops.add(shop);
            }
        }
        Comparator<JsonObject> order;
        switch (sortType) {
            case SORT_RECOMMENDED:
                order = Comparator.comparingDouble(o -> number(o, "sort", Double.MAX_VALUE));
                order = order.thenComparing(Comparator.comparingDouble((JsonObject o) -> number(o, "monthOrderNum", 0)).reversed());
                break;
            case SORT_NEAREST:
                if (!located) {
                    throw new BackendServer.ApiError(400, "the nearest sort needs a location");
                }
                order = Comparator.comparingDouble(o -> number(o, "distance", Double.MAX_VALUE));
                break;
            case SORT_TOP_RATED:
                order = Comparator.comparingDouble((JsonObject o) -> number(o, "stars", 0)).reversed();
                break;
            case SORT_BEST_SELLING:
                order = Comparator.comparingDouble((JsonObject o) -> number(o, "monthOrderNum", 0)).reversed();
                break;
            default:
                throw new BackendServer.ApiError(400, "unknown sort type " + sortType);
        }
        shops.sort(order.thenComparingLong(o -> o.get("id").getAsLong()));
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < shops.size() && i < pageNum * pageSize; i++) {
            page.add(shops.get(i));
        }
        return page;
    }

    static double number(JsonObject o, String field, double fallback) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? fallback : e.getAsDouble();
    }

    /**
     * Records a tap on a notice button; with remindType 0 ("don't remind") the notice is no longer
     * sent to this user (or to the logged-out device when nobody is logged in).
     */
    static JsonElement clickNoticePushButton(Request r, Store s) throws BackendServer.ApiError {
        long noticeId = r.getLong("noticeId", 0);
        if (s.find("notices", "id", String.valueOf(noticeId)) == null) {
            throw new BackendServer.ApiError(404, "no such notice " + noticeId);
        }
        JsonObject click = new JsonObject();
        click.addProperty("noticeId", noticeId);
        click.addProperty("operateType", r.getLong("operateType", 0));
        click.addProperty("remindType", r.getLong("remindType", 0));
        click.addProperty("userId", userIdOrZero(r, s));
        s.list("noticeClicks").add(click);
        return click;
    }

    static long userIdOrZero(Request r, Store s) {
        try {
            return AccountRoutes.user(r, s).get("userId").getAsLong();
        } catch (BackendServer.ApiError e) {
            return 0;
        }
    }

    /**
     * True when this user (0: logged out) asked not to be reminded of the notice.
     */
    static boolean muted(Store s, long noticeId, long userId) {
        for (JsonElement e : s.list("noticeClicks")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("noticeId").getAsLong() == noticeId && c.get("userId").getAsLong() == userId
                    && c.get("remindType").getAsInt() == 0) {
                return true;
            }
        }
        return false;
    }
}
