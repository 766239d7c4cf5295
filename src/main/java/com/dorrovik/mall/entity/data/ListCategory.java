/*
 * Holder for a template string, a type string and a list of CategoryItem entries. It has getters
 * only.
 */
package com.dorrovik.mall.entity.data;

import java.util.List;

public class ListCategory {

    private String template;

    private String type;

    private List<CategoryItem> items;

    public String getTemplate() {
        return template;
    }

    public List<CategoryItem> getItems() {
        return items;
    }

    public String getType() {
        return type;
    }
}
