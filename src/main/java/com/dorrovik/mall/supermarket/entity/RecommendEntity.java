/*
 * Holds one recommended item as a mutable bean with no logic: each private field has one getter
 * and one setter, with no checks or derived values, so a getter returns exactly what was last set.
 * Because the class implements Serializable, an instance can only be written out if the objects
 * stored in its Object-typed fields are serializable too.
 */
package com.dorrovik.mall.supermarket.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class RecommendEntity implements Serializable {
    /**
     * Primitive ints default to 0 when never set, so an unset id reads as 0 rather than null.
     */
    private int groupBuyId;
    private int type;
    /**
     * Typed as Object, so any value fits here and callers must cast it back to what they stored.
     */
    private Object groupBuy;  //团购的信息
    private String name;
    private String primaryImage;
    /**
     * Also typed as Object, so nothing here fixes whether it holds one image or a collection.
     */
    private Object images;
    /**
     * Money amounts use BigDecimal, which keeps exact decimal values and may be null when unset,
     * unlike the primitive fields.
     */
    private BigDecimal discountAmount;
    private BigDecimal orignalPrice;
    private int storeId;
    /**
     * Defaults to 0.0 when never set, and no unit is fixed by this class.
     */
    private double userDistance;
    private String currencyName;

    public int getGroupBuyId() {
        return groupBuyId;
    }

    public void setGroupBuyId(int groupBuyId) {
        this.groupBuyId = groupBuyId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getGroupBuy() {
        return groupBuy;
    }

    public void setGroupBuy(Object groupBuy) {
        this.groupBuy = groupBuy;
    }

    public String getPrimaryImage() {
        return primaryImage;
    }

    public void setPrimaryImage(String primaryImage) {
        this.primaryImage = primaryImage;
    }

    public Object getImages() {
        return images;
    }

    public void setImages(Object images) {
        this.images = images;
    }

    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    public BigDecimal getOrignalPrice() {
        return orignalPrice;
    }

    public void setOrignalPrice(BigDecimal orignalPrice) {
        this.orignalPrice = orignalPrice;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public double getUserDistance() {
        return userDistance;
    }

    public void setUserDistance(double userDistance) {
        this.userDistance = userDistance;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }
}
