/*
 * Extends Goods with price, stars, total and monthly sales counts, cost price, a category id,
 * stock, a menu id of unfixed type and a Shop, and is Serializable. Sales still use the field
 * inherited from Goods, while getPrice returns this class's own price.
 */
package com.dorrovik.mall.entity;

import com.dorrovik.mall.entity.data.Goods;
import com.dorrovik.mall.entity.data.Shop;

import java.io.Serializable;

public class SearchProductEntity extends Goods implements Serializable {

    private double price;
    private double stars;
    private int totalSaleNum;
    private int monthSaleNum;
    private double costPrice;
    private int supermarketCategoryId;

    private int stock;
    /**
     * Typed Object, so its runtime type depends on whatever is assigned.
     */
    private Object menuId;
    /**
     * If set, Shop must be Serializable for this object to serialize.
     */
    private Shop storeInfo;

    public int getSupermarketCategoryId() {
        return supermarketCategoryId;
    }

    public void setSupermarketCategoryId(int supermarketCategoryId) {
        this.supermarketCategoryId = supermarketCategoryId;
    }

    /**
     * Reads the sales field inherited from Goods, not a field of this class.
     */
    @Override
    public int getSales() {
        return sales;
    }

    @Override
    public void setSales(int sales) {
        this.sales = sales;
    }

    public Object getMenuId() {
        return menuId;
    }

    public void setMenuId(Object menuId) {
        this.menuId = menuId;
    }

    public double getStars() {
        return stars;
    }

    public void setStars(double stars) {
        this.stars = stars;
    }

    public int getTotalSaleNum() {
        return totalSaleNum;
    }

    public void setTotalSaleNum(int totalSaleNum) {
        this.totalSaleNum = totalSaleNum;
    }

    public int getMonthSaleNum() {
        return monthSaleNum;
    }

    public void setMonthSaleNum(int monthSaleNum) {
        this.monthSaleNum = monthSaleNum;
    }

    @Override
    public double getPrice() {
        return price;
    }

    /**
     * Takes a float and widens it to double, so 19.99f is stored as 19.989999771118164 rather than
     * 19.99.
     */
    public void setPrice(float price) {
        this.price = price;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public Shop getStoreInfo() {
        return storeInfo;
    }

    public void setStoreInfo(Shop storeInfo) {
        this.storeInfo = storeInfo;
    }
}
