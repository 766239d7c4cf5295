package com.dorrovik.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The supermarket: its home components, the recommended products of a home tab, the category
 * tree and the products of a category, the "more products" page of a home row, and the product
 * search. Supermarket products are the "dishes" of shops of type 1 that carry a
 * supermarketCategoryId (a child category), so their detail and their cart lines are the shop
 * ones (ShopRoutes, CartRoutes). Collections: "superCategories" (top categories with childList),
 * "superHome" (groups; a hot-style group's contents name products by contentId), "superRecommends"
 * (contentId of a home tab -> productIds in order).
 */
final class SuperRoutes {
    static final int SUPERMARKET = 1;

    private SuperRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/api/consumer/supermarket/home/component", SuperRoutes::home);
        server.route("GET", "/api/merchant/supermarket/product/recommend", SuperRoutes::recommend);
        server.route("GET", "/api/merchant/supermarket/category/search", SuperRoutes::categories);
        server.route("GET", "/api/merchant/supermarket/category/product", SuperRoutes::categoryProducts);
        server.route("GET", "/api/merchant/supermarket/product/more", SuperRoutes::more);
        server.route("GET", "/api/merchant/supermarket/product/search", SuperRoutes::search);
    }

    /**
     * The home groups in their order, each with its contents in order; the products of hot-style
     * contents are filled in from the product data, and contents whose product is gone are left out.
     */
    static JsonElement home(Request r, Store s) {
        JsonArray out = new JsonArray();
        for (JsonObject g : sorted(s.list("superHome"))) {
            JsonObject group = g.deepCopy();
            JsonArray contents = new JsonArray();
            for (JsonObject c : sorted(g.getAsJsonArray("contentList"))) {
                JsonObject content = c.deepCopy();
                if (g.get("type").getAsInt() == 3) {
                    JsonObject product = product(s, c.get("contentId").getAsLong());
                    if (product == null) {
                        continue;
                    }
                    content.addProperty("title", product.get("name").getAsString());
                    content.addProperty("productName", product.get("name").getAsString());
                    content.addProperty("picUrl", product.get("iconUrl").getAsString());
                    content.add("productPrice", product.get("lowestPrice"));
                    content.add("productStatus", product.get("status"));
                    content.add("supermarketCategoryId", product.get("supermarketCategoryId"));
                    content.add("storeId", product.get("storeId"));
                    content.add("currencyName", product.get("currencyName"));
                    content.addProperty("productDiscountFlag", product.has("discountFlag") ? product.get("discountFlag").getAsInt() : 0);
                    if (product.has("discount")) {
                        content.add("productDiscount", product.get("discount"));
                        content.add("productTaxPrice", product.get("taxPrice"));
                    }
                }
                contents.add(content);
            }
            group.add("contentList", contents);
            out.add(group);
        }
        return out;
    }

    /**
     * One page of the products recommended under a home tab (parentId = the tab's contentId).
     */
    static JsonElement recommend(Request r, Store s) {
        List<JsonObject> found = new ArrayList<>();
        JsonObject recommend = s.find("superRecommends", "contentId", r.get("parentId", ""));
        if (recommend != null) {
            for (JsonElement id : recommend.getAsJsonArray("productIds")) {
                JsonObject product = product(s, id.getAsLong());
                if (product != null) {
                    found.add(product);
                }
            }
        }
        return page(found, r, 20);
    }

    static JsonElement categories(Request r, Store s) {
        JsonArray out = new JsonArray();
        sorted(s.list("superCategories")).forEach(c -> out.add(c.deepCopy()));
        return out;
    }

    /**
     * One page of the products of a category (a child, or a top category: all its children),
     * optionally of one store (storeId) and whose names hold productName.
     */
    static JsonElement categoryProducts(Request r, Store s) {
        List<String> categoryIds = new ArrayList<>();
        String categoryId = r.get("categoryId", "");
        categoryIds.add(categoryId);
        JsonObject top = s.find("superCategories", "id", categoryId);
        if (top != null) {
            for (JsonElement child : top.getAsJsonArray("childList")) {
                categoryIds.add(child.getAsJsonObject().get("id").getAsString());
            }
        }
        String storeId = r.get("storeId", "");
        String name = r.get("productName", "").toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject product : products(s)) {
            if (categoryIds.contains(product.get("supermarketCategoryId").getAsString())
                    && (storeId.isEmpty() || product.get("storeId").getAsString().equals(storeId))
                    && product.get("name").getAsString().toLowerCase(Locale.ROOT).contains(name)) {
                found.add(product);
            }
        }
        return page(found, r, 15);
    }

    /**
     * SuperMoreProductEntity: the header of a home row (hotId: a hot-style row; activityId: any
     * row) and one page of the products it names.
     */
    static JsonElement more(Request r, Store s) throws BackendServer.ApiError {
        String hotId = r.get("hotId", "");
        JsonObject group = s.find("superHome", "id", hotId.isEmpty() ? r.get("activityId", "") : hotId);
        if (group == null || (!hotId.isEmpty() && group.get("type").getAsInt() != 3)) {
            throw new BackendServer.ApiError(ShopRoutes.NOT_FOUND, "no such supermarket row");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : sorted(group.getAsJsonArray("contentList"))) {
            JsonObject product = c.has("contentId") ? product(s, c.get("contentId").getAsLong()) : null;
            if (product != null) {
                found.add(product);
            }
        }
        JsonObject entity = new JsonObject();
        entity.add("backgroundUrl", group.get("backgroundUrl"));
        entity.add("title", group.get("title"));
        entity.add("subTitle", group.get("subTitle"));
        entity.add("productList", page(found, r, 20));
        return entity;
    }

    /**
     * One page of the supermarket products whose names hold the keyword.
     */
    static JsonElement search(Request r, Store s) {
        String key = r.get("keyword", "").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject product : products(s)) {
            if (product.get("name").getAsString().toLowerCase(Locale.ROOT).contains(key)) {
                found.add(product);
            }
        }
        return page(found, r, 20);
    }

    /**
     * Every supermarket product as the app reads it (SearchProductEntity / Dishes).
     */
    static List<JsonObject> products(Store s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("dishes")) {
            JsonObject product = view(s, e.getAsJsonObject());
            if (product != null) {
                out.add(product);
            }
        }
        return out;
    }

    /**
     * A supermarket product by id, or null when there is none (or it is not sold by a supermarket).
     */
    static JsonObject product(Store s, long id) {
        JsonObject dish = s.find("dishes", "id", String.valueOf(id));
        return dish == null ? null : view(s, dish);
    }

    static JsonObject view(Store s, JsonObject dish) {
        if (!dish.has("supermarketCategoryId") || !dish.has("storeId")) {
            return null;
        }
        JsonObject shop = s.find("shops", "id", dish.get("storeId").getAsString());
        if (shop == null || shop.get("type").getAsInt() != SUPERMARKET) {
            return null;
        }
        JsonObject product = ShopRoutes.dishView(s, dish);
        product.add("price", product.get("lowestPrice"));
        product.add("currencyName", shop.get("currencyName"));
        product.addProperty("stock", dish.has("stockQuantity") ? dish.get("stockQuantity").getAsInt() : 0);
        return product;
    }

    static List<JsonObject> sorted(JsonArray list) {
        List<JsonObject> out = new ArrayList<>();
        list.forEach(e -> out.add(e.getAsJsonObject()));
        out.sort(Comparator.comparingInt(o -> o.has("sort") ? o.get("sort").getAsInt() : 0));
        return out;
    }

    static JsonArray page(List<JsonObject> all, Request r, int defaultSize) {
        int pageNum = (int) Math.max(1, r.getLong("pageNum", 1));
        int pageSize = (int) Math.max(1, r.getLong("pageSize", defaultSize));
        JsonArray out = new JsonArray();
        int from = Math.min(all.size(), (pageNum - 1) * pageSize);
        all.subList(from, Math.min(all.size(), from + pageSize)).forEach(out::add);
        return out;
    }
}
