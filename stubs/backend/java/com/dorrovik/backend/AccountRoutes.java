package com.dorrovik.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Accounts: log in and the logged-in user, register, SMS codes, forgotten and changed passwords,
 * change of phone, cancelling an account and the push token report; and the area codes of the
 * phone pickers.
 * <p>
 * A user's number is kept as the app shows it: countryNo (the dial code picked first, "971"),
 * areaCode (the sub-area prefix picked second, "50", or "" where the country has none) and
 * phoneNum (the rest). The app names a number by countryNo plus areaCode + phoneNum; the full
 * form countryNo + areaCode + phoneNum alone is taken too. A login opens a session whose token the
 * app then sends in the "token" header; other routes find their user through
 * {@link #user(Request, Store)}.
 * <p>
 * SMS codes: every code request makes a new random 6-digit code and "sends" it: it is appended to
 * the "smsMessages" collection (countryNo, phoneNum, codeType, code, time), the outbox of this
 * stand-in's SMS gateway, and printed to the console. A code is good for its number and type for
 * {@link #CODE_LIFETIME_MS}, and only once. Code types: 1 register, 5 forgotten password, 6 change
 * of phone.
 */
public final class AccountRoutes {
    public static final int NOT_LOGGED_IN = 401;
    public static final int BAD_REQUEST = 400;
    public static final int WRONG_PASSWORD = 10002;
    public static final int PHONE_TAKEN = 10003;
    public static final int WRONG_CODE = 10004;
    public static final int NO_SUCH_USER = 10005;
    public static final long CODE_LIFETIME_MS = 5 * 60 * 1000L;

    static final SecureRandom RANDOM = new SecureRandom();

    private AccountRoutes() {
    }

    static void register(BackendServer server) {
        server.route("POST", "/api/consumer/user/login", AccountRoutes::login);
        server.route("GET", "/api/consumer/user/detail", (r, s) -> publicUser(s, user(r, s)));
        server.route("GET", "/api/consumer/verificationCode/get", AccountRoutes::sendCode);
        server.route("POST", "/api/consumer/user/create", AccountRoutes::create);
        server.route("POST", "/api/consumer/user/forgetPwd", AccountRoutes::forgetPassword);
        server.route("POST", "/api/consumer/password/update", AccountRoutes::updatePassword);
        server.route("POST", "/api/consumer/user/change/phoneNum", AccountRoutes::changePhone);
        server.route("GET", "/api/consumer/user/existLogout", AccountRoutes::existLogout);
        server.route("POST", "/api/consumer/user/logout", AccountRoutes::cancel);
        server.route("POST", "/common/user/userInfoReport", AccountRoutes::userInfoReport);
        server.route("GET", "/common/codeArea/getCodes", AccountRoutes::areaCodes);
    }

    /**
     * Opens a session for a known number and its password. A cancelled account logs in again
     * (the app has asked the user first), which restores it.
     */
    static JsonElement login(Request r, Store s) throws BackendServer.ApiError {
        JsonObject user = findUser(s, r.get("countryNo", ""), r.get("phoneNum", ""));
        if (user == null || !user.get("password").getAsString().equals(r.get("password", ""))) {
            throw new BackendServer.ApiError(WRONG_PASSWORD, "wrong phone number or password");
        }
        user.addProperty("logout", false);
        if (!r.get("pushToken", "").isEmpty()) {
            user.addProperty("pushToken", r.get("pushToken"));
        }
        String token = UUID.randomUUID().toString();
        s.object("sessions").addProperty(token, user.get("userId").getAsLong());
        JsonObject me = publicUser(s, user);
        me.addProperty("token", token);
        me.addProperty("auth", "Bearer " + token);
        me.addProperty("expireTime", System.currentTimeMillis() + 7L * 24 * 3600 * 1000);
        return me;
    }

    /**
     * Makes and sends a code. A code to register or to move a phone to needs a number no account
     * has; a code for a forgotten password needs one that has an account; a code to change the
     * phone needs a logged-in user.
     */
    static JsonElement sendCode(Request r, Store s) throws BackendServer.ApiError {
        String countryNo = r.get("countryNo", "");
        String phone = r.get("phoneNum", "");
        int type = (int) r.getLong("codeType", 0);
        if (!phone.matches("[0-9]{5,15}")) {
            throw new BackendServer.ApiError(BAD_REQUEST, "wrong phone number");
        }
        JsonObject owner = findUser(s, countryNo, phone);
        switch (type) {
            case 1:
                if (owner != null) {
                    throw new BackendServer.ApiError(PHONE_TAKEN, "this phone number is already registered");
                }
                break;
            case 5:
                if (owner == null) {
                    throw new BackendServer.ApiError(NO_SUCH_USER, "no account with this phone number");
                }
                break;
            case 6:
                user(r, s);
                if (owner != null) {
                    throw new BackendServer.ApiError(PHONE_TAKEN, "this phone number is already registered");
                }
                break;
            default:
                throw new BackendServer.ApiError(BAD_REQUEST, "unknown code type " + type);
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        JsonObject sms = new JsonObject();
        sms.addProperty("countryNo", countryNo);
        sms.addProperty("phoneNum", phone);
        sms.addProperty("codeType", type);
        sms.addProperty("code", code);
        sms.addProperty("time", System.currentTimeMillis());
        sms.addProperty("used", false);
        s.list("smsMessages").add(sms);
        System.out.println("[backend sms] +" + countryNo + " " + phone + " code " + code + " (type " + type + ")");
        return new JsonObject();
    }

    /**
     * Uses up the newest code sent to the number for the type; a wrong, old or used one fails.
     */
    static void useCode(Store s, String countryNo, String phone, int type, String code) throws BackendServer.ApiError {
        JsonArray outbox = s.list("smsMessages");
        for (int i = outbox.size() - 1; i >= 0; i--) {
            JsonObject sms = outbox.get(i).getAsJsonObject();
            if (sms.get("countryNo").getAsString().equals(countryNo) && sms.get("phoneNum").getAsString().equals(phone)
                    && sms.get("codeType").getAsInt() == type) {
                boolean fresh = System.currentTimeMillis() - sms.get("time").getAsLong() <= CODE_LIFETIME_MS;
                if (!fresh || sms.get("used").getAsBoolean() || !sms.get("code").getAsString().equals(code)) {
                    break;
                }
                sms.addProperty("used", true);
                return;
            }
        }
        throw new BackendServer.ApiError(WRONG_CODE, "wrong verification code");
    }

    /**
     * Registers a number with a register code; answers the new user (without a session: the app
     * logs in next).
     */
    static JsonElement create(Request r, Store s) throws BackendServer.ApiError {
        String countryNo = r.get("countryNo", "");
        String phone = r.get("phoneNum", "");
        String password = r.get("password", "");
        checkNewPassword(password, r.get("passwordSure", ""));
        if (findUser(s, countryNo, phone) != null) {
            throw new BackendServer.ApiError(PHONE_TAKEN, "this phone number is already registered");
        }
        useCode(s, countryNo, phone, 1, r.get("code", ""));
        JsonObject user = new JsonObject();
        user.addProperty("userId", s.newId());
        setNumber(s, user, countryNo, phone);
        user.addProperty("password", password);
        user.addProperty("name", "user" + phone.substring(Math.max(0, phone.length() - 4)));
        user.addProperty("sex", 0);
        user.addProperty("userType", 2);
        user.addProperty("eMail", "");
        user.addProperty("balance", 0);
        user.add("iconUrl", null);
        user.addProperty("logout", false);
        user.addProperty("createTime", System.currentTimeMillis());
        s.list("users").add(user);
        return publicUser(s, user);
    }

    static JsonElement forgetPassword(Request r, Store s) throws BackendServer.ApiError {
        String countryNo = r.get("countryNo", "");
        String phone = r.get("phoneNum", "");
        String password = r.get("password", "");
        checkNewPassword(password, password);
        JsonObject user = findUser(s, countryNo, phone);
        if (user == null) {
            throw new BackendServer.ApiError(NO_SUCH_USER, "no account with this phone number");
        }
        useCode(s, countryNo, phone, 5, r.get("code", ""));
        user.addProperty("password", password);
        endSessions(s, user);
        return new JsonPrimitive(1);
    }

    /**
     * Changes the logged-in user's password: the old one must be right, the new one given twice
     * and different from the old one.
     */
    static JsonElement updatePassword(Request r, Store s) throws BackendServer.ApiError {
        JsonObject user = user(r, s);
        if (r.getLong("userId", -1) != user.get("userId").getAsLong()) {
            throw new BackendServer.ApiError(BAD_REQUEST, "not your account");
        }
        if (!user.get("password").getAsString().equals(r.get("oldPassword", ""))) {
            throw new BackendServer.ApiError(WRONG_PASSWORD, "the old password is wrong");
        }
        String password = r.get("newPassword", "");
        checkNewPassword(password, r.get("newPasswordSure", ""));
        if (password.equals(r.get("oldPassword", ""))) {
            throw new BackendServer.ApiError(BAD_REQUEST, "the new password is the old one");
        }
        user.addProperty("password", password);
        return publicUser(s, user);
    }

    /**
     * Moves the logged-in account to a new number that got a change-of-phone code; its sessions end,
     * so it logs in again with the new number.
     */
    static JsonElement changePhone(Request r, Store s) throws BackendServer.ApiError {
        JsonObject user = user(r, s);
        String countryNo = r.get("countryNo", "");
        String phone = r.get("phoneNum", "");
        JsonObject owner = findUser(s, countryNo, phone);
        if (owner != null) {
            throw new BackendServer.ApiError(PHONE_TAKEN, "this phone number is already registered");
        }
        useCode(s, countryNo, phone, 6, r.get("code", ""));
        setNumber(s, user, countryNo, phone);
        endSessions(s, user);
        return null;
    }

    static JsonElement existLogout(Request r, Store s) {
        JsonObject user = findUser(s, r.get("countryNo", ""), r.get("phoneNum", ""));
        JsonObject answer = new JsonObject();
        answer.addProperty("logout", user != null && user.has("logout") && user.get("logout").getAsBoolean());
        return answer;
    }

    /**
     * Cancels the logged-in account: 1 when done (the account is marked cancelled and its sessions
     * end), -1 when refused because money is left on it or an order of it is still open (status
     * below 7).
     */
    static JsonElement cancel(Request r, Store s) throws BackendServer.ApiError {
        JsonObject user = user(r, s);
        String reason = r.get("reason", "").trim();
        if (reason.isEmpty()) {
            throw new BackendServer.ApiError(BAD_REQUEST, "a reason is needed");
        }
        if (user.has("balance") && user.get("balance").getAsDouble() > 0 || hasOpenOrder(s, user)) {
            return new JsonPrimitive(-1);
        }
        user.addProperty("logout", true);
        user.addProperty("logoutReason", reason);
        endSessions(s, user);
        return new JsonPrimitive(1);
    }

    static boolean hasOpenOrder(Store s, JsonObject user) {
        long userId = user.get("userId").getAsLong();
        for (JsonElement e : s.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("userId") && o.get("userId").getAsLong() == userId && o.has("status") && o.get("status").getAsInt() < 7) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the push token of the logged-in user's device.
     */
    static JsonElement userInfoReport(Request r, Store s) throws BackendServer.ApiError {
        JsonObject user = user(r, s);
        String token = r.get("pushToken", "");
        if (token.isEmpty()) {
            throw new BackendServer.ApiError(BAD_REQUEST, "no push token");
        }
        user.addProperty("pushToken", token);
        user.addProperty("deviceType", r.get("deviceType", ""));
        return null;
    }

    /**
     * The countries of the pickers ("codeAreas": code, nameZh, nameEn, easyName, codeSubAreaList,
     * applicationTypes), named in the language asked (query "language", else the "language" header:
     * 0 Chinese, otherwise English), keeping those for the application type when an entry limits
     * them.
     */
    static JsonElement areaCodes(Request r, Store s) {
        String language = r.get("language", r.header("language") == null ? "1" : r.header("language"));
        String type = r.get("applicationType", "0");
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("codeAreas")) {
            JsonObject c = e.getAsJsonObject();
            if (c.has("applicationTypes") && !c.getAsJsonArray("applicationTypes").contains(new JsonPrimitive(Integer.parseInt(type)))) {
                continue;
            }
            JsonObject area = new JsonObject();
            area.add("code", c.get("code"));
            area.add("name", "0".equals(language) ? c.get("nameZh") : c.get("nameEn"));
            area.add("easyName", c.get("easyName"));
            area.add("codeSubAreaList", c.get("codeSubAreaList"));
            out.add(area);
        }
        return out;
    }

    /**
     * The user of the request's session token.
     */
    public static JsonObject user(Request r, Store s) throws BackendServer.ApiError {
        String token = r.header("token");
        JsonElement userId = token == null ? null : s.object("sessions").get(token);
        JsonObject user = userId == null ? null : s.find("users", "userId", userId.getAsString());
        if (user == null) {
            throw new BackendServer.ApiError(NOT_LOGGED_IN, "please log in");
        }
        return user;
    }

    /**
     * The account of a number: countryNo with areaCode + phoneNum, or (countryNo left out) the full
     * countryNo + areaCode + phoneNum.
     */
    static JsonObject findUser(Store s, String countryNo, String phone) {
        for (JsonElement e : s.list("users")) {
            JsonObject u = e.getAsJsonObject();
            String local = str(u, "areaCode") + str(u, "phoneNum");
            boolean same = countryNo.isEmpty()
                    ? phone.equals(str(u, "countryNo") + local)
                    : countryNo.equals(str(u, "countryNo")) && phone.equals(local);
            if (same) {
                return u;
            }
        }
        return null;
    }

    /**
     * Stores a number as sent by the app (the sub-area prefix, if any, then the rest), splitting
     * off the longest sub-area of the country that starts it.
     */
    static void setNumber(Store s, JsonObject user, String countryNo, String phone) {
        String prefix = "";
        for (JsonElement e : s.list("codeAreas")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("code").getAsString().equals(countryNo) && c.has("codeSubAreaList")) {
                for (JsonElement sub : c.getAsJsonArray("codeSubAreaList")) {
                    String p = sub.getAsString();
                    if (phone.startsWith(p) && p.length() > prefix.length() && phone.length() > p.length()) {
                        prefix = p;
                    }
                }
            }
        }
        user.addProperty("countryNo", countryNo);
        user.addProperty("areaCode", prefix);
        user.addProperty("phoneNum", phone.substring(prefix.length()));
    }

    static void checkNewPassword(String password, String again) throws BackendServer.ApiError {
        if (password.length() < 6 || password.length() > 20) {
            throw new BackendServer.ApiError(BAD_REQUEST, "the password needs 6 to 20 characters");
        }
        if (!password.equals(again)) {
            throw new BackendServer.ApiError(BAD_REQUEST, "the passwords differ");
        }
    }

    static void endSessions(Store s, JsonObject user) {
        long userId = user.get("userId").getAsLong();
        List<String> ended = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : s.object("sessions").entrySet()) {
            if (e.getValue().getAsLong() == userId) {
                ended.add(e.getKey());
            }
        }
        ended.forEach(s.object("sessions")::remove);
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /**
     * The user as the app sees it: no password, the account number, and how many shops and goods
     * the user keeps as favourites (ShopRoutes).
     */
    static JsonObject publicUser(Store s, JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        copy.remove("logoutReason");
        copy.addProperty("account", str(user, "countryNo") + str(user, "areaCode") + str(user, "phoneNum"));
        int shops = 0;
        int goods = 0;
        for (JsonElement e : s.list("favorites")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("userId").getAsLong() == user.get("userId").getAsLong()) {
                shops += f.get("typeId").getAsInt() == ShopRoutes.FAVORITE_SHOP ? 1 : 0;
                goods += f.get("typeId").getAsInt() == ShopRoutes.FAVORITE_GOODS ? 1 : 0;
            }
        }
        copy.addProperty("storeFavoriteCount", shops);
        copy.addProperty("productFavoriteCount", goods);
        return copy;
    }
}
