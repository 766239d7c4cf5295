package com.dorrovik.mall.entity.data;

/**
 * A filter tag attached to a goods.
 */
public class FilterTag {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
