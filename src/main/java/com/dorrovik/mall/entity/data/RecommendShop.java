/*
 * Extends Shop with recommendation details: latest comment, creation time, subtitle, tag icon,
 * object type, a delivered-goods list and adverts. It keeps its own delivery cost and overrides
 * getDeliveryCost so a positive local value wins over the inherited one. productList and
 * advertisementVOList have getters only.
 */
package com.dorrovik.mall.entity.data;

import java.util.List;

public class RecommendShop extends Shop {
    private String neweastComment;
    private long createTime;
    /**
     * Distinct from the inherited cost; getDeliverCost returns it raw, while getDeliveryCost uses
     * it only when positive.
     */
    private float deliverCost;
    private String subTitle;
    private List<DeliveredGoods> productList;
    private String storeTagIcon;
    private int objType;
    private List<Advert> advertisementVOList;

    public String getNeweastComment() {
        return neweastComment;
    }

    public void setNeweastComment(String neweastComment) {
        this.neweastComment = neweastComment;
    }

    public long getCreateTime() {
        return createTime;
    }

    public float getDeliverCost() {
        return deliverCost;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public List<DeliveredGoods> getProductList() {
        return productList;
    }

    @Override
    public float getDeliveryCost() {
        // Zero or negative is treated as unset; with deliverCost 0 the result is the Shop value,
        // with 3.5 it is 3.5.
        if (deliverCost > 0) {
            return deliverCost;
        } else {
            return super.getDeliveryCost();
        }
    }

    public String getStoreTagIcon() {
        return storeTagIcon;
    }

    public void setStoreTagIcon(String storeTagIcon) {
        this.storeTagIcon = storeTagIcon;
    }

    public int getObjType() {
        return objType;
    }

    public void setObjType(int objType) {
        this.objType = objType;
    }

    public List<Advert> getAdvertisementVOList() {
        return advertisementVOList;
    }
}
