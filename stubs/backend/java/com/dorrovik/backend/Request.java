package com.dorrovik.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request as the routes see it: method, query and form values, headers and a JSON body.
 */
public class Request {
    final String method;
    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, String> headers = new LinkedHashMap<>();
    JsonObject body = new JsonObject();
    byte[] raw = new byte[0];
    /** The raw query string (a repeated key keeps only its last value in params). */
    String query = "";

    Request(String method) {
        this.method = method;
    }

    static Request read(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange.getRequestMethod().toUpperCase());
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        request.query = exchange.getRequestURI().getRawQuery() == null ? "" : exchange.getRequestURI().getRawQuery();
        exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        request.raw = BackendServer.readAll(exchange.getRequestBody());
        String type = request.headers.getOrDefault("content-type", "");
        String text = new String(request.raw, StandardCharsets.UTF_8).trim();
        if (type.contains("application/x-www-form-urlencoded")) {
            parseForm(text, request.params);
        } else if (text.startsWith("{")) {
            request.body = JsonParser.parseString(text).getAsJsonObject();
        }
        return request;
    }

    static void parseForm(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /**
     * A value from the query, the form or the JSON body, or null.
     */
    public String get(String name) {
        if (params.containsKey(name)) {
            return params.get(name);
        }
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public String get(String name, String fallback) {
        String value = get(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    public long getLong(String name, long fallback) {
        String value = get(name);
        try {
            return value == null || value.isEmpty() ? fallback : (long) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public double getDouble(String name, double fallback) {
        String value = get(name);
        try {
            return value == null || value.isEmpty() ? fallback : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    public JsonObject body() {
        return body;
    }
}
