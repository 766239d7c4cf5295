/*
 * Extends Shop with a delivery cost, a free-distance string, a creation time and a check flag;
 * getDeliveryCost returns this class's own field, and only check has a setter.
 */
package com.dorrovik.mall.entity.data;

public class FavoriteShop extends Shop {
    float deliveryCost;
    String deliveryFreeKm;
    long createTime;
    boolean check;

    @Override
    public float getDeliveryCost() {
        return deliveryCost;
    }

    public String getDeliveryFreeKm() {
        return deliveryFreeKm;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
