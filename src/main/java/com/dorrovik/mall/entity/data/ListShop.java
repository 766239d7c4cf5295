/*
 * Pairs a template string with a list of Shop entries, read through getters.
 */
package com.dorrovik.mall.entity.data;

import java.util.List;

public class ListShop {

    private String template;

    private List<Shop> items;

    public String getTemplate() {
        return template;
    }

    public List<Shop> getItems() {
        return items;
    }
}
