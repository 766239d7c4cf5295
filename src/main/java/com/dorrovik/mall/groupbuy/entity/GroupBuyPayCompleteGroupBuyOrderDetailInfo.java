package com.dorrovik.mall.groupbuy.entity;

import java.io.Serializable;

/**
 * One purchased item listed on the payment-complete page.
 */
public class GroupBuyPayCompleteGroupBuyOrderDetailInfo implements Serializable {

    private String name;
    private int num;

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }
}
