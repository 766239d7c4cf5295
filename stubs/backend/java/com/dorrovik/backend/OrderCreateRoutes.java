package com.dorrovik.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Checkout of the takeaway cart: the confirmation of the checked cart lines (one block per shop
 * with dishes, package fee, shop discount, store coupon, delivery fee and delivery voucher, and the
 * whole-order delivery voucher), its recalculation when an address, a coupon or a voucher is
 * picked, the order token, placing the orders, the WeChat pay parameters and the placed orders.
 * <p>
 * Data (checkout.json): "storeCoupons" (userId, storeId, id, name, amount, minConsumer, expireTime,
 * used), "deliveryVouchers" (userId, storeId: a shop's voucher, or 0 for the whole order; id, name,
 * amount, minConsumer, expireTime, used), "checkoutSettings" (delivery fee per km past freeKm,
 * the delivery full-minus: amount off the delivery fee of a shop's order reaching minAmount,
 * unpaid-order limit, platform repair message, pay method texts). Written here: "checkouts" (the
 * user's open confirmation: multOrderId, cartIds, address, the choices per shop), "orderTokens",
 * and "orders" (the placed orders, one per shop; status 1 waiting for payment, 2 placed).
 */
public final class OrderCreateRoutes {
    public static final int ORDER_LIMIT = 90900;
    public static final int PLATFORM_REPAIR = 90910;
    public static final int BAD_CHECKOUT = 10601;
    public static final int STATUS_UNPAID = 1;
    public static final int STATUS_PLACED = 2;
    static final int PAY_OFFLINE = 1;
    static final int PAY_WECHAT = 2;

    private OrderCreateRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/api/consumer/order/confirmMult", OrderCreateRoutes::confirmMult);
        server.route("POST", "/api/consumer/order/getDeliverAmountMult", OrderCreateRoutes::deliverAmountMult);
        server.route("GET", "/api/consumer/order/storeCouponList", OrderCreateRoutes::storeCouponList);
        server.route("POST", "/api/consumer/order/couponCalOrderAmountMult", OrderCreateRoutes::couponCal);
        server.route("GET", "/api/consumer/order/deliveryCouponList", OrderCreateRoutes::deliveryCouponList);
        server.route("POST", "/api/consumer/order/useDeliveryCoupon", OrderCreateRoutes::useDeliveryCoupon);
        server.route("GET", "/api/consumer/order/api/token", OrderCreateRoutes::token);
        server.route("POST", "/api/consumer/order/createMult", OrderCreateRoutes::createMult);
        server.route("GET", "/api/consumer/order/toPay", OrderCreateRoutes::toPay);
        server.route("GET", "/api/consumer/order/payComplete", OrderCreateRoutes::payComplete);
    }

    // ------------------------------------------------------------------ confirmation

    /**
     * Opens a confirmation of the user's cart lines named in cartIds. Sold-out lines answer
     * errorCode 1 with them, a shop's required category left out errorCode 2, a shop of another
     * country than the user's phone errorCode 3; too many unpaid orders and platform repair are
     * refused with their codes.
     */
    static JsonElement confirmMult(Request r, Store s) throws BackendServer.ApiError {
        JsonObject user = AccountRoutes.user(r, s);
        long userId = user.get("userId").getAsLong();
        JsonObject settings = s.object("checkoutSettings");
        String repair = str(settings, "platformRepairMsg");
        if (!repair.isEmpty()) {
            throw new BackendServer.ApiError(PLATFORM_REPAIR, repair);
        }
        int unpaid = 0;
        for (JsonElement e : s.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (lng(o, "userId") == userId && lng(o, "status") == STATUS_UNPAID) {
                unpaid++;
            }
        }
        int limit = settings.has("maxUnpaidOrders") ? settings.get("maxUnpaidOrders").getAsInt() : Integer.MAX_VALUE;
        if (unpaid >= limit) {
            throw new BackendServer.ApiError(ORDER_LIMIT, "You have " + unpaid + " unpaid orders; pay or cancel them first");
        }
        Set<String> ids = new HashSet<>(Arrays.asList(r.get("cartIds", "").split(",")));
        JsonArray stores = pickedStores(s, userId, ids);
        if (stores.size() == 0) {
            throw new BackendServer.ApiError(BAD_CHECKOUT, "no items to settle");
        }
        JsonObject answer = new JsonObject();
        JsonArray soldOut = new JsonArray();
        for (JsonElement e : stores) {
            JsonObject store = e.getAsJsonObject();
            for (JsonElement l : store.getAsJsonArray("productList")) {
                JsonObject line = l.getAsJsonObject();
                if (line.get("status").getAsInt() != 1) {
                    JsonObject bad = new JsonObject();
                    bad.add("productName", line.get("productName"));
                    bad.add("img", line.get("productPic"));
                    soldOut.add(bad);
                }
            }
        }
        if (soldOut.size() > 0) {
            answer.addProperty("errorCode", 1);
            answer.addProperty("errorMessage", "some items are sold out");
            answer.add("orderErrorProductInfoList", soldOut);
            return answer;
        }
        for (JsonElement e : stores) {
            JsonObject store = e.getAsJsonObject();
            JsonObject shop = ShopRoutes.shop(s, store.get("storeId").getAsLong());
            if (store.get("status").getAsInt() != 1 || store.get("orderStatus").getAsInt() != 1) {
                throw new BackendServer.ApiError(BAD_CHECKOUT, store.get("name").getAsString() + " takes no orders now");
            }
            String required = missingRequiredCategory(s, shop, store);
            if (required != null) {
                JsonObject info = new JsonObject();
                info.addProperty("storeId", shop.get("id").getAsLong());
                info.addProperty("msg", shop.get("name").getAsString() + ": please add an item of \"" + required + "\"");
                answer.addProperty("errorCode", 2);
                answer.add("requiredProductInfo", info);
                return answer;
            }
            if (shop.has("countryNo") && user.has("countryNo")
                    && !shop.get("countryNo").getAsString().equals(user.get("countryNo").getAsString())) {
                answer.addProperty("errorCode", 3);
                answer.addProperty("createOrderErrorMsg", shop.get("name").getAsString()
                        + " delivers only in its own country; your account is registered elsewhere");
                return answer;
            }
        }
        JsonObject checkout = new JsonObject();
        checkout.addProperty("userId", userId);
        checkout.addProperty("multOrderId", s.newId());
        checkout.addProperty("cartIds", String.join(",", ids));
        checkout.add("address", JsonNull.INSTANCE);
        checkout.add("shops", new JsonObject());
        checkout.addProperty("useDeliveryCouponId", 0);
        for (JsonElement e : stores) {
            JsonObject choice = new JsonObject();
            choice.addProperty("orderSn", "S" + s.newId());
            choice.addProperty("couponId", 0);
            choice.addProperty("deliverCouponId", 0);
            checkout.getAsJsonObject("shops").add(e.getAsJsonObject().get("storeId").getAsString(), choice);
        }
        JsonArray all = s.list("checkouts");
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).getAsJsonObject().get("userId").getAsLong() == userId) {
                all.remove(i);
            }
        }
        all.add(checkout);
        return compute(s, checkout);
    }

    /**
     * The user's cart grouped by shop, keeping only the named lines (and shops left with some).
     */
    static JsonArray pickedStores(Store s, long userId, Set<String> ids) throws BackendServer.ApiError {
        JsonArray out = new JsonArray();
        for (JsonElement e : CartRoutes.storeCarts(s, userId)) {
            JsonObject store = e.getAsJsonObject();
            JsonArray kept = new JsonArray();
            for (JsonElement l : store.getAsJsonArray("productList")) {
                if (ids.contains(l.getAsJsonObject().get("id").getAsString())) {
                    kept.add(l);
                }
            }
            if (kept.size() > 0) {
                store.add("productList", kept);
                out.add(store);
            }
        }
        return out;
    }

    /**
     * The name of a required category of a takeaway shop of which no item is in the order, or null.
     */
    static String missingRequiredCategory(Store s, JsonObject shop, JsonObject store) {
        for (JsonElement c : s.list("shopCategories")) {
            JsonObject cat = c.getAsJsonObject();
            if (cat.get("storeId").getAsLong() != shop.get("id").getAsLong()
                    || !cat.has("isRequired") || cat.get("isRequired").getAsInt() != 1) {
                continue;
            }
            boolean found = false;
            for (JsonElement l : store.getAsJsonArray("productList")) {
                JsonObject dish = s.find("dishes", "id", l.getAsJsonObject().get("productId").getAsString());
                if (dish != null && dish.has("categoryId") && dish.get("categoryId").getAsLong() == cat.get("id").getAsLong()) {
                    found = true;
                }
            }
            if (!found) {
                return cat.get("name").getAsString();
            }
        }
        return null;
    }

    /**
     * The user's open confirmation, checked against a multOrderId or an orderSn when one is given.
     */
    static JsonObject checkout(Request r, Store s) throws BackendServer.ApiError {
        long userId = AccountRoutes.user(r, s).get("userId").getAsLong();
        for (JsonElement e : s.list("checkouts")) {
            if (e.getAsJsonObject().get("userId").getAsLong() == userId) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.ApiError(BAD_CHECKOUT, "no order is being confirmed");
    }

    static JsonObject shopChoice(JsonObject checkout, long storeId) throws BackendServer.ApiError {
        JsonObject choice = checkout.getAsJsonObject("shops").getAsJsonObject(String.valueOf(storeId));
        if (choice == null) {
            throw new BackendServer.ApiError(BAD_CHECKOUT, "shop " + storeId + " is not in this order");
        }
        return choice;
    }

    static String storeIdOfOrderSn(JsonObject checkout, String orderSn) throws BackendServer.ApiError {
        for (String storeId : checkout.getAsJsonObject("shops").keySet()) {
            if (checkout.getAsJsonObject("shops").getAsJsonObject(storeId).get("orderSn").getAsString().equals(orderSn)) {
                return storeId;
            }
        }
        throw new BackendServer.ApiError(BAD_CHECKOUT, "no such order " + orderSn);
    }

    /**
     * Picks the address: the stored address of that id when there is one (else the position sent);
     * the delivery fees follow from it.
     */
    static JsonElement deliverAmountMult(Request r, Store s) throws BackendServer.ApiError {
        JsonObject checkout = checkout(r, s);
        if (!checkout.get("multOrderId").getAsString().equals(r.get("orderSn", ""))) {
            throw new BackendServer.ApiError(BAD_CHECKOUT, "no such order " + r.get("orderSn", ""));
        }
        JsonObject address = new JsonObject();
        long addressId = r.getLong("addressId", 0);
        JsonObject stored = s.find("addresses", "addressId", String.valueOf(addressId));
        address.addProperty("addressId", addressId);
        address.addProperty("latitude", stored != null && stored.has("latitude") ? stored.get("latitude").getAsDouble() : r.getDouble("latitude", 0));
        address.addProperty("longitude", stored != null && stored.has("longitude") ? stored.get("longitude").getAsDouble() : r.getDouble("longitude", 0));
        if (stored != null) {
            address.add("receiverName", stored.get("contact"));
            address.add("receiverPhone", stored.get("phoneNum"));
            address.add("receiverAddressDetail", stored.get("detailAddress"));
        }
        checkout.add("address", address);
        // A new address changes the fees: the whole-order voucher is chosen again.
        checkout.addProperty("useDeliveryCouponId", 0);
        return compute(s, checkout);
    }

    /**
     * The user's store coupons for one order of the confirmation (by orderSn): status 1 when usable
     * on it (its minimum met and not taken by another shop of the order), check for the one chosen.
     */
    static JsonElement storeCouponList(Request r, Store s) throws BackendServer.ApiError {
        JsonObject checkout = checkout(r, s);
        String orderSn = r.get("orderSn", "");
        long storeId = Long.parseLong(storeIdOfOrderSn(checkout, orderSn));
        JsonObject answer = compute(s, checkout);
        JsonObject order = orderOf(answer, storeId);
        BigDecimal base = bd(order.get("enableDiscountTotalAmount"));
        long chosen = shopChoice(checkout, storeId).get("couponId").getAsLong();
        JsonArray out = new JsonArray();
        for (JsonObject c : coupons(s, "storeCoupons", checkout.get("userId").getAsLong(), storeId)) {
            JsonObject view = couponView(c, orderSn);
            boolean usable = bd(c.get("minConsumer")).compareTo(base) <= 0 && !takenElsewhere(checkout, "couponId", storeId, c.get("id").getAsLong());
            view.addProperty("status", usable ? 1 : 0);
            view.addProperty("check", c.get("id").getAsLong() == chosen);
            out.add(view);
        }
        return out;
    }

    /**
     * Chooses (couponId > 0) or drops (0) a shop's store coupon (couponType 1) or delivery voucher
     * (couponType 2) and answers the recalculated confirmation.
     */
    static JsonElement couponCal(Request r, Store s) throws BackendServer.ApiError {
        JsonObject checkout = checkout(r, s);
        long storeId = r.getLong("storeId", 0);
        JsonObject choice = shopChoice(checkout, storeId);
        String type = r.get("couponType", "1");
        long couponId = r.getLong("couponId", 0);
        String field = "2".equals(type) ? "deliverCouponId" : "couponId";
        if (couponId > 0) {
            String collection = "2".equals(type) ? "deliveryVouchers" : "storeCoupons";
            JsonObject coupon = null;
            for (JsonObject c : coupons(s, collection, checkout.get("userId").getAsLong(), storeId)) {
                if (c.get("id").getAsLong() == couponId) {
                    coupon = c;
                }
            }
            if (coupon == null) {
                throw new BackendServer.ApiError(BAD_CHECKOUT, "this coupon cannot be used at this shop");
            }
            if (takenElsewhere(checkout, field, storeId, couponId)) {
                throw new BackendServer.ApiError(BAD_CHECKOUT, "this coupon is already used on another shop of the order");
            }
            JsonObject order = orderOf(compute(s, checkout), storeId);
            if (bd(coupon.get("minConsumer")).compareTo(bd(order.get("enableDiscountTotalAmount"))) > 0) {
                throw new BackendServer.ApiError(BAD_CHECKOUT, "the order does not reach this coupon's minimum of "
                        + coupon.get("minConsumer").getAsString());
            }
            if ("2".equals(type) && checkout.get("address").isJsonNull()) {
                throw new BackendServer.ApiError(BAD_CHECKOUT, "please select address");
            }
        }
        choice.addProperty(field, couponId);
        return compute(s, checkout);
    }

    /**
     * The whole-order delivery vouchers of the user (shop 0): status 1 when the order reaches
     * their minimum.
     */
    static JsonElement deliveryCouponList(Request r, Store s) throws BackendServer.ApiError {
        JsonObject checkout = checkout(r, s);
        if (checkout.get("multOrderId").getAsLong() != r.getLong("multOrderId", -1)) {
            throw new BackendServer.ApiError(BAD_CHECKOUT, "no such order " + r.get("multOrderId"));
        }
        return compute(s, checkout).get("deliveryCouponVOList");
    }

    /**
     * Chooses (couponId > 0) or drops (0) the whole-order delivery voucher.
     */
    static JsonElement useDeliveryCoupon(Request r, Store s) throws BackendServer.ApiError {
        JsonObject checkout = checkout(r, s);
        long couponId = r.getLong("couponId", 0);
        if (couponId > 0) {
            JsonObject answer = compute(s, checkout);
            boolean usable = false;
            for (JsonElement e : answer.getAsJsonArray("deliveryCouponVOList")) {
                JsonObject c = e.getAsJsonObject();
                usable |= c.get("id").getAsLong() == couponId && c.get("status").getAsInt() == 1;
            }
            if (!usable) {
                throw new BackendServer.ApiError(BAD_CHECKOUT, "this delivery voucher cannot be used on the order");
            }
            if (checkout.get("address").isJsonNull()) {
                throw new BackendServer.ApiError(BAD_CHECKOUT, "please select address");
            }
        }
        checkout.addProperty("useDeliveryCouponId", couponId);
        return compute(s, checkout);
    }

    static boolean takenElsewhere(JsonObject checkout, String field, long storeId, long couponId) {
        for (String other : checkout.getAsJsonObject("shops").keySet()) {
            if (!other.equals(String.valueOf(storeId))
                    && checkout.getAsJsonObject("shops").getAsJsonObject(other).get(field).getAsLong() == couponId) {
                return true;
            }
        }
        return false;
    }

    /**
     * The user's unused coupons of a collection for a shop (storeId of the coupon equal, or 0 for
     * store coupons valid everywhere); shop 0 asks for the whole-order vouchers.
     */
    static List<JsonObject> coupons(Store s, String collection, long userId, long storeId) {
        List<JsonObject> out = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JsonElement e : s.list(collection)) {
            JsonObject c = e.getAsJsonObject();
            long cStore = c.get("storeId").getAsLong();
            boolean forShop = storeId == 0 ? cStore == 0 : cStore == storeId || ("storeCoupons".equals(collection) && cStore == 0);
            if (c.get("userId").getAsLong() == userId && forShop
                    && !(c.has("used") && c.get("used").getAsBoolean())
                    && (!c.has("expireTime") || c.get("expireTime").getAsLong() > now)) {
                out.add(c);
            }
        }
        return out;
    }

    static JsonObject couponView(JsonObject c, String orderSn) {
        JsonObject view = new JsonObject();
        view.add("id", c.get("id"));
        view.add("name", c.get("name"));
        view.addProperty("type", 1);
        view.add("amount", c.get("amount"));
        view.add("minConsumer", c.get("minConsumer"));
        view.add("expireTime", c.get("expireTime"));
        view.add("instructions", c.get("instructions"));
        view.addProperty("orderSn", orderSn);
        return view;
    }

    static JsonObject orderOf(JsonObject answer, long storeId) throws BackendServer.ApiError {
        for (JsonElement e : answer.getAsJsonArray("confirmOrderVOList")) {
            if (e.getAsJsonObject().get("storeId").getAsLong() == storeId) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.ApiError(BAD_CHECKOUT, "shop " + storeId + " is not in this order");
    }

    /**
     * The confirmation as the app reads it (GenerateOrderResponse), computed from the cart lines,
     * the shops, the address and the choices. Per shop: dishes, package fee, the best shop discount,
     * the store coupon, the delivery fee (the shop's fee plus perKm for each km past freeKm) less
     * the delivery full-minus and then its voucher; then the whole-order voucher against the
     * delivery left to pay.
     */
    static JsonObject compute(Store s, JsonObject checkout) throws BackendServer.ApiError {
        long userId = checkout.get("userId").getAsLong();
        JsonObject settings = s.object("checkoutSettings");
        Set<String> ids = new HashSet<>(Arrays.asList(checkout.get("cartIds").getAsString().split(",")));
        JsonArray stores = pickedStores(s, userId, ids);
        JsonObject address = checkout.get("address").isJsonNull() ? null : checkout.getAsJsonObject("address");
        JsonArray orders = new JsonArray();
        BigDecimal pay = BigDecimal.ZERO;
        BigDecimal coupons = BigDecimal.ZERO;
        BigDecimal deliveryLeft = BigDecimal.ZERO;
        BigDecimal enableTotal = BigDecimal.ZERO;
        boolean allOnline = true;
        List<String> offlineOnly = new ArrayList<>();
        for (JsonElement e : stores) {
            JsonObject store = e.getAsJsonObject();
            long storeId = store.get("storeId").getAsLong();
            JsonObject shop = ShopRoutes.shop(s, storeId);
            JsonObject choice = shopChoice(checkout, storeId);
            BigDecimal dishes = BigDecimal.ZERO;
            BigDecimal pack = BigDecimal.ZERO;
            int quantity = 0;
            JsonArray goods = new JsonArray();
            for (JsonElement l : store.getAsJsonArray("productList")) {
                JsonObject line = l.getAsJsonObject();
                int q = line.get("quantity").getAsInt();
                dishes = dishes.add(bd(line.get("price")).multiply(BigDecimal.valueOf(q)));
                pack = pack.add(bd(line.get("packageCharges")));
                quantity += q;
                JsonObject g = new JsonObject();
                g.add("id", line.get("id"));
                g.add("productId", line.get("productId"));
                g.add("skuId", line.get("productSkuId"));
                g.add("productName", line.get("productName"));
                g.add("productPic", line.get("productPic"));
                g.add("productDesc", line.get("productDesc"));
                g.add("attrValue", line.get("attrValue"));
                g.addProperty("quantity", q);
                g.add("price", line.get("price"));
                goods.add(g);
            }
            BigDecimal shopDiscount = shopDiscount(shop, dishes);
            BigDecimal enable = dishes.add(pack).subtract(shopDiscount);
            BigDecimal couponAmount = BigDecimal.ZERO;
            String couponName = "";
            long couponId = choice.get("couponId").getAsLong();
            int canCoupons = 0;
            for (JsonObject c : coupons(s, "storeCoupons", userId, storeId)) {
                if (c.get("id").getAsLong() == couponId) {
                    couponAmount = bd(c.get("amount")).min(enable);
                    couponName = c.get("name").getAsString();
                } else if (bd(c.get("minConsumer")).compareTo(enable) <= 0 && !takenElsewhere(checkout, "couponId", storeId, c.get("id").getAsLong())) {
                    canCoupons++;
                }
            }
            BigDecimal deliver = address == null ? BigDecimal.ZERO : deliverFee(s, settings, shop, address);
            // The delivery full-minus, named after its rule; short of the minimum it says what is missing.
            BigDecimal fullMinus = BigDecimal.ZERO;
            String fullMinusName = "";
            String fullMinusDesc = "";
            if (settings.has("deliverFullMinus")) {
                JsonObject rule = settings.getAsJsonObject("deliverFullMinus");
                BigDecimal min = bd(rule.get("minAmount"));
                BigDecimal off = bd(rule.get("amount"));
                fullMinusName = min.stripTrailingZeros().toPlainString() + " or more: "
                        + off.stripTrailingZeros().toPlainString() + " off";
                if (enable.compareTo(min) >= 0) {
                    fullMinus = off.min(deliver);
                } else {
                    fullMinusDesc = "Spend " + money(min.subtract(enable)).toPlainString() + " more";
                }
            }
            long voucherId = choice.get("deliverCouponId").getAsLong();
            BigDecimal voucherAmount = BigDecimal.ZERO;
            String voucherName = "";
            JsonArray voucherList = new JsonArray();
            for (JsonObject c : coupons(s, "deliveryVouchers", userId, storeId)) {
                JsonObject view = couponView(c, choice.get("orderSn").getAsString());
                boolean usable = bd(c.get("minConsumer")).compareTo(enable) <= 0;
                view.addProperty("status", usable ? 1 : 0);
                view.addProperty("check", c.get("id").getAsLong() == voucherId);
                voucherList.add(view);
                if (c.get("id").getAsLong() == voucherId) {
                    voucherAmount = bd(c.get("amount")).min(deliver.subtract(fullMinus));
                    voucherName = c.get("name").getAsString();
                }
            }
            BigDecimal deliverLeft = deliver.subtract(fullMinus).subtract(voucherAmount);
            BigDecimal totalCoupon = shopDiscount.add(couponAmount).add(fullMinus).add(voucherAmount);
            BigDecimal orderPay = dishes.add(pack).add(deliver).subtract(totalCoupon);
            JsonObject order = new JsonObject();
            order.add("orderSn", choice.get("orderSn"));
            order.addProperty("merchantId", shop.get("merchantId").getAsLong());
            order.addProperty("storeId", storeId);
            order.add("storeName", shop.get("name"));
            order.add("storeIcon", shop.get("iconUrl"));
            order.add("productList", goods);
            order.addProperty("totalQuantity", quantity);
            order.addProperty("dishesAmount", money(dishes));
            order.addProperty("taxTotalAmount", money(dishes));
            order.addProperty("totalAmount", money(dishes.add(pack).add(deliver)));
            order.addProperty("packCharge", money(pack));
            order.addProperty("deliverCharge", money(deliver));
            order.addProperty("originalDeliverAmount", money(deliver));
            order.addProperty("activeDeliverAmount", money(deliverLeft));
            order.addProperty("activeFullMinusName", fullMinusName);
            order.addProperty("activeFullMinusAmount", money(fullMinus));
            order.addProperty("activeFullMinusDesc", fullMinusDesc);
            order.addProperty("storeDiscountAmount", money(shopDiscount));
            order.addProperty("promotionAmount", money(shopDiscount));
            order.addProperty("enableDiscountTotalAmount", money(enable));
            order.addProperty("userCouponId", couponId);
            order.addProperty("couponId", couponId);
            order.addProperty("userCouponName", couponName);
            order.addProperty("userCouponAmount", money(couponAmount));
            order.addProperty("canCouponNum", canCoupons);
            order.addProperty("canCouponOneLevelDesc", couponId > 0 ? "-" + money(couponAmount).toPlainString()
                    : canCoupons > 0 ? canCoupons + " available" : "None available");
            order.add("deliverCouponList", voucherList);
            order.addProperty("deliverCouponId", voucherId);
            order.addProperty("deliveryCouponName", voucherName);
            order.addProperty("deliverChargeDiscountAmount", money(voucherAmount));
            order.addProperty("deliveryCouponAmount", money(voucherAmount));
            order.addProperty("totalCouponAmount", money(totalCoupon));
            order.addProperty("payAmount", money(orderPay));
            int online = shop.has("supportOnlinePay") ? shop.get("supportOnlinePay").getAsInt() : 0;
            order.addProperty("supportOnlinePay", online);
            order.add("supportOnlinePayName", shop.has("supportOnlinePayName") ? shop.get("supportOnlinePayName") : JsonNull.INSTANCE);
            order.addProperty("deliverMethod", "1");
            order.addProperty("remark", "");
            orders.add(order);
            if (online != 1) {
                allOnline = false;
                offlineOnly.add(shop.get("name").getAsString());
            }
            pay = pay.add(orderPay);
            coupons = coupons.add(totalCoupon);
            deliveryLeft = deliveryLeft.add(deliverLeft);
            enableTotal = enableTotal.add(enable);
        }
        // The whole-order voucher.
        long useVoucher = checkout.get("useDeliveryCouponId").getAsLong();
        BigDecimal useAmount = BigDecimal.ZERO;
        JsonArray wholeVouchers = new JsonArray();
        int usableVouchers = 0;
        for (JsonObject c : coupons(s, "deliveryVouchers", userId, 0)) {
            JsonObject view = couponView(c, checkout.get("multOrderId").getAsString());
            boolean usable = bd(c.get("minConsumer")).compareTo(enableTotal) <= 0;
            view.addProperty("status", usable ? 1 : 0);
            view.addProperty("check", c.get("id").getAsLong() == useVoucher);
            wholeVouchers.add(view);
            if (usable && c.get("id").getAsLong() != useVoucher) {
                usableVouchers++;
            }
            if (c.get("id").getAsLong() == useVoucher) {
                useAmount = bd(c.get("amount")).min(deliveryLeft);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("errorCode", 0);
        answer.add("multOrderId", checkout.get("multOrderId"));
        answer.add("confirmOrderVOList", orders);
        answer.addProperty("payAmount", money(pay.subtract(useAmount)));
        answer.addProperty("totalCouponAmount", money(coupons.add(useAmount)));
        answer.addProperty("deliverMethod", "1");
        answer.addProperty("payMethod", String.valueOf(PAY_OFFLINE));
        answer.addProperty("useDeliveryCouponId", useVoucher);
        answer.addProperty("userDeliveryCouponAmount", money(useAmount));
        answer.add("deliveryCouponVOList", wholeVouchers);
        answer.addProperty("canDeliveryCouponNum", address == null ? 0 : usableVouchers);
        answer.addProperty("canDeliveryCouponDesc", usableVouchers > 0 ? usableVouchers + " delivery voucher(s) can be used" : "");
        answer.addProperty("onlinePayTip", orders.size() > 1 ? orders.size() + " shops in one order: each shop delivers its own part" : "");
        if (address != null) {
            answer.add("receiverName", address.get("receiverName"));
            answer.add("receiverPhone", address.get("receiverPhone"));
            answer.add("receiverAddressDetail", address.get("receiverAddressDetail"));
        }
        JsonObject payMethods = new JsonObject();
        JsonArray details = new JsonArray();
        JsonObject offline = new JsonObject();
        offline.addProperty("code", PAY_OFFLINE);
        offline.addProperty("desc", str(settings, "offlinePayDesc"));
        offline.addProperty("status", 1);
        offline.addProperty("isDefault", 1);
        offline.addProperty("tip", str(settings, "offlinePayTip"));
        details.add(offline);
        JsonObject wechat = new JsonObject();
        wechat.addProperty("code", PAY_WECHAT);
        wechat.addProperty("desc", str(settings, "wechatPayDesc"));
        wechat.addProperty("status", allOnline ? 1 : 0);
        wechat.addProperty("isDefault", 0);
        wechat.addProperty("reason", allOnline ? "" : "No online pay at " + String.join(", ", offlineOnly));
        details.add(wechat);
        payMethods.add("payMethodDetailVOList", details);
        payMethods.addProperty("payTip", str(settings, "payTip"));
        answer.add("payMethodVO", payMethods);
        return answer;
    }

    /**
     * The best discount of the shop on this dish amount: full-minus (types 1, 2) when the minimum is
     * met, a rate (3, as the part paid) or a flat amount (4); never more than the dishes.
     */
    static BigDecimal shopDiscount(JsonObject shop, BigDecimal dishes) {
        BigDecimal best = BigDecimal.ZERO;
        if (!shop.has("discounts")) {
            return best;
        }
        for (JsonElement e : shop.getAsJsonArray("discounts")) {
            JsonObject d = e.getAsJsonObject();
            int type = d.get("discountType").getAsInt();
            BigDecimal min = bd(d.get("minOrderAmount"));
            BigDecimal amount = bd(d.get("discountAmount"));
            BigDecimal value = BigDecimal.ZERO;
            if ((type == 1 || type == 2) && dishes.compareTo(min) >= 0) {
                value = amount;
            } else if (type == 3 && dishes.compareTo(min) >= 0) {
                value = dishes.subtract(dishes.multiply(amount));
            } else if (type == 4) {
                value = amount;
            }
            best = best.max(value);
        }
        return best.min(dishes);
    }

    /**
     * The shop's default delivery fee plus perKm for each started km past freeKm between the shop
     * and the address; an address without a position pays the shop's fee alone.
     */
    static BigDecimal deliverFee(Store s, JsonObject settings, JsonObject shop, JsonObject address) {
        BigDecimal base = settings.has("defaultDeliverCost") ? bd(settings.get("defaultDeliverCost")) : BigDecimal.ZERO;
        if (shop.has("delivers")) {
            for (JsonElement e : shop.getAsJsonArray("delivers")) {
                if (e.getAsJsonObject().get("isDefault").getAsInt() == 1) {
                    base = bd(e.getAsJsonObject().get("deliverCost"));
                }
            }
        }
        double lat = address.get("latitude").getAsDouble();
        double lng = address.get("longitude").getAsDouble();
        if ((lat == 0 && lng == 0) || !shop.has("latitude")) {
            return base;
        }
        double km = distanceKm(shop.get("latitude").getAsDouble(), shop.get("longitude").getAsDouble(), lat, lng);
        double freeKm = settings.has("freeKm") ? settings.get("freeKm").getAsDouble() : 3;
        BigDecimal perKm = settings.has("perKm") ? bd(settings.get("perKm")) : BigDecimal.ZERO;
        long extra = (long) Math.ceil(Math.max(0, km - freeKm));
        return base.add(perKm.multiply(BigDecimal.valueOf(extra)));
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ------------------------------------------------------------------ placing and paying

    /**
     * A one-use token for placing an order.
     */
    static JsonElement token(Request r, Store s) throws BackendServer.ApiError {
        long userId = AccountRoutes.user(r, s).get("userId").getAsLong();
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject t = new JsonObject();
        t.addProperty("token", token);
        t.addProperty("userId", userId);
        t.addProperty("apiType", r.get("apiType", ""));
        s.list("orderTokens").add(t);
        return new com.google.gson.JsonPrimitive(token);
    }

    /**
     * Places the open confirmation (its multOrderId) with the token: one order per shop with the
     * amounts computed now, the remarks sent, the address, and the pay method. Offline orders are
     * placed at once (status 2); WeChat orders wait for payment (status 1) and the answer carries
     * the pay parameters. The lines leave the cart and the coupons are used.
     */
    static JsonElement createMult(Request r, Store s) throws BackendServer.ApiError {
        JsonObject user = AccountRoutes.user(r, s);
        long userId = user.get("userId").getAsLong();
        JsonObject token = s.find("orderTokens", "token", r.get("apiToken", ""));
        if (token == null || token.get("userId").getAsLong() != userId) {
            throw new BackendServer.ApiError(BAD_CHECKOUT, "the order token is not valid; please submit again");
        }
        s.list("orderTokens").remove(token);
        JsonObject checkout = checkout(r, s);
        if (checkout.get("multOrderId").getAsLong() != r.getLong("multOrderId", -1)) {
            throw new BackendServer.ApiError(BAD_CHECKOUT, "this order was changed; please confirm it again");
        }
        if (checkout.get("address").isJsonNull()) {
            throw new BackendServer.ApiError(BAD_CHECKOUT, "please select address");
        }
        int payMethod = (int) r.getLong("payMethod", 0);
        if (payMethod != PAY_OFFLINE && payMethod != PAY_WECHAT) {
            throw new BackendServer.ApiError(BAD_CHECKOUT, "please select a pay method");
        }
        JsonObject answer = compute(s, checkout);
        if (payMethod == PAY_WECHAT) {
            for (JsonElement d : answer.getAsJsonObject("payMethodVO").getAsJsonArray("payMethodDetailVOList")) {
                JsonObject detail = d.getAsJsonObject();
                if (detail.get("code").getAsInt() == PAY_WECHAT && detail.get("status").getAsInt() != 1) {
                    throw new BackendServer.ApiError(BAD_CHECKOUT, detail.get("reason").getAsString());
                }
            }
        }
        JsonObject remarks = new JsonObject();
        JsonElement list = r.body().get("orderList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                remarks.add(o.get("storeId").getAsString(), o.get("remarks"));
            }
        }
        JsonObject address = checkout.getAsJsonObject("address");
        long now = System.currentTimeMillis();
        long firstId = 0;
        String firstSn = "";
        // The whole-order voucher is taken off the orders' delivery left to pay, in their order, so
        // the placed orders add up to the confirmed total.
        BigDecimal voucherLeft = bd(answer.get("userDeliveryCouponAmount"));
        for (JsonElement e : answer.getAsJsonArray("confirmOrderVOList")) {
            JsonObject c = e.getAsJsonObject();
            BigDecimal share = voucherLeft.min(bd(c.get("activeDeliverAmount")));
            voucherLeft = voucherLeft.subtract(share);
            c.addProperty("totalCouponAmount", money(bd(c.get("totalCouponAmount")).add(share)));
            c.addProperty("payAmount", money(bd(c.get("payAmount")).subtract(share)));
            JsonObject shop = ShopRoutes.shop(s, c.get("storeId").getAsLong());
            JsonObject order = new JsonObject();
            long id = s.newId();
            order.addProperty("id", id);
            order.add("orderSn", c.get("orderSn"));
            order.add("multOrderId", checkout.get("multOrderId"));
            order.addProperty("userId", userId);
            order.add("merchantId", c.get("merchantId"));
            order.add("storeId", c.get("storeId"));
            order.add("storeName", c.get("storeName"));
            order.add("storePic", c.get("storeIcon"));
            order.add("storeLatitude", shop.get("latitude"));
            order.add("storeLongitude", shop.get("longitude"));
            order.add("currencyName", shop.get("currencyName"));
            order.addProperty("status", payMethod == PAY_OFFLINE ? STATUS_PLACED : STATUS_UNPAID);
            order.addProperty("payStatus", 0);
            order.addProperty("payMethod", payMethod);
            order.addProperty("createTime", now);
            order.add("products", c.get("productList"));
            order.add("storeType", shop.get("type"));
            order.add("storeOrderStatus", shop.get("storeOrderStatus"));
            order.add("totalQuantity", c.get("totalQuantity"));
            order.add("dishesAmount", c.get("dishesAmount"));
            order.add("packCharge", c.get("packCharge"));
            order.add("deliverCharge", c.get("deliverCharge"));
            order.add("activeFullMinusName", c.get("activeFullMinusName"));
            order.add("activeFullMinusAmount", c.get("activeFullMinusAmount"));
            order.add("activeFullMinusDesc", c.get("activeFullMinusDesc"));
            order.add("totalCouponAmount", c.get("totalCouponAmount"));
            order.add("discountCouponCharge", c.get("totalCouponAmount"));
            order.add("payAmount", c.get("payAmount"));
            order.add("userCouponId", c.get("userCouponId"));
            order.add("deliverCouponId", c.get("deliverCouponId"));
            JsonElement remark = remarks.get(c.get("storeId").getAsString());
            order.add("remark", remark == null ? new com.google.gson.JsonPrimitive("") : remark);
            order.add("receiverName", first(r.body().get("receiverName"), address.get("receiverName")));
            order.add("receiverPhone", first(r.body().get("receiverPhone"), address.get("receiverPhone")));
            order.add("receiverAddressDetail", first(r.body().get("addressDetail"), address.get("receiverAddressDetail")));
            order.add("receiverLatitude", address.get("latitude"));
            order.add("receiverLongitude", address.get("longitude"));
            order.add("addressId", address.get("addressId"));
            s.list("orders").add(order);
            if (firstId == 0) {
                firstId = id;
                firstSn = c.get("orderSn").getAsString();
            }
            markUsed(s, "storeCoupons", c.get("userCouponId").getAsLong());
            markUsed(s, "deliveryVouchers", c.get("deliverCouponId").getAsLong());
        }
        markUsed(s, "deliveryVouchers", answer.get("useDeliveryCouponId").getAsLong());
        // The ordered lines leave the cart.
        Set<String> ids = new HashSet<>(Arrays.asList(checkout.get("cartIds").getAsString().split(",")));
        JsonArray lines = CartRoutes.lines(s, userId);
        for (int i = lines.size() - 1; i >= 0; i--) {
            if (ids.contains(lines.get(i).getAsJsonObject().get("id").getAsString())) {
                lines.remove(i);
            }
        }
        s.list("checkouts").remove(checkout);
        JsonObject created = new JsonObject();
        created.addProperty("orderId", firstId);
        created.addProperty("orderSn", firstSn);
        created.addProperty("payInfo", payMethod == PAY_WECHAT ? payInfo(s, checkout.get("multOrderId").getAsLong(), r.get("appId", "")) : "");
        return created;
    }

    static JsonElement first(JsonElement a, JsonElement b) {
        return a != null && !a.isJsonNull() && !a.getAsString().isEmpty() ? a : b == null ? JsonNull.INSTANCE : b;
    }

    static void markUsed(Store s, String collection, long id) {
        if (id > 0) {
            JsonObject c = s.find(collection, "id", String.valueOf(id));
            if (c != null) {
                c.addProperty("used", true);
            }
        }
    }

    /**
     * The WeChat pay parameters (WXPayInfo as JSON text) for the unpaid orders of a multOrderId:
     * a prepay id and a signature over the values, for the app id sent.
     */
    static String payInfo(Store s, long multOrderId, String appId) {
        JsonObject info = new JsonObject();
        String nonce = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // The prepay id is built here from the multOrderId and the time. WeChat Pay gives a prepay
        // id only in answer to a unified order request sent to its servers, and no such request is
        // made.
        String prepay = "wx" + multOrderId + timestamp;
        info.addProperty("appid", appId);
        info.addProperty("partnerid", str(s.object("checkoutSettings"), "wechatPartnerId"));
        info.addProperty("prepayid", prepay);
        info.addProperty("noncestr", nonce);
        info.addProperty("timestamp", timestamp);
        // The sign is the upper-case hex of Java's String.hashCode over four values joined
        // together. A WeChat Pay app payment is signed with an MD5 or HMAC-SHA256 digest over the
        // sorted key=value pairs, including package "Sign=WXPay", and the merchant key. This
        // object has no package field at all.
        info.addProperty("sign", Integer.toHexString((appId + prepay + nonce + timestamp).hashCode()).toUpperCase());
        return info.toString();
    }

    /**
     * Pay again: the pay parameters of the user's orders of a multOrderId still waiting for payment.
     */
    static JsonElement toPay(Request r, Store s) throws BackendServer.ApiError {
        long userId = AccountRoutes.user(r, s).get("userId").getAsLong();
        long multOrderId = r.getLong("multOrderId", -1);
        JsonObject first = null;
        for (JsonElement e : s.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (lng(o, "userId") == userId && lng(o, "multOrderId") == multOrderId
                    && lng(o, "status") == STATUS_UNPAID && first == null) {
                first = o;
            }
        }
        if (first == null) {
            throw new BackendServer.ApiError(BAD_CHECKOUT, "no unpaid order " + multOrderId);
        }
        JsonObject answer = new JsonObject();
        answer.add("orderId", first.get("id"));
        answer.add("orderSn", first.get("orderSn"));
        answer.addProperty("payInfo", payInfo(s, multOrderId, r.get("appId", "")));
        return answer;
    }

    /**
     * The orders placed together with the given one (same multOrderId), as OrderInfo.
     */
    static JsonElement payComplete(Request r, Store s) throws BackendServer.ApiError {
        long userId = AccountRoutes.user(r, s).get("userId").getAsLong();
        JsonObject order = s.find("orders", "id", String.valueOf(r.getLong("orderId", -1)));
        if (order == null || lng(order, "userId") != userId) {
            throw new BackendServer.ApiError(ShopRoutes.NOT_FOUND, "no such order " + r.get("orderId"));
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o == order || (order.has("multOrderId") && lng(o, "multOrderId") == lng(order, "multOrderId"))) {
                JsonObject info = new JsonObject();
                info.add("orderId", o.get("id"));
                info.add("orderSn", o.get("orderSn"));
                info.add("createTime", o.get("createTime"));
                info.add("storeName", o.get("storeName"));
                info.add("orderPayAmount", o.get("payAmount"));
                out.add(info);
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ helpers

    static long lng(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsLong() : Long.MIN_VALUE;
    }

    static BigDecimal bd(JsonElement e) {
        return e == null || e.isJsonNull() ? BigDecimal.ZERO : e.getAsBigDecimal();
    }

    static BigDecimal money(BigDecimal v) {
        return v.max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);
    }

    static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }
}
