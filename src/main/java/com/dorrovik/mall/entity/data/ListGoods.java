/*
 * Pairs a template string with a list of Goods entries, read through getters.
 */
package com.dorrovik.mall.entity.data;

import java.util.List;

public class ListGoods {

    private String template;

    private List<Goods> items;

    public String getTemplate() {
        return template;
    }

    public List<Goods> getItems() {
        return items;
    }
}
