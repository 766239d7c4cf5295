package com.dorrovik.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Takeaway orders of the logged-in user and their reviews.
 * <p>
 * Data (orders.json): "orders" holds one object per order: id, userId, orderSn, multOrderId,
 * mergeOrderIds, type, status, the store (storeId, merchantId, storeName, storePic, storeType,
 * storeOrderStatus, storeLatitude/Longitude, storeDetailPhone, storeHuangXinId), currencyName,
 * payMethod (1 offline, 2 online), packCharge, deliverCharge, taxRate, discountCouponCharge,
 * firstOrderDerateAmount, the receiver, "products" (productId, skuId, productName, productPic,
 * quantity, price, attrValue), optional "rider" (deliveryId, deliveryName, deliveryIcon,
 * deliveryDetailPhone, deliveryPhoneNum, deliveryHuangXinId, startLatitude/startLongitude),
 * optional "refund" (status, cancelType, errorInfo, submittedMinutesAgo), allowComment and
 * commentTime. Times in the seed are relative ("minutesAgo" for the creation; "readyInMinutes",
 * "pickupInMinutes", "arriveInMinutes" from the creation, "deliveredMinutesAgo") and are fixed
 * to clock times the first time an order is read. Orders written by other routes need only id,
 * userId, status, the store, currencyName, products and createTime. The delivery full-minus
 * (activeFullMinusName, activeFullMinusAmount, activeFullMinusDesc) is as the checkout's confirm
 * answer works it out: placed orders keep their confirmation's, and the seed gives it to the
 * orders that show the delivery breakdown (orderDeliverShow 1).
 * <p>
 * Orders move on with the clock: a rider on the way to the store (4, 5) arrives at pickupAt and
 * the order is delivering (6); a delivering order is delivered (7) at arriveAt. The rider's
 * position is on the line rider start - store, then store - receiver, at the share of the time
 * gone. Cancel moves 1 and offline 2 to cancelled (10), online-paid 2 to refunding (12).
 * "commentTags" (id, tagType 1 store / 3 rider, tagName, tagValue, parentId, goodFlag),
 * "orderComments" and "riderComments" keep the reviews; review photos go through MeRoutes' upload.
 */
public final class OrderRoutes {
    static final int NOT_FOUND = 404;
    static final int NOT_ALLOWED = 10400;

    private OrderRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/api/consumer/order/list", (r, s) -> list(r, s, "all"));
        server.route("GET", "/api/consumer/order/list/nonPayment", (r, s) -> list(r, s, "nonPayment"));
        server.route("GET", "/api/consumer/order/list/unconfirmed", (r, s) -> list(r, s, "unconfirmed"));
        server.route("GET", "/api/consumer/order/list/noEvaluation", (r, s) -> list(r, s, "noEvaluation"));
        server.route("GET", "/api/consumer/order/list/afterSale", (r, s) -> list(r, s, "afterSale"));
        server.route("GET", "/api/consumer/order/detail", OrderRoutes::detail);
        server.route("GET", "/api/consumer/order/orderStatusFollow", OrderRoutes::statusFollow);
        server.route("POST", "/api/consumer/order/cancelOrder", OrderRoutes::cancel);
        server.route("POST", "/api/consumer/order/delOrder", OrderRoutes::delete);
        server.route("POST", "/api/consumer/order/set/read", OrderRoutes::read);
        server.route("GET", "/api/consumer/order/reOrder", OrderRoutes::reOrder);
        server.route("GET", "/api/consumer/order/contactMerchantLimit", OrderRoutes::contactLimit);
        server.route("POST", "/api/consumer/order/getLocation", OrderRoutes::location);
        server.route("GET", "/api/consumer/order/refundDetail", OrderRoutes::refundDetail);
        server.route("GET", "/api/group/buy/order/refund/cancel", OrderRoutes::cancelRefund);
        server.route("GET", "/api/consumer/order/comment/tag", OrderRoutes::tags);
        server.route("POST", "/api/consumer/order/comment/add", OrderRoutes::addComment);
        server.route("POST", "/api/consumer/myComment", OrderRoutes::myComments);
        server.route("POST", "/api/consumer/commentDetail", OrderRoutes::commentDetail);
        server.route("POST", "/api/consumer/followComment", OrderRoutes::follow);
        server.route("POST", "/api/consumer/delComment", OrderRoutes::deleteComment);
        server.route("POST", "/api/merchant/commentApplyDispose", OrderRoutes::applyDispose);
        server.route("POST", "/api/consumer/order/deliverComment", OrderRoutes::deliverComment);
        server.route("POST", "/api/consumer/order/deliverCommentList", OrderRoutes::deliverCommentList);
        server.route("GET", "/api/consumer/order/deliverComment", OrderRoutes::deliverCommentDetail);
        server.route("GET", "/api/consumer/order/deliver/set/read", OrderRoutes::readDeliver);
    }

    // ------------------------------------------------------------------ orders

    static String statusName(int status) {
        switch (status) {
            case 1: return "Pending payment";
            case 2: return "Waiting for the store";
            case 3: return "Preparing";
            case 4: return "Waiting for the rider";
            case 5: return "Rider on the way to the store";
            case 6: return "Delivering";
            case 7: return "Delivered";
            case 8: return "Delivered";
            case 9: return "Completed";
            case 10: return "Cancelled";
            case 11: return "Cancelled (timeout)";
            case 12: return "Refunding";
            case 13: return "Refunded";
            case 14: return "Closed";
            case 15: return "Awaiting supplement";
            case 16: return "Refund pending";
            default: return "Unknown";
        }
    }

    static long num(JsonObject o, String field, long fallback) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? fallback : e.getAsLong();
    }

    static double dbl(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static BigDecimal money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * Fixes the seed's relative times to clock times once, then moves the order on with the clock.
     */
    static void advance(JsonObject o, long now) {
        if (!o.has("createTime")) {
            o.addProperty("createTime", now - num(o, "minutesAgo", 0) * 60000L);
        }
        long created = num(o, "createTime", now);
        fixTime(o, "readyAt", "readyInMinutes", created);
        fixTime(o, "pickupAt", "pickupInMinutes", created);
        fixTime(o, "arriveAt", "arriveInMinutes", created);
        if (!o.has("receiveTime") && o.has("deliveredMinutesAgo")) {
            o.addProperty("receiveTime", now - num(o, "deliveredMinutesAgo", 0) * 60000L);
        }
        int status = (int) num(o, "status", 0);
        if ((status == 4 || status == 5) && o.has("pickupAt") && now >= num(o, "pickupAt", 0)) {
            status = 6;
            o.addProperty("status", status);
        }
        if (status == 6 && o.has("arriveAt") && now >= num(o, "arriveAt", 0)) {
            o.addProperty("status", 7);
            o.addProperty("receiveTime", num(o, "arriveAt", now));
        }
    }

    static void fixTime(JsonObject o, String at, String inMinutes, long created) {
        if (!o.has(at) && o.has(inMinutes)) {
            o.addProperty(at, created + num(o, inMinutes, 0) * 60000L);
        }
    }

    static List<JsonObject> ordersOf(Store s, long userId) {
        long now = System.currentTimeMillis();
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : s.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (num(o, "userId", -1) == userId && !o.has("deleted")) {
                advance(o, now);
                result.add(o);
            }
        }
        result.sort((a, b) -> Long.compare(num(b, "createTime", 0), num(a, "createTime", 0)));
        return result;
    }

    static JsonObject order(Request r, Store s, long orderId) throws BackendServer.ApiError {
        long userId = AccountRoutes.user(r, s).get("userId").getAsLong();
        for (JsonObject o : ordersOf(s, userId)) {
            if (num(o, "id", -1) == orderId) {
                return o;
            }
        }
        throw new BackendServer.ApiError(NOT_FOUND, "no such order");
    }

    static long orderIdOf(Request r) throws BackendServer.ApiError {
        long id = r.getLong("orderId", -1);
        if (id < 0) {
            throw new BackendServer.ApiError(NOT_ALLOWED, "orderId is required");
        }
        return id;
    }

    static boolean commented(JsonObject o) {
        return num(o, "commentTime", 0) > 0;
    }

    static boolean matches(JsonObject o, String which, String status) {
        int st = (int) num(o, "status", 0);
        switch (which) {
            case "nonPayment":
                return st == 1;
            case "unconfirmed":
                return st >= 2 && st <= 6;
            case "noEvaluation":
                return (st == 7 || st == 8) && num(o, "allowComment", 0) == 1 && !commented(o);
            case "afterSale":
                return st == 12 || st == 13 || st == 16;
            default:
                return status == null || status.isEmpty() || status.equals(String.valueOf(st));
        }
    }

    static JsonElement list(Request r, Store s, String which) throws BackendServer.ApiError {
        long userId = AccountRoutes.user(r, s).get("userId").getAsLong();
        int pageNum = (int) Math.max(1, r.getLong("pageNum", 1));
        int pageSize = (int) Math.max(1, r.getLong("pageSize", 10));
        String status = r.get("status");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : ordersOf(s, userId)) {
            if (matches(o, which, status)) {
                found.add(o);
            }
        }
        if (which.equals("all")) {
            // Group-buy orders (already list rows, with groupBuyType) join the plain list.
            found.addAll(GroupBuyRoutes.listItems(s, userId, status));
            found.sort((a, b) -> Long.compare(num(b, "createTime", 0), num(a, "createTime", 0)));
        }
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < found.size() && i < pageNum * pageSize; i++) {
            page.add(found.get(i).has("groupBuyType") ? found.get(i) : listItem(s, found.get(i)));
        }
        return page;
    }

    static double dishes(JsonObject o) {
        double sum = 0;
        for (JsonElement e : products(o)) {
            JsonObject p = e.getAsJsonObject();
            sum += dbl(p, "price") * num(p, "quantity", 1);
        }
        return sum;
    }

    static JsonArray products(JsonObject o) {
        JsonElement p = o.get("products");
        return p == null || !p.isJsonArray() ? new JsonArray() : p.getAsJsonArray();
    }

    static int quantity(JsonObject o) {
        int n = 0;
        for (JsonElement e : products(o)) {
            n += (int) num(e.getAsJsonObject(), "quantity", 1);
        }
        return n;
    }

    /**
     * Amounts of one order: dishes, tax, total before discounts, discounts and the amount paid.
     */
    static double[] amounts(JsonObject o) {
        if (o.has("payAmount") && o.has("dishesAmount")) {
            // Placed by the checkout, which worked out the amounts itself.
            double dishes = dbl(o, "dishesAmount");
            double coupons = dbl(o, "totalCouponAmount");
            double pay = dbl(o, "payAmount");
            return new double[]{dishes, 0, pay + coupons, coupons, pay};
        }
        double dishes = dishes(o);
        double tax = money(dishes * dbl(o, "taxRate")).doubleValue();
        double total = dishes + dbl(o, "packCharge") + dbl(o, "deliverCharge") + tax;
        double coupons = dbl(o, "discountCouponCharge") + dbl(o, "firstOrderDerateAmount") + dbl(o, "activeFullMinusAmount");
        double pay = Math.max(0, total - coupons);
        return new double[]{dishes, tax, total, coupons, pay};
    }

    static double refunded(JsonObject o) {
        int st = (int) num(o, "status", 0);
        return st == 13 ? amounts(o)[4] : 0;
    }

    static JsonObject listItem(Store s, JsonObject o) {
        JsonObject item = new JsonObject();
        for (String f : new String[]{"id", "multOrderId", "type", "status", "storeId", "storeName", "storePic",
                "storeType", "merchantId", "createTime", "currencyName", "payMethod", "commentTime", "allowComment",
                "orderApplyCancelType", "groupBuyType", "groupBuyName", "groupBuyPic"}) {
            if (o.has(f)) {
                item.add(f, o.get(f));
            }
        }
        if (!item.has("type")) {
            item.addProperty("type", 1);
        }
        int status = (int) num(o, "status", 0);
        item.addProperty("statusName", statusName(status));
        double pay = amounts(o)[4];
        item.add("payAmount", new JsonPrimitive(money(pay)));
        item.addProperty("totalQuantity", quantity(o));
        item.addProperty("num", quantity(o));
        JsonArray merge = o.has("mergeOrderIds") ? o.getAsJsonArray("mergeOrderIds") : new JsonArray();
        item.add("mergeOrderIds", merge);
        double totalPay = 0;
        double refund = 0;
        if (merge.size() > 0) {
            for (JsonElement id : merge) {
                JsonObject other = s.find("orders", "id", id.getAsString());
                if (other != null) {
                    totalPay += amounts(other)[4];
                    refund += refunded(other);
                }
            }
        } else {
            totalPay = pay;
            refund = refunded(o);
        }
        item.add("totalPayAmount", new JsonPrimitive(money(totalPay)));
        item.add("refundAmount", new JsonPrimitive(money(refund)));
        item.add("realAmount", new JsonPrimitive(money(totalPay - refund)));
        JsonObject rider = o.has("rider") ? o.getAsJsonObject("rider") : null;
        if (rider != null) {
            item.add("deliverId", rider.get("deliveryId"));
            item.add("deliverUserName", rider.get("deliveryName"));
            item.add("deliverImgUrl", rider.get("deliveryIcon"));
        }
        JsonArray goods = new JsonArray();
        for (JsonElement e : products(o)) {
            JsonObject p = e.getAsJsonObject();
            JsonObject g = new JsonObject();
            for (String f : new String[]{"productId", "skuId", "productName", "productDesc", "productPic"}) {
                if (p.has(f)) {
                    g.add(f, p.get(f));
                }
            }
            goods.add(g);
        }
        item.add("productList", goods);
        return item;
    }

    static JsonElement detail(Request r, Store s) throws BackendServer.ApiError {
        JsonObject o = order(r, s, orderIdOf(r));
        long now = System.currentTimeMillis();
        JsonObject d = new JsonObject();
        for (String f : new String[]{"id", "orderSn", "multOrderId", "status", "storeType", "storeOrderStatus",
                "orderApplyCancelType", "merchantId", "storeId", "storeName", "storePic", "storeLatitude",
                "storeLongitude", "storeDetailPhone", "storeHuangXinId", "receiverName", "receiverPhone",
                "receiverAddressDetail", "receiverLatitude", "receiverLongitude", "createTime", "receiveTime",
                "commentTime", "currencyName", "packCharge", "deliverCharge", "firstOrderDerateAmount", "remarks",
                "storeDiscountName", "userDiscountDesc", "allowComment", "orderDeliverShow", "orderBrief",
                "orderDesc", "orderPayDateLimit"}) {
            if (o.has(f)) {
                d.add(f, o.get(f));
            }
        }
        int status = (int) num(o, "status", 0);
        d.addProperty("statusName", statusName(status));
        d.addProperty("serverTime", now);
        double[] a = amounts(o);
        d.add("dishesAmount", new JsonPrimitive(money(a[0])));
        d.addProperty("taxAmount", a[1]);
        d.addProperty("totalAmount", a[2]);
        d.add("serverRateAmount", new JsonPrimitive(money(0)));
        d.add("discountCouponCharge", new JsonPrimitive(money(dbl(o, "discountCouponCharge"))));
        d.add("totalCouponAmount", new JsonPrimitive(money(a[3])));
        d.addProperty("payAmount", (float) a[4]);
        for (String f : new String[]{"activeDeliverAmount", "activeFullMinusAmount", "activeDiscountAmount",
                "deliveryCouponAmount"}) {
            d.add(f, new JsonPrimitive(money(dbl(o, f))));
        }
        for (String f : new String[]{"activeFullMinusName", "activeFullMinusDesc"}) {
            d.addProperty(f, OrderCreateRoutes.str(o, f));
        }
        d.add("originalDeliverAmount", new JsonPrimitive(money(dbl(o, "deliverCharge"))));
        d.addProperty("payMethodName", num(o, "payMethod", 2) == 1 ? "Cash on delivery" : "Online payment");
        d.addProperty("totalQuantity", quantity(o));
        if (!d.has("remarks") && o.has("remark")) {
            d.add("remarks", o.get("remark"));
        }
        if (!d.has("receiverAddressDetail")) {
            d.addProperty("receiverAddressDetail", "");
        }
        // Time left (ms) of the step the order is in: preparing, rider to the store, rider to the user.
        String until = status == 3 ? "readyAt" : status == 4 || status == 5 ? "pickupAt" : status == 6 ? "arriveAt" : null;
        d.addProperty("expectTime", until != null && o.has(until) ? Math.max(0, num(o, until, now) - now) : 0);
        if (o.has("arriveAt")) {
            d.addProperty("expectedReceiveTime", num(o, "arriveAt", 0));
            d.addProperty("expectTimeString", new SimpleDateFormat("HH:mm", Locale.US).format(new Date(num(o, "arriveAt", 0))));
        }
        JsonObject rider = o.has("rider") ? o.getAsJsonObject("rider") : null;
        if (rider != null) {
            for (String f : new String[]{"deliveryId", "deliveryName", "deliveryIcon", "deliveryDetailPhone",
                    "deliveryPhoneNum", "deliveryHuangXinId"}) {
                if (rider.has(f)) {
                    d.add(f, rider.get(f));
                }
            }
            d.addProperty("canComment", status == 7 || status == 8);
            d.addProperty("commented", riderComment(s, num(o, "id", 0)) != null);
        } else {
            d.addProperty("deliveryHuangXinId", "0");
        }
        JsonArray goods = new JsonArray();
        for (JsonElement e : products(o)) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            double price = dbl(p, "price");
            long qty = num(p, "quantity", 1);
            p.add("totalPrice", new JsonPrimitive(money(price * qty)));
            p.add("taxPrice", new JsonPrimitive(money(price * qty)));
            if (!p.has("attrValue")) {
                p.add("attrValue", new JsonArray());
            }
            goods.add(p);
        }
        d.add("productList", goods);
        return d;
    }

    /**
     * The newest order still on its way (2 to 6) for the home capsule; status 0 when there is none.
     */
    static JsonElement statusFollow(Request r, Store s) throws BackendServer.ApiError {
        long userId = AccountRoutes.user(r, s).get("userId").getAsLong();
        long now = System.currentTimeMillis();
        JsonObject follow = new JsonObject();
        follow.addProperty("status", 0);
        for (JsonObject o : ordersOf(s, userId)) {
            int status = (int) num(o, "status", 0);
            if (status >= 2 && status <= 6) {
                JsonObject d = detail(o, r, s);
                follow.add("id", o.get("id"));
                follow.addProperty("status", status);
                follow.add("expectTime", d.get("expectTime"));
                follow.add("storeImg", o.get("storePic"));
                JsonObject rider = rider(o, now);
                if (rider != null) {
                    double[] to = status == 6 ? new double[]{dbl(o, "receiverLatitude"), dbl(o, "receiverLongitude")}
                            : new double[]{dbl(o, "storeLatitude"), dbl(o, "storeLongitude")};
                    follow.addProperty("distance", Math.round(meters(rider.get("latitude").getAsDouble(),
                            rider.get("longitude").getAsDouble(), to[0], to[1])) + "m");
                }
                break;
            }
        }
        return follow;
    }

    static JsonObject detail(JsonObject o, Request r, Store s) throws BackendServer.ApiError {
        Request one = new Request("GET");
        one.params.put("orderId", String.valueOf(num(o, "id", 0)));
        one.headers.putAll(r.headers);
        return detail(one, s).getAsJsonObject();
    }

    static JsonElement cancel(Request r, Store s) throws BackendServer.ApiError {
        JsonObject o = order(r, s, orderIdOf(r));
        int status = (int) num(o, "status", 0);
        if (status != 1 && status != 2) {
            throw new BackendServer.ApiError(NOT_ALLOWED, "this order can no longer be cancelled");
        }
        o.addProperty("orderApplyCancelType", 1);
        if (status == 2 && num(o, "payMethod", 2) == 2) {
            // Paid online: the money goes back through a refund the store has to agree to.
            o.addProperty("status", 12);
            JsonObject refund = new JsonObject();
            refund.addProperty("status", 4);
            refund.addProperty("cancelType", 2);
            refund.addProperty("submitTime", System.currentTimeMillis());
            o.add("refund", refund);
        } else {
            o.addProperty("status", 10);
        }
        return new JsonPrimitive(1);
    }

    static JsonElement delete(Request r, Store s) throws BackendServer.ApiError {
        JsonObject o = order(r, s, orderIdOf(r));
        if (num(o, "status", 0) < 7) {
            throw new BackendServer.ApiError(NOT_ALLOWED, "only finished orders can be deleted");
        }
        o.addProperty("deleted", true);
        return new JsonPrimitive(1);
    }

    static JsonElement read(Request r, Store s) throws BackendServer.ApiError {
        long userId = AccountRoutes.user(r, s).get("userId").getAsLong();
        int n = 0;
        for (JsonObject o : ordersOf(s, userId)) {
            if (!o.has("read") || !o.get("read").getAsBoolean()) {
                o.addProperty("read", true);
                n++;
            }
        }
        return new JsonPrimitive(n);
    }

    /**
     * Buy again: the user's cart at the order's store is replaced by the order's goods that the
     * store still sells (CartRoutes' lines; a quantity is cut to the SKU's maximum and to its stock
     * when it keeps one); the goods it no longer sells (gone, not on sale, out of stock) are
     * answered in orderErrorProductInfoList, errorCode 1 when there are any.
     */
    static JsonElement reOrder(Request r, Store s) throws BackendServer.ApiError {
        JsonObject o = order(r, s, orderIdOf(r));
        if (num(o, "status", 0) < 7) {
            throw new BackendServer.ApiError(NOT_ALLOWED, "the order is not finished yet");
        }
        long storeId = num(o, "storeId", 0);
        ShopRoutes.shop(s, storeId);
        JsonArray lines = CartRoutes.lines(s, AccountRoutes.user(r, s).get("userId").getAsLong());
        for (int i = lines.size() - 1; i >= 0; i--) {
            if (lines.get(i).getAsJsonObject().get("storeId").getAsLong() == storeId) {
                lines.remove(i);
            }
        }
        JsonArray errors = new JsonArray();
        for (JsonElement e : products(o)) {
            JsonObject p = e.getAsJsonObject();
            JsonObject dish = s.find("dishes", "id", String.valueOf(num(p, "productId", 0)));
            JsonObject sku = null;
            if (dish != null && num(dish, "storeId", 0) == storeId) {
                for (JsonElement k : dish.getAsJsonArray("skuList")) {
                    if (num(k.getAsJsonObject(), "id", 0) == num(p, "skuId", -1)) {
                        sku = k.getAsJsonObject();
                    }
                }
            }
            if (sku == null || !CartRoutes.onSale(dish, sku)) {
                JsonObject g = new JsonObject();
                g.add("img", p.get("productPic"));
                g.add("productName", p.get("productName"));
                errors.add(g);
                continue;
            }
            JsonObject line = CartRoutes.findLine(lines, dish, sku, null);
            long quantity = num(p, "quantity", 1) + (line == null ? 0 : num(line, "quantity", 0));
            if (num(sku, "maxNumber", 0) > 0) {
                quantity = Math.min(quantity, num(sku, "maxNumber", 0));
            }
            if (num(sku, "stockType", 0) != 0) {
                quantity = Math.min(quantity, num(sku, "stock", 0));
            }
            if (line == null) {
                line = CartRoutes.newLine(s, lines, dish, sku, null);
            }
            line.addProperty("quantity", quantity);
        }
        JsonObject result = new JsonObject();
        result.addProperty("errorCode", errors.size() == 0 ? 0 : 1);
        result.add("orderErrorProductInfoList", errors);
        return result;
    }

    /**
     * 1 while the store may still be contacted about the order (within 24 hours), else 0.
     */
    static JsonElement contactLimit(Request r, Store s) throws BackendServer.ApiError {
        JsonObject o = order(r, s, orderIdOf(r));
        long age = System.currentTimeMillis() - num(o, "createTime", 0);
        return new JsonPrimitive(age < 24 * 3600 * 1000L ? 1 : 0);
    }

    // ------------------------------------------------------------------ rider position

    static double[] lerp(double lat1, double lng1, double lat2, double lng2, double f) {
        f = Math.max(0, Math.min(1, f));
        return new double[]{lat1 + (lat2 - lat1) * f, lng1 + (lng2 - lng1) * f};
    }

    /**
     * Where the rider of the order is now, or null when the order has no rider on the way.
     */
    static JsonObject rider(JsonObject o, long now) {
        JsonObject rider = o.has("rider") ? o.getAsJsonObject("rider") : null;
        int status = (int) num(o, "status", 0);
        if (rider == null || status < 4 || status > 8) {
            return null;
        }
        double[] pos;
        long created = num(o, "createTime", now);
        if (status == 4 || status == 5) {
            long from = o.has("readyAt") ? num(o, "readyAt", created) : created;
            long to = num(o, "pickupAt", now);
            pos = lerp(dbl(rider, "startLatitude"), dbl(rider, "startLongitude"), dbl(o, "storeLatitude"),
                    dbl(o, "storeLongitude"), to <= from ? 1 : (now - from) / (double) (to - from));
        } else if (status == 6) {
            long from = num(o, "pickupAt", created);
            long to = num(o, "arriveAt", now);
            pos = lerp(dbl(o, "storeLatitude"), dbl(o, "storeLongitude"), dbl(o, "receiverLatitude"),
                    dbl(o, "receiverLongitude"), to <= from ? 1 : (now - from) / (double) (to - from));
        } else {
            pos = new double[]{dbl(o, "receiverLatitude"), dbl(o, "receiverLongitude")};
        }
        JsonObject location = new JsonObject();
        location.addProperty("latitude", pos[0]);
        location.addProperty("longitude", pos[1]);
        return location;
    }

    static double meters(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    static JsonElement location(Request r, Store s) throws BackendServer.ApiError {
        long userId = AccountRoutes.user(r, s).get("userId").getAsLong();
        String riderId = r.get("riderId", "");
        long now = System.currentTimeMillis();
        for (JsonObject o : ordersOf(s, userId)) {
            JsonObject rider = o.has("rider") ? o.getAsJsonObject("rider") : null;
            int status = (int) num(o, "status", 0);
            if (rider != null && riderId.equals(str(rider, "deliveryId")) && status >= 4 && status <= 6) {
                return rider(o, now);
            }
        }
        throw new BackendServer.ApiError(NOT_FOUND, "the rider is not delivering an order of yours");
    }

    // ------------------------------------------------------------------ refunds

    static JsonElement refundDetail(Request r, Store s) throws BackendServer.ApiError {
        JsonObject o = order(r, s, orderIdOf(r));
        JsonObject refund = o.has("refund") ? o.getAsJsonObject("refund") : null;
        if (refund == null) {
            throw new BackendServer.ApiError(NOT_FOUND, "the order has no refund");
        }
        long now = System.currentTimeMillis();
        if (!refund.has("submitTime")) {
            refund.addProperty("submitTime", now - num(refund, "submittedMinutesAgo", 0) * 60000L);
        }
        long submitted = num(refund, "submitTime", now);
        int st = (int) num(refund, "status", 4);
        JsonObject d = new JsonObject();
        d.addProperty("status", st);
        d.addProperty("cancelType", num(refund, "cancelType", 2));
        d.addProperty("refundSubmitTime", submitted);
        // The store answers 10 minutes after the request; the money is sent right after a yes.
        d.addProperty("refundMerchantDealTime", st == 4 ? 0 : submitted + 10 * 60000L);
        d.addProperty("refundSendTime", st == 5 || st == 1 ? submitted + 11 * 60000L : 0);
        d.addProperty("refundResultTime", st == 5 || st == 6 || st == 3 ? submitted + 12 * 60000L : 0);
        d.add("errorInfo", refund.has("errorInfo") ? refund.get("errorInfo") : JsonNull.INSTANCE);
        d.add("price", new JsonPrimitive(money(amounts(o)[4])));
        d.add("refundAmountRMB", new JsonPrimitive(money(amounts(o)[4])));
        return d;
    }

    /**
     * Withdraws a refund the store has not settled; the order goes back to its delivered state.
     * The id of one of the user's group-buy code rows is handed to GroupBuyRoutes.
     */
    static JsonElement cancelRefund(Request r, Store s) throws BackendServer.ApiError {
        long id = r.getLong("orderDetailId", r.getLong("orderId", -1));
        if (GroupBuyRoutes.ownsCode(r, s, id)) {
            return GroupBuyRoutes.cancelRefund(r, s, id);
        }
        JsonObject o = order(r, s, id);
        JsonObject refund = o.has("refund") ? o.getAsJsonObject("refund") : null;
        int st = refund == null ? 0 : (int) num(refund, "status", 0);
        if (refund == null || st == 5 || st == 1) {
            throw new BackendServer.ApiError(NOT_ALLOWED, "there is no open refund to cancel");
        }
        o.remove("refund");
        o.addProperty("status", o.has("receiveTime") ? 7 : 10);
        return new JsonPrimitive(1);
    }

    // ------------------------------------------------------------------ reviews

    static JsonElement tags(Request r, Store s) {
        String type = r.get("tagType", "1");
        JsonArray result = new JsonArray();
        for (JsonElement e : s.list("commentTags")) {
            if (type.equals(str(e.getAsJsonObject(), "tagType"))) {
                result.add(e);
            }
        }
        return result;
    }

    static JsonObject tag(Store s, long id) {
        return s.find("commentTags", "id", String.valueOf(id));
    }

    static JsonObject riderComment(Store s, long orderId) {
        return s.find("riderComments", "orderId", String.valueOf(orderId));
    }

    /**
     * Keeps a rider review; stars come from the chosen root tag (1 poor, 2 so-so, 3 good).
     */
    static JsonObject addRiderComment(Store s, JsonObject o, long userId, long tagId, JsonArray tagIds, String content,
                                      int good) throws BackendServer.ApiError {
        JsonObject rider = o.has("rider") ? o.getAsJsonObject("rider") : null;
        int status = (int) num(o, "status", 0);
        if (rider == null || (status != 7 && status != 8)) {
            throw new BackendServer.ApiError(NOT_ALLOWED, "the rider of this order cannot be rated");
        }
        if (riderComment(s, num(o, "id", 0)) != null) {
            throw new BackendServer.ApiError(NOT_ALLOWED, "the rider was already rated");
        }
        JsonObject root = tag(s, tagId);
        if (root == null || !"3".equals(str(root, "tagType"))) {
            throw new BackendServer.ApiError(NOT_ALLOWED, "unknown rider tag");
        }
        if (num(root, "parentId", 0) != 0) {
            root = tag(s, num(root, "parentId", 0));
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", s.newId());
        c.add("orderId", o.get("id"));
        c.addProperty("userId", userId);
        c.add("deliverId", rider.get("deliveryId"));
        c.add("parentTagId", root.get("id"));
        c.add("tagIds", tagIds == null ? new JsonArray() : tagIds);
        c.addProperty("remark", content == null ? "" : content);
        c.addProperty("stars", num(root, "tagValue", 2));
        c.addProperty("good", good != 0 ? good : num(root, "goodFlag", 0));
        c.addProperty("createTime", System.currentTimeMillis());
        s.list("riderComments").add(c);
        return c;
    }

    static JsonElement addComment(Request r, Store s) throws BackendServer.ApiError {
        JsonObject user = AccountRoutes.user(r, s);
        long userId = user.get("userId").getAsLong();
        JsonObject body = r.body();
        JsonObject o = order(r, s, num(body, "orderId", -1));
        int status = (int) num(o, "status", 0);
        if ((status != 7 && status != 8) || num(o, "allowComment", 0) != 1) {
            throw new BackendServer.ApiError(NOT_ALLOWED, "this order cannot be reviewed");
        }
        if (commented(o)) {
            throw new BackendServer.ApiError(NOT_ALLOWED, "the order was already reviewed");
        }
        long stars = num(body, "storeStars", 0);
        if (stars < 1 || stars > 5) {
            throw new BackendServer.ApiError(NOT_ALLOWED, "rate the store with 1 to 5 stars");
        }
        long now = System.currentTimeMillis();
        JsonObject c = new JsonObject();
        long commentId = s.newId();
        c.addProperty("commentId", commentId);
        c.addProperty("userId", userId);
        c.add("orderId", o.get("id"));
        c.add("storeId", o.get("storeId"));
        c.add("storeName", o.get("storeName"));
        c.add("storeIcon", o.get("storePic"));
        c.addProperty("createTime", now);
        c.addProperty("star", stars);
        c.addProperty("commentContent", OrderCreateRoutes.str(body, "storeComment"));
        c.add("pics", body.has("storePictures") && body.get("storePictures").isJsonArray() ? body.get("storePictures") : new JsonArray());
        c.addProperty("storeAnonymous", num(body, "storeAnonymous", 0));
        c.addProperty("storeTagIds", OrderCreateRoutes.str(body, "storeTagIds"));
        c.addProperty("anonymousStatus", 0);
        c.addProperty("followCommentStatus", 0);
        c.addProperty("replyStatus", 0);
        JsonArray productComments = new JsonArray();
        if (body.has("productCommentList") && body.get("productCommentList").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("productCommentList")) {
                JsonObject pc = e.getAsJsonObject();
                JsonObject product = null;
                for (JsonElement p : products(o)) {
                    if (num(p.getAsJsonObject(), "productId", -1) == num(pc, "productId", -2)) {
                        product = p.getAsJsonObject();
                    }
                }
                if (product == null) {
                    throw new BackendServer.ApiError(NOT_ALLOWED, "the product is not in this order");
                }
                JsonObject g = new JsonObject();
                g.addProperty("commentId", s.newId());
                g.addProperty("parentId", commentId);
                g.add("orderId", o.get("id"));
                g.add("storeId", o.get("storeId"));
                g.add("productId", product.get("productId"));
                g.add("skuId", product.get("skuId"));
                g.add("productName", product.get("productName"));
                g.add("productIcon", product.get("productPic"));
                g.addProperty("stars", num(pc, "stars", 0));
                g.addProperty("commentContent", OrderCreateRoutes.str(pc, "commentContent"));
                g.add("pictures", pc.has("pictures") && pc.get("pictures").isJsonArray() ? pc.get("pictures") : new JsonArray());
                g.addProperty("isAnonymous", num(pc, "isAnonymous", 0));
                g.addProperty("anonymous", num(pc, "isAnonymous", 0));
                g.addProperty("userId", userId);
                g.add("userName", user.get("name"));
                g.add("userIcon", user.get("iconUrl"));
                g.addProperty("commentTime", now);
                g.addProperty("createTime", now);
                productComments.add(g);
            }
        }
        c.add("products", productComments);
        long deliverTagId = num(body, "deliverTagId", 0);
        if (deliverTagId != 0) {
            addRiderComment(s, o, userId, deliverTagId, new JsonArray(), str(body, "deliverCommentContent"), 0);
        }
        s.list("orderComments").add(c);
        o.addProperty("commentTime", now);
        return new JsonPrimitive(commentId);
    }

    static JsonObject myRider(Store s, JsonObject orderComment) {
        JsonObject result = new JsonObject();
        JsonObject rc = riderComment(s, num(orderComment, "orderId", 0));
        JsonObject o = s.find("orders", "id", str(orderComment, "orderId"));
        if (rc != null && o != null && o.has("rider")) {
            JsonObject rider = o.getAsJsonObject("rider");
            result.add("deliverImg", rider.get("deliveryIcon"));
            result.add("deliverName", rider.get("deliveryName"));
            result.add("commentContent", rc.get("remark"));
            JsonObject root = tag(s, num(rc, "parentTagId", 0));
            result.add("tagName", root == null ? JsonNull.INSTANCE : root.get("tagName"));
            result.add("createTime", rc.get("createTime"));
            result.add("stars", rc.get("stars"));
        }
        return result;
    }

    static JsonObject myComment(Store s, JsonObject c) {
        JsonObject m = new JsonObject();
        for (String f : new String[]{"commentId", "orderId", "storeIcon", "storeName", "createTime", "star",
                "commentContent", "pics", "anonymousStatus", "followCommentContent", "followCommentStatus",
                "replyComment", "replyStatus"}) {
            if (c.has(f)) {
                m.add(f, c.get(f));
            }
        }
        m.add("deliverCommentContentDto", myRider(s, c));
        return m;
    }

    static JsonObject ownComment(Request r, Store s, long commentId) throws BackendServer.ApiError {
        long userId = AccountRoutes.user(r, s).get("userId").getAsLong();
        JsonObject c = s.find("orderComments", "commentId", String.valueOf(commentId));
        if (c == null || num(c, "userId", -1) != userId) {
            throw new BackendServer.ApiError(NOT_FOUND, "no such comment");
        }
        return c;
    }

    static JsonElement myComments(Request r, Store s) throws BackendServer.ApiError {
        long userId = AccountRoutes.user(r, s).get("userId").getAsLong();
        int pageNum = (int) Math.max(1, r.getLong("pageNum", 1));
        int pageSize = (int) Math.max(1, r.getLong("pageSize", 10));
        List<JsonObject> mine = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JsonElement e : s.list("orderComments")) {
            JsonObject c = e.getAsJsonObject();
            if (num(c, "userId", -1) == userId) {
                if (!c.has("createTime")) {
                    c.addProperty("createTime", now - num(c, "minutesAgo", 0) * 60000L);
                }
                mine.add(c);
            }
        }
        mine.sort((a, b) -> Long.compare(num(b, "createTime", 0), num(a, "createTime", 0)));
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < mine.size() && i < pageNum * pageSize; i++) {
            page.add(myComment(s, mine.get(i)));
        }
        JsonObject result = new JsonObject();
        result.add("storeCommentContentDtoList", page);
        return result;
    }

    static JsonElement commentDetail(Request r, Store s) throws BackendServer.ApiError {
        JsonObject c = ownComment(r, s, r.getLong("commentId", -1));
        JsonObject d = new JsonObject();
        d.add("storeCommentContentDto", myComment(s, c));
        d.add("deliverCommentContentDto", myRider(s, c));
        d.add("productCommentDtoList", c.has("products") ? c.get("products") : new JsonArray());
        return d;
    }

    static JsonElement follow(Request r, Store s) throws BackendServer.ApiError {
        JsonObject c = ownComment(r, s, r.getLong("commentId", -1));
        String content = r.get("content", "").trim();
        if (content.isEmpty()) {
            throw new BackendServer.ApiError(NOT_ALLOWED, "write the follow-up first");
        }
        if (num(c, "followCommentStatus", 0) != 0) {
            throw new BackendServer.ApiError(NOT_ALLOWED, "a follow-up was already added");
        }
        c.addProperty("followCommentContent", content);
        c.addProperty("followCommentStatus", 1);
        return new JsonPrimitive(1);
    }

    static JsonElement deleteComment(Request r, Store s) throws BackendServer.ApiError {
        JsonObject c = ownComment(r, s, r.getLong("commentId", -1));
        for (Iterator<JsonElement> it = s.list("orderComments").iterator(); it.hasNext(); ) {
            if (it.next() == c) {
                it.remove();
            }
        }
        return new JsonPrimitive(1);
    }

    /**
     * The user's answer to the store's request to show the review anonymously: 1 agree, -1 refuse.
     */
    static JsonElement applyDispose(Request r, Store s) throws BackendServer.ApiError {
        JsonObject c = ownComment(r, s, r.getLong("commentId", -1));
        long status = r.getLong("status", 0);
        if (num(c, "anonymousStatus", 0) != 1) {
            throw new BackendServer.ApiError(NOT_ALLOWED, "the store has not asked about this review");
        }
        if (status != 1 && status != -1) {
            throw new BackendServer.ApiError(NOT_ALLOWED, "answer 1 or -1");
        }
        c.addProperty("anonymousStatus", status == 1 ? 2 : 3);
        return new JsonPrimitive(status == 1 ? 2 : 3);
    }

    /**
     * Rates the rider from the rider review screen; the app sends the chosen root tag as "deliverId"
     * and good (1) or poor (2) as "quality".
     */
    static JsonElement deliverComment(Request r, Store s) throws BackendServer.ApiError {
        long userId = AccountRoutes.user(r, s).get("userId").getAsLong();
        JsonObject body = r.body();
        JsonObject o = order(r, s, num(body, "orderId", -1));
        JsonArray tagIds = body.has("tagIds") && body.get("tagIds").isJsonArray() ? body.getAsJsonArray("tagIds") : new JsonArray();
        addRiderComment(s, o, userId, num(body, "deliverId", 0), tagIds, str(body, "content"), (int) num(body, "quality", 0));
        return new JsonPrimitive(1);
    }

    static JsonElement deliverCommentList(Request r, Store s) throws BackendServer.ApiError {
        long userId = AccountRoutes.user(r, s).get("userId").getAsLong();
        long state = r.getLong("state", 1);
        int pageNum = (int) Math.max(1, r.getLong("pageNum", 1));
        int pageSize = (int) Math.max(1, r.getLong("pageSize", 10));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : ordersOf(s, userId)) {
            int status = (int) num(o, "status", 0);
            if (!o.has("rider") || (status != 7 && status != 8)) {
                continue;
            }
            JsonObject rc = riderComment(s, num(o, "id", 0));
            if ((state == 1) == (rc == null)) {
                JsonObject rider = o.getAsJsonObject("rider");
                JsonObject item = new JsonObject();
                item.add("orderId", o.get("id"));
                item.add("deliverIcon", rider.get("deliveryIcon"));
                item.add("deliverName", rider.get("deliveryName"));
                item.add("createOrderTime", o.get("createTime"));
                item.add("storeName", o.get("storeName"));
                item.add("storeUrl", o.get("storePic"));
                item.add("orderUrl", o.get("receiverAddressDetail"));
                item.addProperty("good", rc == null ? 0 : num(rc, "good", 0));
                found.add(item);
            }
        }
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < found.size() && i < pageNum * pageSize; i++) {
            page.add(found.get(i));
        }
        return page;
    }

    static JsonElement deliverCommentDetail(Request r, Store s) throws BackendServer.ApiError {
        long userId = AccountRoutes.user(r, s).get("userId").getAsLong();
        long orderId = orderIdOf(r);
        JsonObject rc = riderComment(s, orderId);
        if (rc == null || num(rc, "userId", -1) != userId) {
            throw new BackendServer.ApiError(NOT_FOUND, "the rider of this order was not rated");
        }
        JsonObject d = new JsonObject();
        d.add("orderId", rc.get("orderId"));
        d.add("parentTagId", rc.get("parentTagId"));
        d.add("remark", rc.get("remark"));
        d.addProperty("anonymous", 0);
        d.add("good", rc.get("good"));
        d.add("stars", rc.get("stars"));
        d.addProperty("commentTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(num(rc, "createTime", 0))));
        JsonArray tagList = new JsonArray();
        for (JsonElement id : rc.getAsJsonArray("tagIds")) {
            JsonObject t = tag(s, id.getAsLong());
            if (t != null) {
                JsonObject bean = t.deepCopy();
                bean.addProperty("tagEnName", str(t, "tagName"));
                bean.addProperty("showFlag", 1);
                tagList.add(bean);
            }
        }
        d.add("tagList", tagList);
        return d;
    }

    static JsonElement readDeliver(Request r, Store s) throws BackendServer.ApiError {
        long userId = AccountRoutes.user(r, s).get("userId").getAsLong();
        int n = 0;
        for (JsonElement e : s.list("riderComments")) {
            JsonObject c = e.getAsJsonObject();
            if (num(c, "userId", -1) == userId && !c.has("read")) {
                c.addProperty("read", true);
                n++;
            }
        }
        return new JsonPrimitive(n);
    }
}
