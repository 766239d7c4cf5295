/*
 * Summarises one group buy for a list, holding the id and both prices as strings rather than
 * numbers, so any numeric formatting or parsing happens outside this class.
 */
package com.dorrovik.mall.groupbuy.entity;

import java.util.List;

public class GroupBuyVOList {

    private String groupBuyName;
    private String groupBuyId;
    private String orignalPrice;
    private String price;
    /**
     * A list of strings that stays null until setStoreBusinessTimeDtoLis is called; the setter
     * keeps the caller's list object rather than a copy.
     */
    private List<String> storeBusinessTimeDtoLis;

    public String getGroupBuyName() {
        return groupBuyName;
    }

    public void setGroupBuyName(String groupBuyName) {
        this.groupBuyName = groupBuyName;
    }

    public String getGroupBuyId() {
        return groupBuyId;
    }

    public void setGroupBuyId(String groupBuyId) {
        this.groupBuyId = groupBuyId;
    }

    public String getOrignalPrice() {
        return orignalPrice;
    }

    public void setOrignalPrice(String orignalPrice) {
        this.orignalPrice = orignalPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<String> getStoreBusinessTimeDtoLis() {
        return storeBusinessTimeDtoLis;
    }

    public void setStoreBusinessTimeDtoLis(List<String> storeBusinessTimeDtoLis) {
        this.storeBusinessTimeDtoLis = storeBusinessTimeDtoLis;
    }
}
