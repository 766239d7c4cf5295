package com.dorrovik.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The stand-in's data: named collections of JSON objects and a few settings, seeded from the data
 * file and changed by the calls that write.
 */
public class Store {
    final JsonObject data;
    long nextId = 100000;

    Store(JsonObject seed) {
        this.data = seed.deepCopy();
    }

    /**
     * Puts the data back to the seed.
     */
    void reset(JsonObject seed) {
        for (String key : new java.util.ArrayList<>(data.keySet())) {
            data.remove(key);
        }
        seed.deepCopy().entrySet().forEach(e -> data.add(e.getKey(), e.getValue()));
    }

    public JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    public JsonObject object(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonObject());
        }
        return data.getAsJsonObject(name);
    }

    /**
     * The first object of a collection whose field equals the value, or null.
     */
    public JsonObject find(String name, String field, String value) {
        for (JsonElement e : list(name)) {
            JsonElement f = e.getAsJsonObject().get(field);
            if (f != null && !f.isJsonNull() && f.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public long newId() {
        return ++nextId;
    }
}
