/*
 * Route handlers registered on BackendServer read and change collections of one Store and return
 * Gson trees, failing with ApiError codes. The browsing calls build views of stores and deals from
 * gbStores and gbDeals. The order calls depend on order: confirm checks the limits and records a
 * held orderSn in gbConfirms, and create looks that entry up, takes deal stock, adds to the slot's
 * count in gbSlotSold and writes the gbOrders entry. Cancelling an order or offline codes gives
 * stock and slot counts back, while refund calls change single code rows in an order's
 * orderDetails and attach a refund object to them.
 */
package com.dorrovik.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

/**
 * Group-buy: the group-buy home and its store lists per tag, recommendations, store and deal
 * details, searches, booking slots with their stock, orders (confirm, create, pay, cancel) with
 * their coupon codes, QR images drawn from a code, and refunds of codes.
 * <p>
 * Data (groupbuy.json): gbHome (home groups), gbTags, gbStores (with tagIds, opening times and
 * menus), gbDeals (type 1 buy now, type 2 booked; a booked deal has "slots", one set of time slots
 * offered every day), gbReferrals (recommendation lists), gbOrders (written here) and the helper
 * collections gbConfirms (confirmed, not yet created orders) and gbSlotSold (booked count per slot
 * relation id).
 * <p>
 * A slot relation id is slot id * 10 + ISO week day (1 Monday .. 7 Sunday); the next
 * {@link #BOOKING_DAYS} days are offered. Order states: 1 waiting for payment (WeChat), 10 booked
 * and waiting for the store to confirm (seeded), 20 paid (offline pay issues the codes at once),
 * 30 cancelled. Code states: 10 unused, 30 cancelled,
 * 70 refund applied for, 80 refund failed, 90 refunded. Pay types: "3" WeChat, "4" offline.
 */
public final class GroupBuyRoutes {
    public static final int LIMIT_REACHED = 10001;
    public static final int BAD_REQUEST = 400;
    public static final int NOT_FOUND = 404;
    public static final int BOOKING_DAYS = 3;
    public static final int MAX_PER_ORDER = 10;
    static final ZoneId ZONE = ZoneId.of("Asia/Dubai");

    private GroupBuyRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/api/group/buy/consumer/home/component", (r, s) -> home(s));
        server.route("GET", "/api/group/buy/consumer/tagStoreList", GroupBuyRoutes::tagStoreList);
        server.route("GET", "/api/group/buy/consumer/component/rebroadcast", GroupBuyRoutes::recommend);
        server.route("GET", "/api/group/buy/consumer/store/detail", GroupBuyRoutes::storeDetail);
        server.route("GET", "/api/group/buy/consumer/menuStoreDetail", GroupBuyRoutes::storeDetail);
        server.route("GET", "/api/group/buy/consumer/detail", GroupBuyRoutes::dealDetail);
        server.route("GET", "/api/group/buy/consumer/history/search", GroupBuyRoutes::search);
        server.route("GET", "/api/group/buy/consumer/searchGroupBuyInStore", GroupBuyRoutes::searchInStore);
        server.route("POST", "/api/group/buy/order/confirmOrder", GroupBuyRoutes::confirm);
        server.route("POST", "/api/group/buy/order/createOrder", GroupBuyRoutes::create);
        server.route("GET", "/api/group/buy/order/toPay", GroupBuyRoutes::toPay);
        server.route("GET", "/api/group/buy/order/detail", GroupBuyRoutes::orderDetail);
        server.route("GET", "/api/group/buy/order/getCouponCode", GroupBuyRoutes::couponCodes);
        server.route("POST", "/common/user/common/qrcode", GroupBuyRoutes::qrCode);
        server.route("POST", "/common/user/batch/common/qrcode", GroupBuyRoutes::qrCodes);
        server.route("GET", "/api/group/buy/order/payCompleteOrderInfo", GroupBuyRoutes::payComplete);
        server.route("GET", "/api/group/buy/order/notPayCancle", GroupBuyRoutes::notPayCancel);
        server.route("GET", "/api/group/buy/order/userCancleOrder", GroupBuyRoutes::userCancel);
        server.route("POST", "/api/group/buy/order/del/{orderId}/order", GroupBuyRoutes::delete);
        server.route("GET", "/api/group/buy/order/couponMaCancle", GroupBuyRoutes::cancelCodes);
        server.route("POST", "/api/group/buy/order/refund", GroupBuyRoutes::refund);
        server.route("POST", "/api/group/buy/order/refundDetail", GroupBuyRoutes::refundDetail);
        server.route("POST", "/api/group/buy/order/whole/order/refund/detail", GroupBuyRoutes::orderRefundDetail);
    }

    // ------------------------------------------------------------------ helpers

    static String str(JsonObject o, String f) {
        JsonElement e = o.get(f);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static long num(JsonObject o, String f) {
        JsonElement e = o.get(f);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    static double dbl(JsonObject o, String f) {
        JsonElement e = o.get(f);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static JsonObject store(Store s, long id) throws BackendServer.ApiError {
        JsonObject store = s.find("gbStores", "id", String.valueOf(id));
        if (store == null) {
            throw new BackendServer.ApiError(NOT_FOUND, "no such store");
        }
        return store;
    }

    static JsonObject deal(Store s, long id) throws BackendServer.ApiError {
        JsonObject deal = s.find("gbDeals", "id", String.valueOf(id));
        if (deal == null || num(deal, "status") != 1) {
            throw new BackendServer.ApiError(NOT_FOUND, "this deal is not on sale");
        }
        return deal;
    }

    static List<JsonObject> dealsOf(Store s, long storeId) {
        List<JsonObject> deals = new ArrayList<>();
        for (JsonElement e : s.list("gbDeals")) {
            JsonObject d = e.getAsJsonObject();
            if (num(d, "storeId") == storeId && num(d, "status") == 1) {
                deals.add(d);
            }
        }
        return deals;
    }

    /** Great-circle distance in metres, or -1 without a position. */
    static double distance(Request r, JsonObject store) {
        double lat = r.getDouble("latitude", 0);
        double lng = r.getDouble("longitude", 0);
        if (lat == 0 && lng == 0) {
            return -1;
        }
        double dLat = Math.toRadians(dbl(store, "latitude") - lat);
        double dLng = Math.toRadians(dbl(store, "longitude") - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(dbl(store, "latitude"))) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static JsonArray page(List<JsonObject> items, Request r, int defaultSize) {
        int pageNum = (int) Math.max(1, r.getLong("pageNum", 1));
        int pageSize = (int) Math.max(1, r.getLong("pageSize", defaultSize));
        JsonArray out = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(items.size(), pageNum * pageSize); i++) {
            out.add(items.get(i));
        }
        return out;
    }

    static String firstImage(JsonObject deal) {
        JsonArray images = deal.getAsJsonArray("images");
        return images == null || images.size() == 0 ? "" : images.get(0).getAsString();
    }

    /** True when the text holds the keyword, ignoring case; an empty keyword matches all. */
    static boolean matches(String text, String keyword) {
        return keyword.isEmpty() || text.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }

    static boolean isOpen(JsonObject store) {
        if (num(store, "status") != 1) {
            return false;
        }
        int today = LocalDate.now(ZONE).getDayOfWeek().getValue();
        LocalTime now = LocalTime.now(ZONE);
        for (JsonElement e : store.getAsJsonArray("times")) {
            JsonObject t = e.getAsJsonObject();
            if (num(t, "weekDay") != today) {
                continue;
            }
            for (int i = 1; i <= 3; i++) {
                String start = str(t, "startTime" + i);
                String end = str(t, "endTime" + i);
                if (!start.isEmpty() && !end.isEmpty()
                        && !now.isBefore(LocalTime.parse(start)) && !now.isAfter(LocalTime.parse(end))) {
                    return true;
                }
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ browsing

    static JsonElement home(Store s) {
        List<JsonObject> groups = new ArrayList<>();
        s.list("gbHome").forEach(e -> groups.add(e.getAsJsonObject()));
        groups.sort(Comparator.comparingLong(g -> num(g, "sort")));
        JsonArray out = new JsonArray();
        groups.forEach(out::add);
        return out;
    }

    /** Stores carrying a tag, nearest first when a position is given, paged. */
    static JsonElement tagStoreList(Request r, Store s) {
        long tag = r.getLong("id", -1);
        List<JsonObject> stores = new ArrayList<>();
        for (JsonElement e : s.list("gbStores")) {
            JsonObject store = e.getAsJsonObject();
            for (JsonElement t : store.getAsJsonArray("tagIds")) {
                if (t.getAsLong() == tag) {
                    stores.add(store);
                }
            }
        }
        stores.sort(Comparator.comparingDouble(st -> distance(r, st)));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject store : stores) {
            JsonObject item = new JsonObject();
            item.addProperty("storeId", str(store, "id"));
            item.addProperty("storeName", str(store, "name"));
            item.addProperty("storePic", str(store, "iconUrl"));
            item.addProperty("storeStar", dbl(store, "stars"));
            item.addProperty("averageMount", dbl(store, "averageConsumption"));
            item.addProperty("intro", str(store, "intro"));
            item.add("latitude", store.get("latitude"));
            item.add("longitude", store.get("longitude"));
            JsonArray buy = new JsonArray();
            JsonArray book = new JsonArray();
            for (JsonObject d : dealsOf(s, num(store, "id"))) {
                JsonObject g = new JsonObject();
                g.addProperty("groupBuyId", num(d, "id"));
                g.addProperty("groupBuyName", str(d, "groupBuyName"));
                g.addProperty("type", num(d, "type"));
                g.addProperty("price", dbl(d, "price"));
                g.addProperty("orignalPrice", dbl(d, "originalPrice"));
                (num(d, "type") == 1 ? buy : book).add(g);
            }
            item.add("groupBuyVOList", buy);
            item.add("purcharseList", book);
            items.add(item);
        }
        return page(items, r, 15);
    }

    static JsonElement recommend(Request r, Store s) throws BackendServer.ApiError {
        JsonObject referral = s.find("gbReferrals", "id", String.valueOf(r.getLong("referralConfigId", -1)));
        if (referral == null) {
            throw new BackendServer.ApiError(NOT_FOUND, "no such recommendation");
        }
        JsonArray out = new JsonArray();
        for (JsonElement id : referral.getAsJsonArray("groupBuyIds")) {
            JsonObject d = s.find("gbDeals", "id", id.getAsString());
            if (d == null || num(d, "status") != 1) {
                continue;
            }
            JsonObject store = store(s, num(d, "storeId"));
            JsonObject item = new JsonObject();
            item.addProperty("groupBuyId", num(d, "id"));
            item.addProperty("type", num(d, "type"));
            item.addProperty("name", str(d, "groupBuyName"));
            item.addProperty("primaryImage", firstImage(d));
            item.addProperty("discountAmount", dbl(d, "price"));
            item.addProperty("orignalPrice", dbl(d, "originalPrice"));
            item.addProperty("storeId", num(d, "storeId"));
            item.addProperty("userDistance", Math.max(0, distance(r, store)));
            item.addProperty("currencyName", "AED");
            out.add(item);
        }
        return out;
    }

    static JsonObject dealBrief(JsonObject d) {
        JsonObject g = new JsonObject();
        g.addProperty("id", num(d, "id"));
        g.addProperty("type", num(d, "type"));
        g.addProperty("groupBuyName", str(d, "groupBuyName"));
        g.addProperty("groupByBrief", str(d, "groupByBrief"));
        g.addProperty("price", dbl(d, "price"));
        g.addProperty("originalPrice", dbl(d, "originalPrice"));
        return g;
    }

    /** A store with its deals, split into buy-now and booked ones, and its menus. */
    static JsonElement storeDetail(Request r, Store s) throws BackendServer.ApiError {
        JsonObject store = store(s, r.getLong("storeId", -1));
        JsonObject info = new JsonObject();
        for (String f : new String[]{"id", "name", "iconUrl", "intro", "stars", "averageConsumption", "status",
                "locationDetail", "latitude", "longitude", "countryNo", "phoneNum1", "storeDetailPhone",
                "merchantHuangXinId", "backgroundPics", "externalPics", "interiorPics", "times", "categoryStoreVOS"}) {
            info.add(f, store.get(f));
        }
        info.addProperty("onBussiness", isOpen(store));
        JsonArray buy = new JsonArray();
        JsonArray book = new JsonArray();
        for (JsonObject d : dealsOf(s, num(store, "id"))) {
            JsonObject g = new JsonObject();
            g.addProperty("groupBuyId", num(d, "id"));
            g.addProperty("type", num(d, "type"));
            g.addProperty("primaryImage", firstImage(d));
            g.add("groupBuy", dealBrief(d));
            (num(d, "type") == 1 ? buy : book).add(g);
        }
        JsonArray menus = new JsonArray();
        for (JsonElement m : store.getAsJsonArray("menus")) {
            JsonObject menu = m.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.add("menuId", menu.get("menuId"));
            out.add("menuName", menu.get("menuName"));
            JsonArray list = new JsonArray();
            for (JsonElement id : menu.getAsJsonArray("groupBuyIds")) {
                JsonObject d = s.find("gbDeals", "id", id.getAsString());
                if (d != null && num(d, "status") == 1) {
                    JsonObject item = new JsonObject();
                    item.add("images", d.get("images"));
                    item.add("groupBuy", dealBrief(d));
                    list.add(item);
                }
            }
            out.add("groupBuyList", list);
            menus.add(out);
        }
        JsonObject detail = new JsonObject();
        detail.add("groupStoreInfoVO", info);
        detail.add("groupBuys", buy);
        detail.add("purcharsList", book);
        detail.add("groupMenuBuyList", menus);
        return detail;
    }

    /** How many of a deal (or of one slot relation) a user holds in orders not cancelled. */
    static int bought(Store s, long userId, long dealId, long relationId) {
        int count = 0;
        for (JsonElement e : s.list("gbOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (num(o, "userId") == userId && num(o, "groupBuyId") == dealId && num(o, "orderStatus") != 30
                    && (relationId < 0 || num(o, "relationId") == relationId)) {
                for (JsonElement c : o.getAsJsonArray("orderDetails")) {
                    long st = num(c.getAsJsonObject(), "couponCodeStatus");
                    if (st != 30 && st != 90) {
                        count++;
                    }
                }
                if (num(o, "orderStatus") == 1) {
                    count += num(o, "orderNum");
                }
            }
        }
        return count;
    }

    static int sold(Store s, long relationId) {
        JsonElement e = s.object("gbSlotSold").get(String.valueOf(relationId));
        return e == null ? 0 : e.getAsInt();
    }

    static JsonObject slot(JsonObject deal, long relationId) {
        if (deal.has("slots")) {
            for (JsonElement e : deal.getAsJsonArray("slots")) {
                if (num(e.getAsJsonObject(), "id") == relationId / 10) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The booking days: the slots of each of the next days with their stock left. */
    static JsonArray reserveTimes(Store s, JsonObject deal, long userId) {
        JsonArray days = new JsonArray();
        LocalDate today = LocalDate.now(ZONE);
        LocalTime now = LocalTime.now(ZONE);
        for (int i = 0; i < BOOKING_DAYS; i++) {
            LocalDate date = today.plusDays(i);
            int weekDay = date.getDayOfWeek().getValue();
            JsonArray slots = new JsonArray();
            for (JsonElement e : deal.getAsJsonArray("slots")) {
                JsonObject slot = e.getAsJsonObject();
                long relationId = num(slot, "id") * 10 + weekDay;
                JsonObject vo = new JsonObject();
                vo.addProperty("id", relationId);
                vo.add("startTime", slot.get("startTime"));
                vo.add("endTime", slot.get("endTime"));
                vo.add("price", slot.get("price"));
                vo.add("stockType", slot.get("stockType"));
                vo.addProperty("stock", Math.max(0, num(slot, "stock") - sold(s, relationId)));
                vo.add("limitType", slot.get("limitType"));
                vo.add("limitNum", slot.get("limitNum"));
                vo.addProperty("buyedCount", userId < 0 ? 0 : bought(s, userId, num(deal, "id"), relationId));
                vo.addProperty("between", i > 0 || now.isBefore(LocalTime.parse(str(slot, "endTime"))));
                slots.add(vo);
            }
            JsonObject day = new JsonObject();
            day.addProperty("weekDay", weekDay);
            day.addProperty("weedDayRemark", DayOfWeek.of(weekDay).getDisplayName(java.time.format.TextStyle.SHORT, Locale.ENGLISH));
            day.addProperty("dateStr", date.toString().substring(5));
            day.add("timeRelVOS", slots);
            days.add(day);
        }
        return days;
    }

    static long userIdOrNone(Request r, Store s) {
        try {
            return num(AccountRoutes.user(r, s), "userId");
        } catch (BackendServer.ApiError e) {
            return -1;
        }
    }

    static JsonElement dealDetail(Request r, Store s) throws BackendServer.ApiError {
        JsonObject d = deal(s, r.getLong("groupBuyId", -1));
        JsonObject store = store(s, num(d, "storeId"));
        long userId = userIdOrNone(r, s);
        JsonObject groupBuy = new JsonObject();
        for (String f : new String[]{"id", "storeId", "groupBuyName", "groupByBrief", "guaranteeService", "stockType",
                "stock", "status", "originalPrice", "price", "perBuyLimitType", "perBuyLimit", "effectiveDays", "imgTextDetail",
                "useDate", "orderMessage", "ruleTip", "cozyTip", "serveType", "payType"}) {
            groupBuy.add(f, d.get(f));
        }
        groupBuy.addProperty("effectiveDateType", 1);
        JsonArray images = new JsonArray();
        int n = 0;
        for (JsonElement e : d.getAsJsonArray("images")) {
            JsonObject image = new JsonObject();
            image.addProperty("id", ++n);
            image.addProperty("goodBuyId", num(d, "id"));
            image.add("imageUrl", e);
            images.add(image);
        }
        JsonArray detail = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("detail")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.addProperty("groupById", num(d, "id"));
            item.addProperty("status", 1);
            detail.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("groupBuy", groupBuy);
        out.add("detail", detail);
        out.add("images", images);
        out.addProperty("storeName", str(store, "name"));
        out.addProperty("latitude", str(store, "latitude"));
        out.addProperty("longitude", str(store, "longitude"));
        out.addProperty("refundRule", str(d, "refundRule"));
        out.addProperty("userBuyedCount", userId < 0 ? 0 : bought(s, userId, num(d, "id"), -1));
        out.addProperty("hxId", str(store, "merchantHuangXinId"));
        LocalDate today = LocalDate.now(ZONE);
        out.addProperty("effectiveStartTime", today.toString());
        out.addProperty("effectiveEndTime", today.plusDays(num(d, "effectiveDays")).toString());
        out.addProperty("type", num(d, "type"));
        out.addProperty("storeStatus", num(store, "status"));
        out.addProperty("onBussiness", isOpen(store));
        if (d.has("slots")) {
            out.add("reserveTimesDtos", reserveTimes(s, d, userId));
        }
        return out;
    }

    /**
     * Stores whose name holds the keyword (with all their deals) or that have deals whose name
     * holds it (with those deals), nearest first, paged.
     */
    static JsonElement search(Request r, Store s) {
        String keyword = r.get("keyword", "").trim();
        List<JsonObject> stores = new ArrayList<>();
        s.list("gbStores").forEach(e -> stores.add(e.getAsJsonObject()));
        stores.sort(Comparator.comparingDouble(st -> distance(r, st)));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject store : stores) {
            boolean storeMatches = matches(str(store, "name"), keyword);
            JsonArray buy = new JsonArray();
            JsonArray book = new JsonArray();
            for (JsonObject d : dealsOf(s, num(store, "id"))) {
                if (storeMatches || matches(str(d, "groupBuyName"), keyword)) {
                    (num(d, "type") == 1 ? buy : book).add(dealBrief(d));
                }
            }
            if (!storeMatches && buy.size() + book.size() == 0) {
                continue;
            }
            JsonObject item = new JsonObject();
            for (String f : new String[]{"id", "name", "iconUrl", "stars", "averageConsumption", "intro", "latitude", "longitude"}) {
                item.add(f, store.get(f));
            }
            item.add("groupBuys", buy);
            item.add("purcharses", book);
            items.add(item);
        }
        return page(items, r, 10);
    }

    static JsonElement searchInStore(Request r, Store s) {
        String keyword = r.get("groupBuyName", "").trim();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject d : dealsOf(s, r.getLong("storeId", -1))) {
            if (!matches(str(d, "groupBuyName"), keyword)) {
                continue;
            }
            JsonObject item = new JsonObject();
            for (String f : new String[]{"id", "storeId", "groupBuyName", "groupByBrief", "stockType", "orderMessage", "stock",
                    "status", "originalPrice", "price", "perBuyLimitType", "useDate", "perBuyLimit", "guaranteeService",
                    "effectiveDays", "ruleTip", "cozyTip", "imgTextDetail", "type"}) {
                item.add(f, d.get(f));
            }
            item.addProperty("primaryImage", firstImage(d));
            items.add(item);
        }
        return page(items, r, 10);
    }

    // ------------------------------------------------------------------ orders

    static void checkLimits(Store s, JsonObject deal, JsonObject slot, long relationId, long userId, int num)
            throws BackendServer.ApiError {
        if (num(deal, "perBuyLimitType") == 1 && bought(s, userId, num(deal, "id"), -1) + num > num(deal, "perBuyLimit")) {
            throw new BackendServer.ApiError(LIMIT_REACHED, "You can buy at most " + num(deal, "perBuyLimit") + " of this deal");
        }
        if (num(deal, "stockType") == 2 && num(deal, "stock") < num) {
            throw new BackendServer.ApiError(LIMIT_REACHED, "Only " + num(deal, "stock") + " left");
        }
        if (slot != null) {
            if (num(slot, "stockType") == 2 && num(slot, "stock") - sold(s, relationId) < num) {
                throw new BackendServer.ApiError(LIMIT_REACHED, "This time slot is fully booked");
            }
            if (num(slot, "limitType") == 2 && bought(s, userId, num(deal, "id"), relationId) + num > num(slot, "limitNum")) {
                throw new BackendServer.ApiError(LIMIT_REACHED, "You can book at most " + num(slot, "limitNum") + " in this time slot");
            }
        }
    }

    /** Checks the deal (and the slot of a booking) for one more and holds an order number. */
    static JsonElement confirm(Request r, Store s) throws BackendServer.ApiError {
        JsonObject user = AccountRoutes.user(r, s);
        JsonObject d = deal(s, r.getLong("groupBuyId", -1));
        long relationId = r.getLong("purchaseBuyWeekTimeRelationId", -1);
        JsonObject slot = null;
        if (num(d, "type") == 2) {
            slot = slot(d, relationId);
            if (slot == null) {
                throw new BackendServer.ApiError(BAD_REQUEST, "please pick a time slot");
            }
        }
        String payType = r.get("payType", "");
        if (payType.isEmpty() || !str(d, "payType").contains(payType)) {
            throw new BackendServer.ApiError(BAD_REQUEST, "this deal can't be paid that way");
        }
        checkLimits(s, d, slot, relationId, num(user, "userId"), 1);
        String orderSn = "GB" + s.newId();
        JsonObject held = new JsonObject();
        held.addProperty("orderSn", orderSn);
        held.addProperty("userId", num(user, "userId"));
        held.addProperty("groupBuyId", num(d, "id"));
        held.addProperty("relationId", relationId);
        s.list("gbConfirms").add(held);
        JsonObject out = new JsonObject();
        out.addProperty("orderSn", orderSn);
        out.addProperty("groupBuyId", num(d, "id"));
        out.addProperty("num", 1);
        out.addProperty("payMethod", 1);
        out.addProperty("payName", payType.equals("3") ? "WeChat" : "Offline");
        out.addProperty("phoneNum", str(user, "areaCode") + str(user, "phoneNum"));
        out.addProperty("orderMessage", str(d, "orderMessage"));
        out.addProperty("ruleTip", str(d, "ruleTip"));
        out.addProperty("refundRule", str(d, "refundRule"));
        out.addProperty("price", slot != null ? dbl(slot, "price") : dbl(d, "price"));
        out.addProperty("serveType", num(d, "serveType"));
        out.addProperty("purchaseDate", LocalDate.now(ZONE).toString());
        out.addProperty("submitOrderConfirmInfo", payType.equals("4")
                ? "Pay at " + str(store(s, num(d, "storeId")), "name") + " when you use the code" : "");
        return out;
    }

    /**
     * The pay parameters are made up from the order in this stub: prepayid is the orderSn with a
     * prefix, partnerid is a fixed value and sign is a Java string hash of orderSn and orderNum.
     * With WeChat Pay, the prepay id comes from its order API and sign is a signature computed
     * with the merchant's key.
     */
    static JsonObject payInfo(JsonObject order) {
        JsonObject info = new JsonObject();
        info.addProperty("partnerid", "1900000109");
        info.addProperty("prepayid", "wx" + str(order, "orderSn"));
        info.addProperty("noncestr", Long.toHexString(num(order, "id") * 2654435761L));
        info.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        info.addProperty("sign", Integer.toHexString((str(order, "orderSn") + num(order, "orderNum")).hashCode()).toUpperCase(Locale.ROOT));
        return info;
    }

    /** Codes of an order: one per unit, unused. */
    static void issueCodes(Store s, JsonObject order) {
        JsonArray codes = new JsonArray();
        for (int i = 0; i < num(order, "orderNum"); i++) {
            JsonObject c = new JsonObject();
            long id = s.newId();
            c.addProperty("id", id);
            c.addProperty("couponCode", String.format("%012d", (num(order, "id") * 1000 + i + 1) * 7919 % 1000000000000L));
            c.addProperty("couponCodeStatus", 10);
            c.addProperty("couponCodeStatusDetail", "Unused");
            c.addProperty("price", dbl(order, "unitPrice"));
            codes.add(c);
        }
        order.add("orderDetails", codes);
    }

    static JsonElement create(Request r, Store s) throws BackendServer.ApiError {
        JsonObject user = AccountRoutes.user(r, s);
        String orderSn = r.get("orderSn", "");
        JsonObject held = s.find("gbConfirms", "orderSn", orderSn);
        if (held == null || num(held, "userId") != num(user, "userId")) {
            throw new BackendServer.ApiError(NOT_FOUND, "no such order");
        }
        if (s.find("gbOrders", "orderSn", orderSn) != null) {
            throw new BackendServer.ApiError(BAD_REQUEST, "this order was already placed");
        }
        JsonObject d = deal(s, num(held, "groupBuyId"));
        long relationId = num(held, "relationId");
        JsonObject slot = num(d, "type") == 2 ? slot(d, relationId) : null;
        int n = (int) r.getLong("num", 0);
        if (n < 1 || n > MAX_PER_ORDER) {
            throw new BackendServer.ApiError(BAD_REQUEST, "quantity must be 1 to " + MAX_PER_ORDER);
        }
        String payType = r.get("payType", "");
        if (!payType.equals("3") && !payType.equals("4") || !str(d, "payType").contains(payType)) {
            throw new BackendServer.ApiError(BAD_REQUEST, "this deal can't be paid that way");
        }
        long addressId = r.getLong("addressId", 0);
        String phone = r.get("userReservePhoneNum", "");
        if (num(d, "serveType") == 2 ? addressId <= 0 : phone.isEmpty()) {
            throw new BackendServer.ApiError(BAD_REQUEST, num(d, "serveType") == 2 ? "please pick an address" : "please enter a phone number");
        }
        checkLimits(s, d, slot, relationId, num(user, "userId"), n);
        if (num(d, "stockType") == 2) {
            d.addProperty("stock", num(d, "stock") - n);
        }
        if (slot != null) {
            s.object("gbSlotSold").addProperty(String.valueOf(relationId), sold(s, relationId) + n);
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", s.newId());
        order.addProperty("orderSn", orderSn);
        order.addProperty("userId", num(user, "userId"));
        order.addProperty("groupBuyId", num(d, "id"));
        order.addProperty("relationId", relationId);
        order.addProperty("orderNum", n);
        order.addProperty("unitPrice", slot != null ? dbl(slot, "price") : dbl(d, "price"));
        order.addProperty("payType", Integer.parseInt(payType));
        order.addProperty("addressId", addressId);
        order.addProperty("userReservePhoneNum", phone);
        order.addProperty("createOrderTime", System.currentTimeMillis());
        order.add("orderDetails", new JsonArray());
        if (payType.equals("4")) {
            order.addProperty("orderStatus", 20);
            order.addProperty("payTime", System.currentTimeMillis());
            issueCodes(s, order);
        } else {
            order.addProperty("orderStatus", 1);
        }
        s.list("gbOrders").add(order);
        JsonObject out = new JsonObject();
        out.addProperty("orderId", num(order, "id"));
        out.addProperty("orderSn", orderSn);
        out.addProperty("payInfo", payType.equals("3") ? payInfo(order).toString() : null);
        return out;
    }

    static JsonObject order(Request r, Store s, JsonObject user, String field, String value) throws BackendServer.ApiError {
        JsonObject o = s.find("gbOrders", field, value);
        if (o == null || num(o, "userId") != num(user, "userId")) {
            throw new BackendServer.ApiError(NOT_FOUND, "no such order");
        }
        return o;
    }

    static JsonElement toPay(Request r, Store s) throws BackendServer.ApiError {
        JsonObject o = order(r, s, AccountRoutes.user(r, s), "id", r.get("orderId", ""));
        if (num(o, "orderStatus") != 1) {
            throw new BackendServer.ApiError(BAD_REQUEST, "this order is not waiting for payment");
        }
        JsonObject out = new JsonObject();
        out.addProperty("orderId", num(o, "id"));
        out.addProperty("orderSn", str(o, "orderSn"));
        out.addProperty("payInfo", payInfo(o).toString());
        return out;
    }

    /** The order's refund state: 70 while a code is being refunded, 90 once all paid codes are. */
    static int refundStatus(JsonObject o) {
        boolean any = false;
        boolean all = true;
        for (JsonElement e : o.getAsJsonArray("orderDetails")) {
            long st = num(e.getAsJsonObject(), "couponCodeStatus");
            any |= st == 70;
            all &= st == 90;
        }
        return any ? 70 : all && o.getAsJsonArray("orderDetails").size() > 0 ? 90 : 0;
    }

    static JsonElement orderDetail(Request r, Store s) throws BackendServer.ApiError {
        JsonObject o = order(r, s, AccountRoutes.user(r, s), "id", r.get("orderId", ""));
        JsonObject d = s.find("gbDeals", "id", str(o, "groupBuyId"));
        JsonObject store = store(s, num(d, "storeId"));
        JsonObject out = new JsonObject();
        for (String f : new String[]{"orderSn", "orderStatus", "payType", "createOrderTime", "payTime", "userReservePhoneNum"}) {
            out.add(f, o.get(f));
        }
        double total = dbl(o, "unitPrice") * num(o, "orderNum");
        double original = dbl(d, "originalPrice") * num(o, "orderNum");
        out.addProperty("orderNum", num(o, "orderNum"));
        out.addProperty("refundStatus", refundStatus(o));
        out.addProperty("cancelType", num(o, "cancelType"));
        out.addProperty("userCancel", num(o, "cancelType") == 1);
        out.addProperty("payAmount", total);
        out.addProperty("payAmountRMB", String.format(Locale.ROOT, "%.2f", total * 1.96));
        out.addProperty("originalPayAmount", original);
        out.addProperty("groupBuyDiscount", original - total);
        out.addProperty("goodsPrice", dbl(o, "unitPrice"));
        out.addProperty("currencyName", "AED");
        out.addProperty("goodsImage", firstImage(d));
        out.addProperty("goodsName", str(d, "groupBuyName"));
        out.addProperty("groupByBrief", str(d, "groupByBrief"));
        out.addProperty("groupBuyId", str(d, "id"));
        long created = num(o, "createOrderTime");
        out.addProperty("effectiveStartDate", created);
        out.addProperty("effectiveEndDate", created + num(d, "effectiveDays") * 86400000L);
        out.addProperty("useDate", str(d, "useDate"));
        out.addProperty("purchaseDate", java.time.Instant.ofEpochMilli(created).atZone(ZONE).toLocalDate().toString());
        out.addProperty("orderMessage", str(d, "orderMessage"));
        out.addProperty("ruleTip", str(d, "ruleTip"));
        out.addProperty("cozyTip", str(d, "cozyTip"));
        out.addProperty("serveType", num(d, "serveType"));
        out.addProperty("guaranteeService", str(d, "guaranteeService"));
        out.addProperty("storeId", str(store, "id"));
        out.addProperty("storeName", str(store, "name"));
        out.addProperty("storeStatus", num(store, "status"));
        out.addProperty("onBussiness", isOpen(store));
        out.add("latitude", store.get("latitude"));
        out.add("longitude", store.get("longitude"));
        out.addProperty("storeDetailPhone", str(store, "storeDetailPhone"));
        out.addProperty("merchantCountryNo", str(store, "countryNo"));
        out.addProperty("merchantPhone1", str(store, "phoneNum1"));
        out.addProperty("merchantHxId", str(store, "merchantHuangXinId"));
        JsonObject user = AccountRoutes.user(r, s);
        out.addProperty("countryNo", str(user, "countryNo"));
        out.addProperty("userPhone", str(user, "areaCode") + str(user, "phoneNum"));
        int today = LocalDate.now(ZONE).getDayOfWeek().getValue();
        for (JsonElement e : store.getAsJsonArray("times")) {
            if (num(e.getAsJsonObject(), "weekDay") == today) {
                out.add("times", e);
            }
        }
        out.add("orderDetails", o.get("orderDetails"));
        JsonArray lines = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("detail")) {
            JsonObject line = new JsonObject();
            line.add("name", e.getAsJsonObject().get("name"));
            line.add("num", e.getAsJsonObject().get("num"));
            line.add("originalPrice", e.getAsJsonObject().get("originalPrice"));
            lines.add(line);
        }
        out.add("groupBuyDetailAppVOS", lines);
        return out;
    }

    static JsonElement couponCodes(Request r, Store s) throws BackendServer.ApiError {
        JsonObject o = order(r, s, AccountRoutes.user(r, s), "id", r.get("orderId", ""));
        JsonArray out = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("orderDetails")) {
            JsonObject c = new JsonObject();
            c.add("couponCode", e.getAsJsonObject().get("couponCode"));
            c.add("couponCodeStatus", e.getAsJsonObject().get("couponCodeStatus"));
            out.add(c);
        }
        return out;
    }

    /** A QR code of the text as a base64 PNG. */
    static String qrPng(String text) throws BackendServer.ApiError {
        if (text == null || text.isEmpty()) {
            throw new BackendServer.ApiError(BAD_REQUEST, "nothing to encode");
        }
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return "data:image/png;base64," + Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (WriterException | IOException e) {
            throw new BackendServer.ApiError(500, "can't draw the QR code");
        }
    }

    static JsonObject qr(String content) throws BackendServer.ApiError {
        JsonObject out = new JsonObject();
        out.addProperty("content", qrPng(content));
        return out;
    }

    static JsonElement qrCode(Request r, Store s) throws BackendServer.ApiError {
        AccountRoutes.user(r, s);
        JsonArray out = new JsonArray();
        out.add(qr(r.get("content")));
        return out;
    }

    static JsonElement qrCodes(Request r, Store s) throws BackendServer.ApiError {
        AccountRoutes.user(r, s);
        JsonArray out = new JsonArray();
        JsonElement contents = r.body().get("contents");
        if (contents != null && contents.isJsonArray()) {
            for (JsonElement e : contents.getAsJsonArray()) {
                out.add(qr(str(e.getAsJsonObject(), "content")));
            }
        }
        return out;
    }

    static JsonElement payComplete(Request r, Store s) throws BackendServer.ApiError {
        JsonObject o = order(r, s, AccountRoutes.user(r, s), "orderSn", r.get("orderSn", ""));
        JsonObject d = s.find("gbDeals", "id", str(o, "groupBuyId"));
        JsonObject store = store(s, num(d, "storeId"));
        JsonObject out = new JsonObject();
        out.addProperty("groupBuyOrderId", num(o, "id"));
        out.addProperty("groupBuyName", str(d, "groupBuyName"));
        out.addProperty("storeHuangXinId", str(store, "merchantHuangXinId"));
        out.addProperty("storePhoneNum", str(store, "phoneNum1"));
        out.addProperty("storeDetailPhone", str(store, "storeDetailPhone"));
        JsonArray lines = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("detail")) {
            JsonObject line = new JsonObject();
            line.add("name", e.getAsJsonObject().get("name"));
            line.addProperty("num", num(e.getAsJsonObject(), "num") * num(o, "orderNum"));
            lines.add(line);
        }
        out.add("groupBuyPayCompleteGroupBuyOrderDetailInfoList", lines);
        return out;
    }

    /** Cancels an order and gives its stock and slot back. */
    static void cancelOrder(Store s, JsonObject o, int cancelType) {
        JsonObject d = s.find("gbDeals", "id", str(o, "groupBuyId"));
        int n = (int) num(o, "orderNum");
        if (d != null && num(d, "stockType") == 2) {
            d.addProperty("stock", num(d, "stock") + n);
        }
        long relationId = num(o, "relationId");
        if (relationId > 0) {
            s.object("gbSlotSold").addProperty(String.valueOf(relationId), Math.max(0, sold(s, relationId) - n));
        }
        o.addProperty("orderStatus", 30);
        o.addProperty("cancelType", cancelType);
    }

    static JsonElement notPayCancel(Request r, Store s) throws BackendServer.ApiError {
        JsonObject o = order(r, s, AccountRoutes.user(r, s), "orderSn", r.get("orderSn", ""));
        if (num(o, "orderStatus") != 1) {
            throw new BackendServer.ApiError(BAD_REQUEST, "only an unpaid order can be cancelled");
        }
        cancelOrder(s, o, 1);
        return new JsonPrimitive(1);
    }

    static JsonElement userCancel(Request r, Store s) throws BackendServer.ApiError {
        JsonObject o = order(r, s, AccountRoutes.user(r, s), "id", r.get("orderId", ""));
        long st = num(o, "orderStatus");
        if (st != 1 && st != 10) {
            throw new BackendServer.ApiError(BAD_REQUEST, "this order can't be cancelled");
        }
        cancelOrder(s, o, 1);
        return new JsonPrimitive(1);
    }

    /** Takes the user's order off the orders list (it stays in the data, marked deleted). */
    static JsonElement delete(Request r, Store s) throws BackendServer.ApiError {
        JsonObject o = order(r, s, AccountRoutes.user(r, s), "id", r.get("orderId", ""));
        o.addProperty("deleted", true);
        return JsonNull.INSTANCE;
    }

    /** The user's order holding a code (by the code row's id) and that row. */
    static JsonObject[] code(Store s, JsonObject user, long codeId) throws BackendServer.ApiError {
        for (JsonElement e : s.list("gbOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (num(o, "userId") != num(user, "userId")) {
                continue;
            }
            for (JsonElement c : o.getAsJsonArray("orderDetails")) {
                if (num(c.getAsJsonObject(), "id") == codeId) {
                    return new JsonObject[]{o, c.getAsJsonObject()};
                }
            }
        }
        throw new BackendServer.ApiError(NOT_FOUND, "no such code");
    }

    /** Offline-paid codes cancelled by the user: they go back to the stock at once. */
    static JsonElement cancelCodes(Request r, Store s) throws BackendServer.ApiError {
        JsonObject user = AccountRoutes.user(r, s);
        List<JsonObject[]> codes = new ArrayList<>();
        for (String pair : r.query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals("orderDetailIds")) {
                for (String id : decode(pair.substring(eq + 1)).split(",")) {
                    JsonObject[] found = code(s, user, Long.parseLong(id.trim()));
                    if (num(found[0], "payType") != 4 || num(found[1], "couponCodeStatus") != 10) {
                        throw new BackendServer.ApiError(BAD_REQUEST, "code " + str(found[1], "couponCode") + " can't be cancelled");
                    }
                    codes.add(found);
                }
            }
        }
        if (codes.isEmpty()) {
            throw new BackendServer.ApiError(BAD_REQUEST, "no codes picked");
        }
        for (JsonObject[] c : codes) {
            c[1].addProperty("couponCodeStatus", 30);
            c[1].addProperty("couponCodeStatusDetail", "Cancelled");
            JsonObject d = s.find("gbDeals", "id", str(c[0], "groupBuyId"));
            if (d != null && num(d, "stockType") == 2) {
                d.addProperty("stock", num(d, "stock") + 1);
            }
            long relationId = num(c[0], "relationId");
            if (relationId > 0) {
                s.object("gbSlotSold").addProperty(String.valueOf(relationId), Math.max(0, sold(s, relationId) - 1));
            }
        }
        for (JsonObject[] c : codes) {
            boolean allCancelled = true;
            for (JsonElement e : c[0].getAsJsonArray("orderDetails")) {
                allCancelled &= num(e.getAsJsonObject(), "couponCodeStatus") == 30;
            }
            if (allCancelled) {
                c[0].addProperty("orderStatus", 30);
                c[0].addProperty("cancelType", 3);
            }
        }
        return new JsonPrimitive(1);
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Applies for the refund of unused (or earlier refused) codes of paid orders. */
    static JsonElement refund(Request r, Store s) throws BackendServer.ApiError {
        JsonObject user = AccountRoutes.user(r, s);
        JsonElement ids = r.body().get("ids");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            throw new BackendServer.ApiError(BAD_REQUEST, "no codes picked");
        }
        List<JsonObject[]> codes = new ArrayList<>();
        for (JsonElement id : ids.getAsJsonArray()) {
            JsonObject[] found = code(s, user, id.getAsLong());
            long st = num(found[1], "couponCodeStatus");
            if (num(found[0], "orderStatus") != 20 || st != 10 && st != 60 && st != 80) {
                throw new BackendServer.ApiError(BAD_REQUEST, "code " + str(found[1], "couponCode") + " can't be refunded");
            }
            codes.add(found);
        }
        long now = System.currentTimeMillis();
        for (JsonObject[] c : codes) {
            c[1].addProperty("couponCodeStatus", 70);
            c[1].addProperty("couponCodeStatusDetail", "Refund applied for");
            JsonObject refund = new JsonObject();
            refund.addProperty("status", 1);
            refund.addProperty("cancelType", num(c[0], "payType") == 4 ? 3 : 2);
            refund.addProperty("refundSubmitTime", now);
            refund.addProperty("refundSendTime", 0);
            refund.addProperty("refundMerchantDealTime", 0);
            refund.addProperty("refundResultTime", 0);
            refund.addProperty("price", dbl(c[1], "price"));
            refund.addProperty("refundAmountRMB", dbl(c[1], "price") * 1.96);
            c[1].add("refund", refund);
        }
        return new JsonPrimitive(1);
    }

    static JsonElement refundDetail(Request r, Store s) throws BackendServer.ApiError {
        JsonObject[] found = code(s, AccountRoutes.user(r, s), r.getLong("id", -1));
        if (!found[1].has("refund")) {
            throw new BackendServer.ApiError(NOT_FOUND, "no refund for this code");
        }
        return found[1].get("refund");
    }

    /** The refund of a whole order: the latest code refund, for the sum of the refunded codes. */
    static JsonElement orderRefundDetail(Request r, Store s) throws BackendServer.ApiError {
        JsonObject o = order(r, s, AccountRoutes.user(r, s), "id", r.get("orderId", ""));
        JsonObject out = null;
        double price = 0;
        for (JsonElement e : o.getAsJsonArray("orderDetails")) {
            JsonObject c = e.getAsJsonObject();
            if (c.has("refund")) {
                JsonObject refund = c.getAsJsonObject("refund");
                price += dbl(refund, "price");
                if (out == null || num(refund, "refundSubmitTime") >= num(out, "refundSubmitTime")) {
                    out = refund.deepCopy();
                }
            }
        }
        if (out == null) {
            throw new BackendServer.ApiError(NOT_FOUND, "no refund for this order");
        }
        out.addProperty("price", price);
        out.addProperty("refundAmountRMB", price * 1.96);
        return out;
    }

    /** True when the logged-in user holds a group-buy code row with this id. */
    static boolean ownsCode(Request r, Store s, long codeId) throws BackendServer.ApiError {
        try {
            code(s, AccountRoutes.user(r, s), codeId);
            return true;
        } catch (BackendServer.ApiError e) {
            if (e.code == NOT_FOUND) {
                return false;
            }
            throw e;
        }
    }

    /**
     * Withdraws the refund of a code (GET /api/group/buy/order/refund/cancel?orderDetailId, shared
     * with takeaway orders through OrderRoutes): a refund applied for or refused; the code is unused
     * again.
     */
    static JsonElement cancelRefund(Request r, Store s, long codeId) throws BackendServer.ApiError {
        JsonObject[] found = code(s, AccountRoutes.user(r, s), codeId);
        long st = num(found[1], "couponCodeStatus");
        if (!found[1].has("refund") || st != 70 && st != 80) {
            throw new BackendServer.ApiError(BAD_REQUEST, "there is no open refund to cancel");
        }
        found[1].remove("refund");
        found[1].addProperty("couponCodeStatus", 10);
        found[1].addProperty("couponCodeStatusDetail", "Unused");
        return new JsonPrimitive(1);
    }

    static String statusDetail(long orderStatus) {
        switch ((int) orderStatus) {
            case 1:
                return "Waiting for payment";
            case 10:
                return "Waiting for the store to confirm";
            case 20:
                return "To be used";
            case 30:
                return "Cancelled";
            default:
                return "";
        }
    }

    /**
     * The user's group-buy orders as rows of the orders list (the app's Order bean, type 2), of one
     * order status or all; OrderRoutes merges them into /api/consumer/order/list.
     */
    static List<JsonObject> listItems(Store s, long userId, String status) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : s.list("gbOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (num(o, "userId") != userId || o.has("deleted")
                    || status != null && !status.isEmpty() && !status.equals(str(o, "orderStatus"))) {
                continue;
            }
            JsonObject d = s.find("gbDeals", "id", str(o, "groupBuyId"));
            JsonObject store = s.find("gbStores", "id", str(d, "storeId"));
            long created = num(o, "createOrderTime");
            JsonObject item = new JsonObject();
            item.addProperty("id", num(o, "id"));
            item.addProperty("type", 2);
            item.addProperty("status", num(o, "orderStatus"));
            item.addProperty("statusDetail", statusDetail(num(o, "orderStatus")));
            item.addProperty("storeId", num(store, "id"));
            item.addProperty("storeName", str(store, "name"));
            item.addProperty("storePic", str(store, "iconUrl"));
            item.addProperty("currencyName", "AED");
            item.addProperty("payAmount", dbl(o, "unitPrice") * num(o, "orderNum"));
            item.addProperty("num", num(o, "orderNum"));
            item.addProperty("groupBuyType", num(d, "type"));
            item.addProperty("groupBuyName", str(d, "groupBuyName"));
            item.addProperty("groupBuyPic", firstImage(d));
            item.addProperty("effectiveStartDate", created);
            item.addProperty("effectiveEndDate", created + num(d, "effectiveDays") * 86400000L);
            item.addProperty("purchaseDate", java.time.Instant.ofEpochMilli(created).atZone(ZONE).toLocalDate().toString());
            item.addProperty("createTime", created);
            items.add(item);
        }
        return items;
    }
}
