package com.dorrovik.mall.groupbuy.entity;

import java.io.Serializable;

/**
 * A bookable time slot of a reservation day: times, price, stock and per-user limit. between is
 * false outside the purchase period.
 */
public class TimeRelVOSDTO implements Serializable {

    private long id;
    private String startTime;
    private String endTime;
    private double price;
    /** 2 when stock is limited */
    private int stockType;
    private int stock;
    /** 2 when each user may buy a limited number */
    private int limitType;
    private int limitNum;
    private int buyedCount;
    private boolean between;
    /** local selection state */
    private boolean select;

    public long getId() {
        return id;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public double getPrice() {
        return price;
    }

    public int getStockType() {
        return stockType;
    }

    public int getStock() {
        return stock;
    }

    public int getLimitType() {
        return limitType;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public int getBuyedCount() {
        return buyedCount;
    }

    public boolean isBetween() {
        return between;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
