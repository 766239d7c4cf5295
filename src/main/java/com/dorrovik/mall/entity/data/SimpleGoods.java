/*
 * Read-only summary of one goods item: id and lowestPrice are 0 when never filled, and name and
 * iconUrl default to null.
 */
package com.dorrovik.mall.entity.data;

/**
 * A goods summary shown in recommendation lists.
 */
public class SimpleGoods {

    private long id;
    private String name;
    private String iconUrl;
    private double lowestPrice;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public double getLowestPrice() {
        return lowestPrice;
    }
}
