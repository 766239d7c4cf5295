/*
 * Holds one time label, its float price and a selected flag; with no constructor, these start as
 * null, 0.0 and false.
 */
package com.dorrovik.mall.groupbuy.entity;

public class BookTime {
    private String time;
    private float price;
    private boolean isSelect;

    public void setTime(String time) {
        this.time = time;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getTime() {
        return time;
    }

    public float getPrice() {
        return price;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
