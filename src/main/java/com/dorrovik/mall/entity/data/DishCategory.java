package com.dorrovik.mall.entity.data;

/**
 * A dish category of a shop menu (element of the category list).
 */
public class DishCategory {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
