package com.dorrovik.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Shops and their dishes: shop detail (with comment count, rating and the user's favourite), the
 * categories of a takeaway shop with their dishes, the paged dishes of a supermarket menu, dish
 * detail, shop and dish comments, and adding or removing favourites (typeId 1 goods: a dish or a
 * self-store goods, 2 shop) for every page that has them. Collections: "shops", "shopCategories"
 * (storeId, isRequired), "dishes" (categoryId for takeaway shops, menuId for supermarket shops),
 * "storeComments", "productComments", "favorites" (favoriteId, userId, typeId, targetId = the
 * goods or shop, merchantId, createTime; MeRoutes lists them).
 */
final class ShopRoutes {
    static final int NOT_FOUND = 10404;
    static final int FAVORITE_GOODS = 1;
    static final int FAVORITE_SHOP = 2;

    private ShopRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/api/merchant/store/detail", ShopRoutes::shopDetail);
        server.route("GET", "/api/merchant/store/category/search", ShopRoutes::categories);
        server.route("GET", "/api/merchant/store/product/search", ShopRoutes::menuDishes);
        server.route("GET", "/api/merchant/product/detail", ShopRoutes::dishDetail);
        server.route("GET", "/api/merchant/store/comment/search", ShopRoutes::shopComments);
        server.route("GET", "/api/merchant/store/comment/count",
                (r, s) -> new JsonPrimitive(byField(s.list("storeComments"), "storeId", r.get("storeId", "")).size()));
        server.route("GET", "/api/merchant/product/comment/search", ShopRoutes::dishComments);
        server.route("GET", "/api/merchant/product/comment/count",
                (r, s) -> new JsonPrimitive(byField(s.list("productComments"), "productId", r.get("productId", "")).size()));
        server.route("GET", "/api/consumer/favorite/add", ShopRoutes::addFavorite);
        server.route("GET", "/api/consumer/favorite/remove", ShopRoutes::removeFavorite);
    }

    /**
     * A shop of "shops", or else one of the shops the search finds ("searchShops", SearchRoutes).
     */
    static JsonObject shop(Store s, long storeId) throws BackendServer.ApiError {
        JsonObject shop = s.find("shops", "id", String.valueOf(storeId));
        if (shop == null) {
            shop = s.find("searchShops", "id", String.valueOf(storeId));
        }
        if (shop == null) {
            throw new BackendServer.ApiError(NOT_FOUND, "no such shop: " + storeId);
        }
        return shop;
    }

    static JsonObject dish(Store s, long productId) throws BackendServer.ApiError {
        JsonObject dish = s.find("dishes", "id", String.valueOf(productId));
        if (dish == null) {
            throw new BackendServer.ApiError(NOT_FOUND, "no such dish: " + productId);
        }
        return dish;
    }

    /**
     * The logged-in user's id, or 0 for a guest.
     */
    static long userIdOrGuest(Request r, Store s) {
        try {
            return AccountRoutes.user(r, s).get("userId").getAsLong();
        } catch (BackendServer.ApiError e) {
            return 0;
        }
    }

    static JsonElement shopDetail(Request r, Store s) throws BackendServer.ApiError {
        JsonObject shop = shop(s, r.getLong("storeId", 0)).deepCopy();
        List<JsonObject> comments = byField(s.list("storeComments"), "storeId", shop.get("id").getAsString());
        double stars = 0;
        for (JsonObject c : comments) {
            stars += c.get("star").getAsDouble();
        }
        shop.addProperty("storeCommentNum", comments.size());
        shop.addProperty("commentNum", comments.size());
        shop.addProperty("stars", comments.isEmpty() ? 0 : Math.round(stars / comments.size() * 10) / 10.0);
        JsonObject favorite = findFavorite(s, userIdOrGuest(r, s), FAVORITE_SHOP, shop.get("id").getAsLong());
        shop.addProperty("favoriteStatus", favorite == null ? 0 : 1);
        shop.addProperty("favoriteId", favorite == null ? 0 : favorite.get("favoriteId").getAsLong());
        return shop;
    }

    /**
     * The categories of a takeaway shop in their order, each with its dishes (DeliveredCategory).
     */
    static JsonElement categories(Request r, Store s) throws BackendServer.ApiError {
        JsonObject shop = shop(s, r.getLong("storeId", 0));
        List<JsonObject> categories = byField(s.list("shopCategories"), "storeId", shop.get("id").getAsString());
        categories.sort(Comparator.comparingInt(c -> c.get("sort").getAsInt()));
        JsonArray out = new JsonArray();
        for (JsonObject c : categories) {
            JsonObject category = new JsonObject();
            category.addProperty("id", c.get("id").getAsLong());
            category.addProperty("name", c.get("name").getAsString());
            category.addProperty("isRequired", c.get("isRequired").getAsInt());
            JsonArray products = new JsonArray();
            for (JsonObject d : byField(s.list("dishes"), "categoryId", c.get("id").getAsString())) {
                JsonObject dish = dishView(s, d);
                dish.addProperty("categoryName", c.get("name").getAsString());
                products.add(dish);
            }
            category.add("productList", products);
            out.add(category);
        }
        return out;
    }

    /**
     * One page of the dishes of a menu of a supermarket shop (menuId 0: all its dishes).
     */
    static JsonElement menuDishes(Request r, Store s) throws BackendServer.ApiError {
        JsonObject shop = shop(s, r.getLong("storeId", 0));
        long menuId = r.getLong("menuId", 0);
        List<JsonObject> dishes = new ArrayList<>();
        for (JsonObject d : byField(s.list("dishes"), "storeId", shop.get("id").getAsString())) {
            if (menuId == 0 || (d.has("menuId") && d.get("menuId").getAsLong() == menuId)) {
                dishes.add(d);
            }
        }
        int pageNum = (int) Math.max(1, r.getLong("pageNum", 1));
        int pageSize = (int) Math.max(1, r.getLong("pageSize", 20));
        JsonArray out = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(dishes.size(), pageNum * pageSize); i++) {
            JsonObject dish = dishView(s, dishes.get(i));
            dish.addProperty("isLast", i == dishes.size() - 1);
            out.add(dish);
        }
        return out;
    }

    /**
     * A dish with its lowest price and package fee, and its pictures (picList): its icon when it
     * has none of its own; its comments (Commend) and the user's favourite are added by the detail
     * call.
     */
    static JsonObject dishView(Store s, JsonObject d) {
        JsonObject dish = d.deepCopy();
        if (!dish.has("picList")) {
            JsonArray pics = new JsonArray();
            if (!AccountRoutes.str(d, "iconUrl").isEmpty()) {
                JsonObject pic = new JsonObject();
                pic.addProperty("sort", 1);
                pic.add("picUrl", d.get("iconUrl"));
                pics.add(pic);
            }
            dish.add("picList", pics);
        }
        double lowest = Double.MAX_VALUE;
        for (JsonElement sku : d.getAsJsonArray("skuList")) {
            lowest = Math.min(lowest, sku.getAsJsonObject().get("price").getAsDouble());
        }
        dish.addProperty("lowestPrice", lowest == Double.MAX_VALUE ? 0 : lowest);
        dish.addProperty("commentNum", byField(s.list("productComments"), "productId", d.get("id").getAsString()).size());
        return dish;
    }

    static JsonElement dishDetail(Request r, Store s) throws BackendServer.ApiError {
        JsonObject dish = dishView(s, dish(s, r.getLong("productId", 0)));
        List<JsonObject> comments = byField(s.list("productComments"), "productId", dish.get("id").getAsString());
        comments.sort(Comparator.comparingLong((JsonObject c) -> c.get("commentTime").getAsLong()).reversed());
        JsonArray commends = new JsonArray();
        for (JsonObject c : comments.subList(0, Math.min(2, comments.size()))) {
            JsonObject commend = new JsonObject();
            commend.add("userName", c.get("userName"));
            commend.add("userIcon", c.get("userIcon"));
            commend.add("commentContent", c.get("commentContent"));
            commend.add("stars", c.get("stars"));
            commend.add("commentTime", c.get("commentTime"));
            commend.add("pictures", c.get("pictures"));
            commends.add(commend);
        }
        dish.add("commendList", commends);
        JsonObject favorite = findFavorite(s, userIdOrGuest(r, s), FAVORITE_GOODS, dish.get("id").getAsLong());
        dish.addProperty("favoriteId", favorite == null ? 0 : favorite.get("favoriteId").getAsLong());
        return dish;
    }

    /**
     * ShopEvaluation: the summary of all the shop's comments (average star, tag counts) and one
     * page of them, newest first; no storeCommentDto when the shop has no comments.
     */
    static JsonElement shopComments(Request r, Store s) throws BackendServer.ApiError {
        JsonObject shop = shop(s, r.getLong("storeId", 0));
        List<JsonObject> comments = byField(s.list("storeComments"), "storeId", shop.get("id").getAsString());
        JsonObject evaluation = new JsonObject();
        evaluation.add("productCommentDtoList", new JsonArray());
        if (comments.isEmpty()) {
            return evaluation;
        }
        comments.sort(Comparator.comparingLong((JsonObject c) -> c.get("createTime").getAsLong()).reversed());
        double stars = 0;
        java.util.Map<String, Integer> tags = new java.util.LinkedHashMap<>();
        java.util.Set<String> users = new java.util.HashSet<>();
        for (JsonObject c : comments) {
            stars += c.get("star").getAsDouble();
            users.add(c.get("userId").getAsString());
            for (JsonElement t : c.getAsJsonArray("tagNames")) {
                tags.merge(t.getAsString(), 1, Integer::sum);
            }
        }
        JsonObject dto = new JsonObject();
        dto.addProperty("star", Math.round(stars / comments.size() * 10) / 10.0);
        dto.addProperty("commentUserCount", users.size());
        dto.addProperty("commentCount", comments.size());
        dto.addProperty("storeCommentNum", comments.size());
        dto.addProperty("tags", String.join(",", tags.keySet()));
        JsonArray tagInfos = new JsonArray();
        long tagId = 1;
        for (java.util.Map.Entry<String, Integer> e : tags.entrySet()) {
            JsonObject tag = new JsonObject();
            tag.addProperty("tagId", tagId++);
            tag.addProperty("tagName", e.getKey());
            tag.addProperty("tagNum", e.getValue());
            tagInfos.add(tag);
        }
        dto.add("storeCommentTagInfoDtoList", tagInfos);
        JsonArray page = new JsonArray();
        for (JsonObject c : page(comments, r)) {
            JsonObject comment = c.deepCopy();
            if (comment.get("anonymous").getAsInt() == 1) {
                comment.addProperty("userNickName", "");
                comment.addProperty("userImg", "");
            }
            page.add(comment);
        }
        dto.add("storeCommentContentDtoList", page);
        evaluation.add("storeCommentDto", dto);
        return evaluation;
    }

    static JsonElement dishComments(Request r, Store s) throws BackendServer.ApiError {
        dish(s, r.getLong("productId", 0));
        List<JsonObject> comments = byField(s.list("productComments"), "productId", r.get("productId"));
        comments.sort(Comparator.comparingLong((JsonObject c) -> c.get("commentTime").getAsLong()).reversed());
        JsonArray out = new JsonArray();
        page(comments, r).forEach(out::add);
        return out;
    }

    static List<JsonObject> page(List<JsonObject> all, Request r) {
        int pageNum = (int) Math.max(1, r.getLong("pageNum", 1));
        int pageSize = (int) Math.max(1, r.getLong("pageSize", 15));
        int from = Math.min(all.size(), (pageNum - 1) * pageSize);
        return all.subList(from, Math.min(all.size(), from + pageSize));
    }

    /**
     * Favourites a goods (typeId 1: a dish or a self-store goods) or a shop (typeId 2) for the
     * user; answers the favourite id (the same one when it was already a favourite).
     */
    static JsonElement addFavorite(Request r, Store s) throws BackendServer.ApiError {
        long userId = AccountRoutes.user(r, s).get("userId").getAsLong();
        int typeId = (int) r.getLong("typeId", 0);
        long id = r.getLong("id", 0);
        if (typeId == FAVORITE_SHOP) {
            shop(s, id);
        } else if (typeId == FAVORITE_GOODS) {
            if (s.find("selfStoreGoods", "id", String.valueOf(id)) == null) {
                dish(s, id);
            }
        } else {
            throw new BackendServer.ApiError(400, "unknown typeId " + typeId);
        }
        JsonObject favorite = findFavorite(s, userId, typeId, id);
        if (favorite == null) {
            favorite = new JsonObject();
            favorite.addProperty("favoriteId", s.newId());
            favorite.addProperty("userId", userId);
            favorite.addProperty("typeId", typeId);
            favorite.addProperty("targetId", id);
            favorite.addProperty("merchantId", r.getLong("merchantId", 0));
            favorite.addProperty("createTime", System.currentTimeMillis());
            s.list("favorites").add(favorite);
        }
        return new JsonPrimitive(favorite.get("favoriteId").getAsLong());
    }

    /**
     * Removes the user's favourites of the type whose favourite ids are listed (comma separated);
     * answers how many went, an error when none matched.
     */
    static JsonElement removeFavorite(Request r, Store s) throws BackendServer.ApiError {
        long userId = AccountRoutes.user(r, s).get("userId").getAsLong();
        int typeId = (int) r.getLong("typeId", 0);
        List<String> ids = java.util.Arrays.asList(r.get("ids", "").split(","));
        int removed = 0;
        JsonArray favorites = s.list("favorites");
        for (int i = favorites.size() - 1; i >= 0; i--) {
            JsonObject f = favorites.get(i).getAsJsonObject();
            if (f.get("userId").getAsLong() == userId && f.get("typeId").getAsInt() == typeId
                    && ids.contains(f.get("favoriteId").getAsString())) {
                favorites.remove(i);
                removed++;
            }
        }
        if (removed == 0) {
            throw new BackendServer.ApiError(NOT_FOUND, "no such favourite");
        }
        return new JsonPrimitive(removed);
    }

    static JsonObject findFavorite(Store s, long userId, int typeId, long id) {
        if (userId == 0) {
            return null;
        }
        for (JsonElement e : s.list("favorites")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("userId").getAsLong() == userId && f.get("typeId").getAsInt() == typeId && f.get("targetId").getAsLong() == id) {
                return f;
            }
        }
        return null;
    }

    static List<JsonObject> byField(JsonArray list, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list) {
            JsonElement f = e.getAsJsonObject().get(field);
            if (f != null && !f.isJsonNull() && f.getAsString().equals(value)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }
}
