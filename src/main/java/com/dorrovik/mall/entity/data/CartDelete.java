package com.dorrovik.mall.entity.data;

import java.util.List;

/**
 * Wraps a list of cart ids whose toString renders a JSON-style object.
 */
public class CartDelete {
    List<Integer> ids;

    public List<Integer> getIds() {
        return ids;
    }

    @Override
    public String toString() {
        // Relies on List.toString, so ids [3, 7] give {"ids":[3, 7]} and a null list gives
        // {"ids":null}.
        return "{" +
                "\"ids\":" + ids +
                '}';
    }
}
