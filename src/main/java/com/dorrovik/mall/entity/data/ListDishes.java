/*
 * Pairs a template string with a list of Dishes entries, read through getters.
 */
package com.dorrovik.mall.entity.data;

import java.util.List;

public class ListDishes {
    private String template;

    private List<Dishes> items;

    public String getTemplate() {
        return template;
    }

    public List<Dishes> getItems() {
        return items;
    }
}
