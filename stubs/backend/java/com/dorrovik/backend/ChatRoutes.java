package com.dorrovik.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The chat module's calls (com.hyphenate.easeui.http.HttpService): platform / order messages, quick
 * phrases, the orders a user can send into a chat and the customer-service contacts.
 * <p>
 * Data (chat.json): "chatMessages" holds one object per platform message: msgId, userId, msgType,
 * msgDetail (title), msgContent, status (1 once read), jumpType (1 order, 2/3 review), jumpContent
 * (the order or comment id) and "minutesAgo", fixed to createTime the first time it is read.
 * Messages of type 31/32 (order cancelled / refunded) are counted apart as cancelAndBackMsgNumCount.
 * "chatSentences" are the default quick phrases per languageType (0 Chinese, 1 English);
 * "chatUserSentences" keeps the phrases users add (userId, content), shown in every language.
 * "customerService" lists the contacts (phoneNum, wechat). The orders come from "orders"
 * (OrderRoutes); a chat with a store or rider offers the orders with that peer, the customer
 * service ("kefu") all of them.
 */
final class ChatRoutes {
    static final int BAD_REQUEST = 400;
    static final String KEFU = "kefu";

    private ChatRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/chat/msg/list", ChatRoutes::messages);
        server.route("POST", "/chat/msg/read", ChatRoutes::read);
        server.route("POST", "/chat/msg/update/all/read", ChatRoutes::readAll);
        server.route("GET", "/chat/common/sentence", ChatRoutes::sentences);
        server.route("POST", "/chat/common/sentence/add", ChatRoutes::addSentence);
        server.route("POST", "/common/order/chatOrderList", ChatRoutes::orders);
        server.route("GET", "/common/codeArea/customerInfo", ChatRoutes::customerInfo);
    }

    static long userId(Request r, Store s) throws BackendServer.ApiError {
        return AccountRoutes.user(r, s).get("userId").getAsLong();
    }

    /** The user's messages, newest first, with their creation times fixed. */
    static List<JsonObject> messagesOf(Store s, long userId) {
        long now = System.currentTimeMillis();
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : s.list("chatMessages")) {
            JsonObject m = e.getAsJsonObject();
            if (OrderRoutes.num(m, "userId", -1) != userId) {
                continue;
            }
            if (!m.has("createTime")) {
                m.addProperty("createTime", now - OrderRoutes.num(m, "minutesAgo", 0) * 60000L);
            }
            result.add(m);
        }
        result.sort((a, b) -> Long.compare(OrderRoutes.num(b, "createTime", 0), OrderRoutes.num(a, "createTime", 0)));
        return result;
    }

    static boolean unread(JsonObject m) {
        return OrderRoutes.num(m, "status", 0) != 1;
    }

    static boolean cancelOrBack(JsonObject m) {
        long type = OrderRoutes.num(m, "msgType", 0);
        return type == 31 || type == 32;
    }

    static JsonElement messages(Request r, Store s) throws BackendServer.ApiError {
        List<JsonObject> all = messagesOf(s, userId(r, s));
        int pageNum = (int) Math.max(1, r.getLong("pageNum", 1));
        int pageSize = (int) Math.max(1, r.getLong("pageSize", 20));
        int notRead = 0;
        int cancelAndBack = 0;
        for (JsonObject m : all) {
            if (unread(m)) {
                notRead++;
                if (cancelOrBack(m)) {
                    cancelAndBack++;
                }
            }
        }
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(all.size(), pageNum * pageSize); i++) {
            JsonObject m = all.get(i);
            JsonObject item = new JsonObject();
            for (String f : new String[]{"msgId", "msgType", "msgDetail", "msgContent", "createTime", "status",
                    "jumpType", "jumpContent"}) {
                if (m.has(f)) {
                    item.add(f, m.get(f));
                }
            }
            page.add(item);
        }
        JsonObject out = new JsonObject();
        out.addProperty("notReadCount", notRead);
        out.addProperty("cancelAndBackMsgNumCount", cancelAndBack);
        out.add("msgList", page);
        return out;
    }

    /** Marks the listed messages (comma separated msgIds) of the user read. */
    static JsonElement read(Request r, Store s) throws BackendServer.ApiError {
        long userId = userId(r, s);
        String ids = r.get("msgIds", "");
        Set<String> wanted = new HashSet<>();
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                wanted.add(id.trim());
            }
        }
        if (wanted.isEmpty()) {
            throw new BackendServer.ApiError(BAD_REQUEST, "msgIds is required");
        }
        int marked = 0;
        for (JsonObject m : messagesOf(s, userId)) {
            if (wanted.contains(m.get("msgId").getAsString())) {
                m.addProperty("status", 1);
                marked++;
            }
        }
        return new JsonPrimitive(marked);
    }

    static JsonElement readAll(Request r, Store s) throws BackendServer.ApiError {
        int marked = 0;
        for (JsonObject m : messagesOf(s, userId(r, s))) {
            if (unread(m)) {
                m.addProperty("status", 1);
                marked++;
            }
        }
        return new JsonPrimitive(marked);
    }

    /** Default phrases of the language, then the user's own. */
    static JsonElement sentences(Request r, Store s) throws BackendServer.ApiError {
        long userId = userId(r, s);
        long language = r.getLong("languageType", 1);
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("chatSentences")) {
            JsonObject p = e.getAsJsonObject();
            if (OrderRoutes.num(p, "languageType", 1) == language) {
                out.add(p.get("content").getAsString());
            }
        }
        for (JsonElement e : s.list("chatUserSentences")) {
            JsonObject p = e.getAsJsonObject();
            if (OrderRoutes.num(p, "userId", -1) == userId) {
                out.add(p.get("content").getAsString());
            }
        }
        return out;
    }

    static JsonElement addSentence(Request r, Store s) throws BackendServer.ApiError {
        long userId = userId(r, s);
        String content = r.get("content", "").trim();
        if (content.isEmpty()) {
            throw new BackendServer.ApiError(BAD_REQUEST, "content is required");
        }
        JsonObject p = new JsonObject();
        p.addProperty("id", s.newId());
        p.addProperty("userId", userId);
        p.addProperty("content", content);
        s.list("chatUserSentences").add(p);
        return p.get("id");
    }

    /** The user's orders with the chat peer hxId (all of them for customer service), newest first. */
    static JsonElement orders(Request r, Store s) throws BackendServer.ApiError {
        long userId = userId(r, s);
        String peer = r.get("hxId", "");
        JsonArray list = new JsonArray();
        for (JsonObject o : OrderRoutes.ordersOf(s, userId)) {
            if (!peer.isEmpty() && !KEFU.equals(peer) && !peer.equals(OrderRoutes.str(o, "storeHuangXinId"))
                    && !peer.equals(riderPeer(o))) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.add("orderId", o.get("id"));
            item.add("orderSn", o.get("orderSn"));
            item.add("createTime", o.get("createTime"));
            JsonArray products = OrderRoutes.products(o);
            JsonObject first = products.size() > 0 ? products.get(0).getAsJsonObject() : new JsonObject();
            item.addProperty("productName", OrderRoutes.str(first, "productName"));
            item.addProperty("productImg", OrderRoutes.str(first, "productPic"));
            item.addProperty("orderStatusName", OrderRoutes.statusName((int) OrderRoutes.num(o, "status", 0)));
            item.addProperty("productNum", OrderRoutes.quantity(o));
            item.add("currencyName", o.get("currencyName"));
            item.add("payAmount", new JsonPrimitive(OrderRoutes.money(OrderRoutes.amounts(o)[4])));
            list.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("chatOrderInfoVoList", list);
        return out;
    }

    static String riderPeer(JsonObject o) {
        JsonElement rider = o.get("rider");
        return rider == null || !rider.isJsonObject() ? null : OrderRoutes.str(rider.getAsJsonObject(), "deliveryHuangXinId");
    }

    static JsonElement customerInfo(Request r, Store s) {
        JsonObject out = new JsonObject();
        out.add("customerList", s.list("customerService").deepCopy());
        return out;
    }
}
