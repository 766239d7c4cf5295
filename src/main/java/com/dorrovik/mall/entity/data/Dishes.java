/*
 * Adds menu data to Goods: menu id, package charge and monthly sale count have getters, and menuId
 * and the isLast flag also have setters.
 */
package com.dorrovik.mall.entity.data;

public class Dishes extends Goods {
    private int menuId;
    private float packageCharges;
    private boolean isLast;
    private int monthSaleNum;


    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public float getPackageCharges() {
        return packageCharges;
    }

    public int getMonthSaleNum() {
        return monthSaleNum;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }
}
