package com.dorrovik.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The takeaway cart of the logged-in user: add a dish (a SKU and option tags), change a line's
 * quantity, delete lines, and the cart grouped by shop with prices, package fees and shop states
 * taken from the shop data (not from what the app sends).
 * <p>
 * Collection "carts": one object per user, {"userId": 1001, "items": [line, ...]}; a line is
 * {id, storeId, merchantId, productId, productSkuId, productAttributeTagIds (sorted ids joined by
 * commas, or null), quantity}. Everything else a line shows (name, picture, price, attrValue,
 * minNumber, maxNumber, status 1 on sale / 0 sold out, packageCharges = dish fee x quantity) is
 * computed by {@link #lineView}. Checkout builds on {@link #lines} and {@link #storeCarts}.
 */
public final class CartRoutes {
    public static final int SOLD_OUT = 10501;
    public static final int OVER_LIMIT = 10502;
    public static final int NO_SUCH_LINE = 10503;

    private CartRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/api/consumer/cart/viewVersion1", CartRoutes::view);
        server.route("POST", "/api/consumer/cart/product/create", CartRoutes::add);
        server.route("POST", "/api/consumer/cart/quantity/update", CartRoutes::updateQuantity);
        server.route("POST", "/api/consumer/cart/product/delete", CartRoutes::delete);
    }

    /**
     * The stored lines of a user's cart (the live array: changes are kept).
     */
    public static JsonArray lines(Store s, long userId) {
        for (JsonElement e : s.list("carts")) {
            JsonObject cart = e.getAsJsonObject();
            if (cart.get("userId").getAsLong() == userId) {
                return cart.getAsJsonArray("items");
            }
        }
        JsonObject cart = new JsonObject();
        cart.addProperty("userId", userId);
        cart.add("items", new JsonArray());
        s.list("carts").add(cart);
        return cart.getAsJsonArray("items");
    }

    static long userId(Request r, Store s) throws BackendServer.ApiError {
        return AccountRoutes.user(r, s).get("userId").getAsLong();
    }

    static JsonElement view(Request r, Store s) throws BackendServer.ApiError {
        JsonArray stores = storeCarts(s, userId(r, s));
        // type 2 asks for the self-store cart: the add route only takes takeaway lines, so it is empty.
        if (r.getLong("type", 1) == 2) {
            stores = new JsonArray();
        }
        int count = 0;
        for (JsonElement store : stores) {
            for (JsonElement line : store.getAsJsonObject().getAsJsonArray("productList")) {
                count += line.getAsJsonObject().get("quantity").getAsInt();
            }
        }
        JsonObject entity = new JsonObject();
        entity.add("shoppingCartStoreVOList", stores);
        entity.addProperty("shppingCardInfoDesc", stores.size() == 0 ? ""
                : count + " item(s) from " + stores.size() + " shop(s)");
        return entity;
    }

    /**
     * The user's cart grouped by shop in the order the shops were first added (NetCart shape):
     * shop name, type, minimum order, order and business states, lines, and payAmount (on-sale
     * lines plus their package fees).
     */
    public static JsonArray storeCarts(Store s, long userId) throws BackendServer.ApiError {
        Map<Long, JsonObject> byStore = new LinkedHashMap<>();
        for (JsonElement e : lines(s, userId)) {
            JsonObject line = e.getAsJsonObject();
            long storeId = line.get("storeId").getAsLong();
            JsonObject store = byStore.get(storeId);
            if (store == null) {
                JsonObject shop = ShopRoutes.shop(s, storeId);
                store = new JsonObject();
                store.addProperty("storeId", storeId);
                store.addProperty("merchantId", shop.get("merchantId").getAsLong());
                store.addProperty("name", shop.get("name").getAsString());
                store.addProperty("type", shop.get("type").getAsInt());
                store.addProperty("leastOrderCost", shop.get("leastOrderCost").getAsDouble());
                store.addProperty("orderStatus", shop.get("storeOrderStatus").getAsInt());
                store.addProperty("status", shop.get("storeBusinessStatus").getAsInt());
                store.addProperty("supportOnlinePay", shop.has("supportOnlinePay") ? shop.get("supportOnlinePay").getAsInt() : 0);
                store.add("supportOnlinePayName", shop.get("supportOnlinePayName"));
                store.add("productList", new JsonArray());
                store.addProperty("payAmount", 0);
                byStore.put(storeId, store);
            }
            JsonObject view = lineView(s, line);
            store.getAsJsonArray("productList").add(view);
            if (view.get("status").getAsInt() == 1) {
                BigDecimal amount = store.get("payAmount").getAsBigDecimal()
                        .add(view.get("price").getAsBigDecimal().multiply(BigDecimal.valueOf(view.get("quantity").getAsInt())))
                        .add(view.get("packageCharges").getAsBigDecimal());
                store.addProperty("payAmount", amount);
            }
        }
        JsonArray out = new JsonArray();
        byStore.values().forEach(out::add);
        return out;
    }

    /**
     * A stored line as the app reads it (CartGoods), with the dish's current price and state.
     */
    public static JsonObject lineView(Store s, JsonObject line) throws BackendServer.ApiError {
        JsonObject dish = ShopRoutes.dish(s, line.get("productId").getAsLong());
        JsonObject sku = sku(dish, line.get("productSkuId").getAsLong());
        JsonObject view = line.deepCopy();
        view.addProperty("productName", dish.get("name").getAsString());
        view.addProperty("productDesc", dish.has("description") ? dish.get("description").getAsString() : "");
        view.addProperty("productPic", sku.has("picUrl") ? sku.get("picUrl").getAsString() : dish.get("iconUrl").getAsString());
        view.addProperty("price", sku.get("price").getAsDouble());
        view.addProperty("minNumber", sku.get("minNumber").getAsInt());
        view.addProperty("maxNumber", sku.get("maxNumber").getAsInt());
        view.addProperty("status", onSale(dish, sku) ? 1 : 0);
        view.addProperty("packageCharges", BigDecimal.valueOf(packageFee(dish)).multiply(BigDecimal.valueOf(line.get("quantity").getAsInt())));
        JsonArray attrValue = new JsonArray();
        if (sku.has("skuAttributeList")) {
            for (JsonElement a : sku.getAsJsonArray("skuAttributeList")) {
                attrValue.add(a.getAsJsonObject().get("attributeValue").getAsString());
            }
        }
        for (JsonObject tag : optionTags(dish, line.get("productAttributeTagIds"))) {
            attrValue.add(tag.get("attributeValue").getAsString());
        }
        view.add("attrValue", attrValue);
        return view;
    }

    /**
     * Adds count units of a SKU with its option tags; a line with the same dish, SKU and tags grows
     * instead. Answers CartGoodsResult (the line id and its package fee).
     */
    static JsonElement add(Request r, Store s) throws BackendServer.ApiError {
        long userId = userId(r, s);
        long storeId = r.getLong("storeId", 0);
        JsonObject dish = ShopRoutes.dish(s, r.getLong("productId", 0));
        if (dish.get("storeId").getAsLong() != storeId) {
            throw new BackendServer.ApiError(ShopRoutes.NOT_FOUND, "the dish is not sold by shop " + storeId);
        }
        JsonObject sku = sku(dish, r.getLong("skuId", 0));
        if (!onSale(dish, sku)) {
            throw new BackendServer.ApiError(SOLD_OUT, dish.get("name").getAsString() + " is sold out");
        }
        String tagIds = normalizeTags(dish, r.get("productAttributeTagIds"));
        int quantity = (int) r.getLong("quantity", 1);
        if (quantity < 1) {
            throw new BackendServer.ApiError(400, "quantity must be at least 1");
        }
        JsonArray lines = lines(s, userId);
        JsonObject line = findLine(lines, dish, sku, tagIds);
        int total = quantity + (line == null ? 0 : line.get("quantity").getAsInt());
        checkLimits(dish, sku, total);
        if (line == null) {
            line = newLine(s, lines, dish, sku, tagIds);
        }
        line.addProperty("quantity", total);
        JsonObject result = new JsonObject();
        result.addProperty("id", line.get("id").getAsLong());
        result.add("packageCharges", lineView(s, line).get("packageCharges"));
        result.addProperty("productId", dish.get("id").getAsLong());
        result.addProperty("skuId", sku.get("id").getAsLong());
        return result;
    }

    /** The line of this dish, SKU and options among the lines, or null. */
    static JsonObject findLine(JsonArray lines, JsonObject dish, JsonObject sku, String tagIds) {
        JsonObject line = null;
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject();
            String lTags = l.get("productAttributeTagIds").isJsonNull() ? null : l.get("productAttributeTagIds").getAsString();
            if (l.get("productId").getAsLong() == dish.get("id").getAsLong()
                    && l.get("productSkuId").getAsLong() == sku.get("id").getAsLong()
                    && (tagIds == null ? lTags == null : tagIds.equals(lTags))) {
                line = l;
            }
        }
        return line;
    }

    /** A new line (no quantity yet) of this dish, SKU and options, appended to the lines. */
    static JsonObject newLine(Store s, JsonArray lines, JsonObject dish, JsonObject sku, String tagIds) {
        JsonObject line = new JsonObject();
        line.addProperty("id", s.newId());
        line.addProperty("storeId", dish.get("storeId").getAsLong());
        line.addProperty("merchantId", dish.get("merchantId").getAsLong());
        line.addProperty("productId", dish.get("id").getAsLong());
        line.addProperty("productSkuId", sku.get("id").getAsLong());
        line.addProperty("productAttributeTagIds", tagIds);
        lines.add(line);
        return line;
    }

    /**
     * Sets the quantity of one of the user's lines (within the SKU's minimum and maximum); answers
     * CartGoodsAmount.
     */
    static JsonElement updateQuantity(Request r, Store s) throws BackendServer.ApiError {
        long id = r.getLong("id", 0);
        JsonObject line = null;
        for (JsonElement e : lines(s, userId(r, s))) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                line = e.getAsJsonObject();
            }
        }
        if (line == null) {
            throw new BackendServer.ApiError(NO_SUCH_LINE, "no such cart line: " + id);
        }
        JsonObject dish = ShopRoutes.dish(s, line.get("productId").getAsLong());
        JsonObject sku = sku(dish, line.get("productSkuId").getAsLong());
        int quantity = (int) r.getLong("quantity", 0);
        checkLimits(dish, sku, quantity);
        line.addProperty("quantity", quantity);
        JsonObject result = new JsonObject();
        result.addProperty("id", id);
        result.addProperty("quantity", quantity);
        result.addProperty("skuId", sku.get("id").getAsLong());
        return result;
    }

    /**
     * Deletes the user's lines named in cartIds (commas); answers CartDelete with the ids that
     * went (others' or unknown ids are left out).
     */
    static JsonElement delete(Request r, Store s) throws BackendServer.ApiError {
        List<String> ids = Arrays.asList(r.get("cartIds", "").split(","));
        JsonArray lines = lines(s, userId(r, s));
        JsonArray removed = new JsonArray();
        for (int i = lines.size() - 1; i >= 0; i--) {
            JsonObject line = lines.get(i).getAsJsonObject();
            if (ids.contains(line.get("id").getAsString())) {
                lines.remove(i);
                removed.add(line.get("id").getAsLong());
            }
        }
        JsonObject result = new JsonObject();
        result.add("ids", removed);
        return result;
    }

    static void checkLimits(JsonObject dish, JsonObject sku, int quantity) throws BackendServer.ApiError {
        int max = sku.get("maxNumber").getAsInt();
        int min = Math.max(1, sku.get("minNumber").getAsInt());
        if ((max > 0 && quantity > max) || quantity < min) {
            throw new BackendServer.ApiError(OVER_LIMIT, dish.get("name").getAsString() + ": " + min + " to " + max + " per order");
        }
    }

    static JsonObject sku(JsonObject dish, long skuId) throws BackendServer.ApiError {
        for (JsonElement e : dish.getAsJsonArray("skuList")) {
            if (e.getAsJsonObject().get("id").getAsLong() == skuId) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.ApiError(ShopRoutes.NOT_FOUND, "no such sku " + skuId + " of " + dish.get("name").getAsString());
    }

    static boolean onSale(JsonObject dish, JsonObject sku) {
        boolean stocked = !sku.has("stockType") || sku.get("stockType").getAsInt() == 0
                || (sku.has("stock") && sku.get("stock").getAsInt() > 0);
        return dish.get("status").getAsInt() == 1 && sku.get("status").getAsInt() == 1 && stocked;
    }

    static double packageFee(JsonObject dish) {
        return dish.has("packageCharges") ? dish.get("packageCharges").getAsDouble() : 0;
    }

    /**
     * The option tags of a dish named by a tag id string; an unknown id is refused.
     */
    static List<JsonObject> optionTags(JsonObject dish, JsonElement tagIds) throws BackendServer.ApiError {
        List<JsonObject> tags = new ArrayList<>();
        if (tagIds == null || tagIds.isJsonNull() || tagIds.getAsString().trim().isEmpty()) {
            return tags;
        }
        JsonArray known = dish.has("productAttributeTagVOList") ? dish.getAsJsonArray("productAttributeTagVOList") : new JsonArray();
        for (String id : tagIds.getAsString().split(",")) {
            JsonObject found = null;
            for (JsonElement e : known) {
                if (e.getAsJsonObject().get("id").getAsString().equals(id.trim())) {
                    found = e.getAsJsonObject();
                }
            }
            if (found == null) {
                throw new BackendServer.ApiError(ShopRoutes.NOT_FOUND, "no such option " + id + " of " + dish.get("name").getAsString());
            }
            tags.add(found);
        }
        return tags;
    }

    /**
     * Checks the option tags and gives them in one spelling (ids sorted, joined by commas), or null
     * for none; each single-choice group (choise 0) takes one tag at most.
     */
    static String normalizeTags(JsonObject dish, String tagIds) throws BackendServer.ApiError {
        List<JsonObject> tags = optionTags(dish, tagIds == null ? null : new com.google.gson.JsonPrimitive(tagIds));
        if (tags.isEmpty()) {
            return null;
        }
        Map<String, Integer> singles = new LinkedHashMap<>();
        List<Long> ids = new ArrayList<>();
        for (JsonObject tag : tags) {
            if (tag.get("choise").getAsInt() == 0 && singles.merge(tag.get("attributeName").getAsString(), 1, Integer::sum) > 1) {
                throw new BackendServer.ApiError(400, "pick one " + tag.get("attributeName").getAsString());
            }
            ids.add(tag.get("id").getAsLong());
        }
        ids.sort(Long::compare);
        StringBuilder out = new StringBuilder();
        for (Long id : ids) {
            out.append(out.length() > 0 ? "," : "").append(id);
        }
        return out.toString();
    }
}
