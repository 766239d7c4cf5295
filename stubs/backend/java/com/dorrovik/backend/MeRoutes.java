package com.dorrovik.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.regex.Pattern;

/**
 * The Me tab's calls: profile updates of the logged-in user, its coupons ("userCoupons": status 0
 * unused, 1 used; usable while unused and not expired), its favourite goods and shops (the shared
 * "favorites" collection that ShopRoutes keeps, typeId 1 goods / 2 shops, each with its
 * "favoriteId" and the goods or shop as "targetId"), picture uploads ("uploads",
 * answered with their URLs), feedback ("feedbacks") and the user's language.
 */
final class MeRoutes {
    static final int BAD_REQUEST = 400;
    static final int EMAIL_TAKEN = 10010;
    static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    private MeRoutes() {
    }

    static void register(BackendServer server) {
        server.route("POST", "/api/consumer/user/update", MeRoutes::updateUser);
        server.route("GET", "/api/consumer/user/discount/enable", (r, s) -> coupons(r, s, true));
        server.route("GET", "/api/consumer/user/discount/disable", (r, s) -> coupons(r, s, false));
        server.route("GET", "/api/consumer/favorite/product/search", (r, s) -> favorites(r, s, 1));
        server.route("GET", "/api/consumer/favorite/store/search", (r, s) -> favorites(r, s, 2));
        server.route("POST", "/common/file/pic/botch-upload", MeRoutes::upload);
        server.route("POST", "/api/consumer/addLeaveMsg", MeRoutes::feedback);
        server.route("POST", "/common/user/language", MeRoutes::language);
    }

    /**
     * Changes the fields the body carries (name, eMail, birthday y-M-d, phoneNum, sex 1/2,
     * iconUrl), each checked, and answers the user.
     */
    static JsonElement updateUser(Request r, Store s) throws BackendServer.ApiError {
        JsonObject user = AccountRoutes.user(r, s);
        JsonObject body = r.body();
        if (body.size() == 0) {
            throw new BackendServer.ApiError(BAD_REQUEST, "nothing to update");
        }
        JsonObject changes = new JsonObject();
        for (String field : body.keySet()) {
            String value = r.get(field, "").trim();
            switch (field) {
                case "name":
                    if (value.isEmpty() || value.length() > 30) {
                        throw new BackendServer.ApiError(BAD_REQUEST, "nickname must be 1 to 30 characters");
                    }
                    changes.addProperty(field, value);
                    break;
                case "eMail":
                    if (!EMAIL.matcher(value).matches()) {
                        throw new BackendServer.ApiError(BAD_REQUEST, "wrong email format");
                    }
                    JsonObject holder = s.find("users", "eMail", value);
                    if (holder != null && holder != user) {
                        throw new BackendServer.ApiError(EMAIL_TAKEN, "this email belongs to another account");
                    }
                    changes.addProperty(field, value);
                    break;
                case "birthday":
                    changes.addProperty(field, birthday(value));
                    break;
                case "phoneNum":
                    if (!value.matches("[0-9]{5,15}")) {
                        throw new BackendServer.ApiError(BAD_REQUEST, "wrong phone number");
                    }
                    for (JsonElement e : s.list("users")) {
                        JsonObject other = e.getAsJsonObject();
                        if (other != user && value.equals(other.get("phoneNum").getAsString())
                                && other.get("countryNo").getAsString().equals(user.get("countryNo").getAsString())
                                && String.valueOf(other.get("areaCode")).equals(String.valueOf(user.get("areaCode")))) {
                            throw new BackendServer.ApiError(AccountRoutes.PHONE_TAKEN, "this phone number is already registered");
                        }
                    }
                    changes.addProperty(field, value);
                    break;
                case "sex":
                    if (!value.equals("1") && !value.equals("2")) {
                        throw new BackendServer.ApiError(BAD_REQUEST, "sex must be 1 or 2");
                    }
                    changes.addProperty(field, Integer.parseInt(value));
                    break;
                case "iconUrl":
                    if (value.isEmpty()) {
                        throw new BackendServer.ApiError(BAD_REQUEST, "iconUrl is empty");
                    }
                    changes.addProperty(field, value);
                    break;
                default:
                    throw new BackendServer.ApiError(BAD_REQUEST, "unknown field " + field);
            }
        }
        changes.entrySet().forEach(e -> user.add(e.getKey(), e.getValue()));
        return AccountRoutes.publicUser(s, user);
    }

    /**
     * A birthday as yyyy-MM-dd; it must be a real date not in the future.
     */
    static String birthday(String value) throws BackendServer.ApiError {
        SimpleDateFormat in = new SimpleDateFormat("y-M-d");
        in.setLenient(false);
        try {
            java.util.Date date = in.parse(value);
            if (date.getTime() > System.currentTimeMillis()) {
                throw new BackendServer.ApiError(BAD_REQUEST, "birthday is in the future");
            }
            return new SimpleDateFormat("yyyy-MM-dd").format(date);
        } catch (ParseException e) {
            throw new BackendServer.ApiError(BAD_REQUEST, "wrong birthday " + value);
        }
    }

    /**
     * The user's coupons: usable ones (unused and not expired) soonest expiry first, or the rest
     * (used or expired) latest expiry first.
     */
    static JsonElement coupons(Request r, Store s, boolean usable) throws BackendServer.ApiError {
        long userId = AccountRoutes.user(r, s).get("userId").getAsLong();
        long now = System.currentTimeMillis();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("userCoupons")) {
            JsonObject c = e.getAsJsonObject();
            boolean open = c.get("status").getAsInt() == 0 && c.get("expireTime").getAsLong() > now;
            if (c.get("userId").getAsLong() == userId && open == usable) {
                out.add(c);
            }
        }
        out.sort((a, b) -> usable
                ? Long.compare(a.get("expireTime").getAsLong(), b.get("expireTime").getAsLong())
                : Long.compare(b.get("expireTime").getAsLong(), a.get("expireTime").getAsLong()));
        JsonArray array = new JsonArray();
        out.forEach(array::add);
        return array;
    }

    /**
     * The user's favourites of a type, newest first, each the goods (a dish, else a self-store
     * goods) or shop with its favourite id; entries whose goods or shop is gone are left out.
     */
    static JsonElement favorites(Request r, Store s, int typeId) throws BackendServer.ApiError {
        long userId = AccountRoutes.user(r, s).get("userId").getAsLong();
        JsonArray out = new JsonArray();
        JsonArray all = s.list("favorites");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject f = all.get(i).getAsJsonObject();
            if (f.get("userId").getAsLong() != userId || f.get("typeId").getAsInt() != typeId) {
                continue;
            }
            String targetId = f.get("targetId").getAsString();
            JsonObject target = typeId == 1 ? s.find("dishes", "id", targetId) : s.find("shops", "id", targetId);
            if (target == null && typeId == 1) {
                target = s.find("selfStoreGoods", "id", targetId);
            }
            if (target == null) {
                continue;
            }
            JsonObject item = target.deepCopy();
            item.addProperty("favoriteId", f.get("favoriteId").getAsLong());
            if (f.has("createTime")) {
                item.add("createTime", f.get("createTime"));
            }
            if (typeId == 2 && target.has("delivers")) {
                for (JsonElement d : target.getAsJsonArray("delivers")) {
                    if (d.getAsJsonObject().get("isDefault").getAsInt() == 1) {
                        item.add("deliveryCost", d.getAsJsonObject().get("deliverCost"));
                    }
                }
            }
            out.add(item);
        }
        return out;
    }

    /**
     * Keeps the pictures of a multipart upload ("files" parts) and answers their URLs on this
     * server, in the order sent.
     */
    static JsonElement upload(Request r, Store s) throws BackendServer.ApiError {
        long userId = AccountRoutes.user(r, s).get("userId").getAsLong();
        String businessType = r.get("businessType", "");
        if (businessType.isEmpty()) {
            throw new BackendServer.ApiError(BAD_REQUEST, "businessType is required");
        }
        String type = r.header("content-type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            throw new BackendServer.ApiError(BAD_REQUEST, "multipart body expected");
        }
        String boundary = "--" + type.substring(at + "boundary=".length()).replace("\"", "").trim();
        // ISO-8859-1 keeps one char per byte, so the parts' bytes come back unchanged
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        JsonArray urls = new JsonArray();
        for (String part : body.split(Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            if (!head.contains("name=\"files\"")) {
                continue;
            }
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            if (content.isEmpty()) {
                throw new BackendServer.ApiError(BAD_REQUEST, "empty picture");
            }
            java.util.regex.Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            long id = s.newId();
            String url = "http://" + r.header("host") + "/files/" + id + "/" + (name.find() ? name.group(1) : id + ".jpg");
            JsonObject upload = new JsonObject();
            upload.addProperty("id", id);
            upload.addProperty("userId", userId);
            upload.addProperty("businessType", businessType);
            upload.addProperty("url", url);
            upload.addProperty("size", content.length());
            upload.addProperty("data", Base64.getEncoder().encodeToString(content.getBytes(StandardCharsets.ISO_8859_1)));
            s.list("uploads").add(upload);
            urls.add(url);
        }
        if (urls.size() == 0) {
            throw new BackendServer.ApiError(BAD_REQUEST, "no picture sent");
        }
        return urls;
    }

    /**
     * Keeps a feedback message with its pictures (comma separated URLs of earlier uploads).
     */
    static JsonElement feedback(Request r, Store s) throws BackendServer.ApiError {
        long userId = AccountRoutes.user(r, s).get("userId").getAsLong();
        String message = r.get("leaveMsg", "").trim();
        if (message.isEmpty()) {
            throw new BackendServer.ApiError(BAD_REQUEST, "feedback text is empty");
        }
        JsonArray pics = new JsonArray();
        for (String pic : r.get("pics", "").split(",")) {
            if (pic.trim().isEmpty()) {
                continue;
            }
            if (s.find("uploads", "url", pic.trim()) == null) {
                throw new BackendServer.ApiError(BAD_REQUEST, "unknown picture " + pic);
            }
            pics.add(pic.trim());
        }
        if (pics.size() > 4) {
            throw new BackendServer.ApiError(BAD_REQUEST, "at most 4 pictures");
        }
        JsonObject feedback = new JsonObject();
        feedback.addProperty("id", s.newId());
        feedback.addProperty("userId", userId);
        feedback.addProperty("leaveMsg", message);
        feedback.add("pics", pics);
        feedback.addProperty("createTime", System.currentTimeMillis());
        s.list("feedbacks").add(feedback);
        return new JsonPrimitive(feedback.get("id").getAsLong());
    }

    /**
     * Stores the user's language: "0" Chinese, "1" English, "3" Indonesian.
     */
    static JsonElement language(Request r, Store s) throws BackendServer.ApiError {
        JsonObject user = AccountRoutes.user(r, s);
        String language = r.get("language", "");
        if (!language.equals("0") && !language.equals("1") && !language.equals("3")) {
            throw new BackendServer.ApiError(BAD_REQUEST, "unknown language " + language);
        }
        user.addProperty("language", language);
        return null;
    }
}
