package com.dorrovik.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Searches and browse pages: the takeaway shop/product search, the in-shop search, the self-store
 * goods search, the shops of a takeaway category with its adverts, the self-store category contents,
 * the goods detail with the user's favourite id (favourites are added and removed in ShopRoutes).
 * Data: searchShops, searchProducts, takeawayCategories, selfStoreGoods, categoryContents
 * (search.json) and favorites.
 */
final class SearchRoutes {
    private SearchRoutes() {
    }

    static void register(BackendServer server) {
        server.route("POST", "/api/merchant/searchStoreProduct", SearchRoutes::searchStoreProduct);
        server.route("GET", "/api/merchant/product/search", SearchRoutes::searchInStore);
        server.route("GET", "/api/consumer/product/search", SearchRoutes::searchSelfStoreGoods);
        server.route("GET", "/api/merchant/menu/storeVersion1", SearchRoutes::shopsOfCategory);
        server.route("GET", "/api/consumer/menu/content", SearchRoutes::categoryContents);
        server.route("GET", "/api/consumer/product/view", SearchRoutes::goodsDetail);
    }

    /**
     * SearchData body: type 1 answers shops whose names hold searchKey (with their matching
     * products, sorted as in sortShops), any other type the products whose names hold it: sortType 1
     * orders them by price, 2 by score; sortSeq 1 ascending, -1 descending. minConsumer and
     * maxConsumer bound the price (a shop's average consumption).
     */
    static JsonElement searchStoreProduct(Request r, Store s) {
        String key = r.get("searchKey", "");
        boolean shops = r.getLong("type", 0) == 1;
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.list(shops ? "searchShops" : "searchProducts")) {
            JsonObject o = e.getAsJsonObject();
            double price = o.get(shops ? "averageConsumption" : "price").getAsDouble();
            if (holds(o, key) && inCategories(shops ? o : shopOf(s, o), r.get("categoryIds", ""))
                    && price >= r.getDouble("minConsumer", 0) && price <= r.getDouble("maxConsumer", Double.MAX_VALUE)) {
                found.add(shops ? shopResult(s, o, key) : productResult(s, o));
            }
        }
        int sortType = (int) r.getLong("sortType", 0);
        if (shops) {
            sortShops(found, sortType, r);
        } else {
            int seq = (int) r.getLong("sortSeq", 0);
            sort(found, sortType == 1 ? "price" : sortType == 2 ? "stars" : "id", seq == -1 || (seq == 0 && sortType == 2));
        }
        return page(found, r);
    }

    /**
     * The shop sorts of the search's sort panel: 1 score, 2 sales (monthly orders), 3 lowest
     * average consumption, 4 nearest to latitude/longitude; otherwise by id.
     */
    static void sortShops(List<JsonObject> shops, int sortType, Request r) {
        if (sortType == 4) {
            double lat = r.getDouble("latitude", 0);
            double lng = r.getDouble("longitude", 0);
            shops.sort(Comparator.comparingDouble(o -> StartRoutes.distanceKm(lat, lng,
                    o.get("latitude").getAsDouble(), o.get("longitude").getAsDouble())));
        } else {
            sort(shops, sortType == 1 ? "stars" : sortType == 2 ? "monthOrderNum" : sortType == 3 ? "averageConsumption" : "id",
                    sortType == 1 || sortType == 2);
        }
    }

    /**
     * Products of one shop (storeId) whose names hold the keyword.
     */
    static JsonElement searchInStore(Request r, Store s) {
        String key = r.get("keyword", "");
        String storeId = r.get("storeId", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.list("searchProducts")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("storeId").getAsString().equals(storeId) && holds(o, key)) {
                found.add(productResult(s, o));
            }
        }
        // and the dishes on sale of a shop page's shop, with their own SKUs
        for (JsonElement e : s.list("dishes")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("storeId").getAsString().equals(storeId) && o.get("status").getAsInt() == 1 && holds(o, key)) {
                JsonObject out = ShopRoutes.dishView(s, o);
                out.add("storeInfo", s.find("shops", "id", storeId));
                out.add("price", out.get("lowestPrice"));
                found.add(out);
            }
        }
        return page(found, r);
    }

    /**
     * Self-store goods whose names hold searchText, of the tags asked (tagIds); sortType 1/2 price
     * ascending/descending, 3/4 sales ascending/descending.
     */
    static JsonElement searchSelfStoreGoods(Request r, Store s) {
        String key = r.get("searchText", "");
        List<String> tags = ids(r.get("tagIds", ""));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.list("selfStoreGoods")) {
            JsonObject g = e.getAsJsonObject();
            if (holds(g, key) && (tags.isEmpty() || anyIn(g.getAsJsonArray("tagIds"), tags))) {
                JsonObject simple = new JsonObject();
                simple.add("id", g.get("id"));
                simple.add("name", g.get("name"));
                simple.add("iconUrl", g.get("iconUrl"));
                simple.add("lowestPrice", g.get("lowestPrice"));
                simple.add("sales", g.get("sales"));
                found.add(simple);
            }
        }
        int sortType = (int) r.getLong("sortType", 0);
        if (sortType == 1 || sortType == 2) {
            sort(found, "lowestPrice", sortType == 2);
        } else if (sortType == 3 || sortType == 4) {
            sort(found, "sales", sortType == 4);
        }
        JsonArray out = new JsonArray();
        found.forEach(out::add);
        return out;
    }

    /**
     * ShopByMenu: the shops of the category (categoryIds), paged and sorted (2 score, 3 sales,
     * 4 lowest average consumption, otherwise most orders first), and the category's adverts; an
     * unknown category has neither.
     */
    static JsonElement shopsOfCategory(Request r, Store s) {
        String categoryId = r.get("categoryIds", "");
        JsonObject category = s.find("takeawayCategories", "id", categoryId);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.list("searchShops")) {
            JsonObject shop = e.getAsJsonObject();
            if (category != null && inCategories(shop, categoryId)) {
                found.add(shop.deepCopy());
            }
        }
        switch ((int) r.getLong("sortType", 0)) {
            case 2:
                sort(found, "stars", true);
                break;
            case 3:
                sort(found, "monthOrderNum", true);
                break;
            case 4:
                sort(found, "averageConsumption", false);
                break;
            default:
                sort(found, "monthOrderNum", true);
                break;
        }
        JsonObject result = new JsonObject();
        result.add("storeInfoDtoList", page(found, r));
        result.add("advertisementInfoVOList", category == null ? new JsonArray() : category.get("adverts"));
        return result;
    }

    /**
     * The sections of a self-store category (menuId), each with its goods.
     */
    static JsonElement categoryContents(Request r, Store s) {
        String menuId = r.get("menuId", "");
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("categoryContents")) {
            if (e.getAsJsonObject().get("menuId").getAsString().equals(menuId)) {
                out.add(e);
            }
        }
        return out;
    }

    /**
     * One self-store goods with the favourite id of the logged-in user (0 when not favourited or
     * not logged in).
     */
    static JsonElement goodsDetail(Request r, Store s) throws BackendServer.ApiError {
        JsonObject goods = s.find("selfStoreGoods", "id", r.get("productId", ""));
        if (goods == null) {
            throw new BackendServer.ApiError(404, "no such goods");
        }
        JsonObject copy = goods.deepCopy();
        JsonObject fav = ShopRoutes.findFavorite(s, ShopRoutes.userIdOrGuest(r, s), ShopRoutes.FAVORITE_GOODS,
                goods.get("id").getAsLong());
        copy.addProperty("favoriteId", fav == null ? 0 : fav.get("favoriteId").getAsLong());
        return copy;
    }

    /**
     * A shop result with the shop's products whose names hold the keyword.
     */
    static JsonObject shopResult(Store s, JsonObject shop, String key) {
        JsonObject out = shop.deepCopy();
        JsonArray products = new JsonArray();
        for (JsonElement e : s.list("searchProducts")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("storeId").getAsLong() == shop.get("id").getAsLong() && holds(p, key)) {
                JsonObject item = new JsonObject();
                item.add("id", p.get("id"));
                item.add("name", p.get("name"));
                item.add("description", p.get("description"));
                item.add("iconUrl", p.get("iconUrl"));
                item.add("lowestPrice", p.get("price"));
                item.addProperty("status", 1);
                products.add(item);
            }
        }
        out.add("productList", products);
        return out;
    }

    /**
     * A product result with its shop (storeInfo) and a single SKU of its price.
     */
    static JsonObject productResult(Store s, JsonObject product) {
        JsonObject out = product.deepCopy();
        out.add("storeInfo", shopOf(s, product));
        out.add("lowestPrice", product.get("price"));
        JsonObject sku = new JsonObject();
        sku.add("id", product.get("id"));
        sku.add("price", product.get("price"));
        sku.addProperty("stock", 99);
        sku.add("productId", product.get("id"));
        JsonArray skus = new JsonArray();
        skus.add(sku);
        out.add("skuList", skus);
        return out;
    }

    static JsonObject shopOf(Store s, JsonObject product) {
        return s.find("searchShops", "id", product.get("storeId").getAsString());
    }

    static boolean holds(JsonObject o, String key) {
        return o.get("name").getAsString().toLowerCase(Locale.ROOT).contains(key.trim().toLowerCase(Locale.ROOT));
    }

    static boolean inCategories(JsonObject shop, String categoryIds) {
        List<String> wanted = ids(categoryIds);
        return wanted.isEmpty() || (shop != null && anyIn(shop.getAsJsonArray("categoryIds"), wanted));
    }

    static boolean anyIn(JsonArray values, List<String> wanted) {
        for (JsonElement v : values) {
            if (wanted.contains(v.getAsString())) {
                return true;
            }
        }
        return false;
    }

    static List<String> ids(String csv) {
        List<String> out = new ArrayList<>();
        for (String part : csv == null ? new String[0] : csv.split(",")) {
            if (!part.trim().isEmpty()) {
                out.add(part.trim());
            }
        }
        return out;
    }

    static void sort(List<JsonObject> list, String field, boolean descending) {
        Comparator<JsonObject> byField = Comparator.comparingDouble(o -> o.get(field).getAsDouble());
        list.sort(descending ? byField.reversed() : byField);
    }

    /**
     * The pageNum-th page (from 1) of pageSize items (20 by default).
     */
    static JsonArray page(List<JsonObject> all, Request r) {
        int size = (int) Math.max(1, r.getLong("pageSize", 20));
        int from = (int) Math.max(0, (r.getLong("pageNum", 1) - 1) * size);
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            out.add(all.get(i));
        }
        return out;
    }
}
