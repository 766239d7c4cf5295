package com.dorrovik.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Log in and the logged-in user: a login with a known phone number and its password opens a
 * session whose token the app then sends in the "token" header; other routes find their user
 * through {@link #user(Request, Store)}.
 */
public final class AccountRoutes {
    public static final int NOT_LOGGED_IN = 401;
    public static final int WRONG_PASSWORD = 10002;

    private AccountRoutes() {
    }

    static void register(BackendServer server) {
        server.route("POST", "/api/consumer/user/login", AccountRoutes::login);
        server.route("GET", "/api/consumer/user/detail", (r, s) -> publicUser(user(r, s)));
    }

    static JsonElement login(Request r, Store s) throws BackendServer.ApiError {
        String phone = r.get("phoneNum", "");
        JsonObject user = null;
        for (JsonElement e : s.list("users")) {
            JsonObject u = e.getAsJsonObject();
            String number = u.get("areaCode").getAsString() + u.get("phoneNum").getAsString();
            if (phone.equals(number) || phone.equals(u.get("phoneNum").getAsString())) {
                user = u;
            }
        }
        if (user == null || !user.get("password").getAsString().equals(r.get("password", ""))) {
            throw new BackendServer.ApiError(WRONG_PASSWORD, "wrong phone number or password");
        }
        String token = UUID.randomUUID().toString();
        s.object("sessions").addProperty(token, user.get("userId").getAsLong());
        JsonObject me = publicUser(user);
        me.addProperty("token", token);
        me.addProperty("auth", "Bearer " + token);
        me.addProperty("expireTime", System.currentTimeMillis() + 7L * 24 * 3600 * 1000);
        return me;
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

    static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        copy.addProperty("account", user.get("phoneNum").getAsString());
        return copy;
    }
}
