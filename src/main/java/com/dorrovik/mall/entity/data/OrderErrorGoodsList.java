/*
 * Pairs an int error code with the list of ErrorGoods entries it applies to, as a plain holder
 * with getters and setters and no checks.
 */
package com.dorrovik.mall.entity.data;

import java.util.List;

public class OrderErrorGoodsList {
    private int errorCode;

    /**
     * May be null when never set; callers should check before iterating.
     */
    private List<ErrorGoods> orderErrorProductInfoList;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public List<ErrorGoods> getOrderErrorProductInfoList() {
        return orderErrorProductInfoList;
    }

    public void setOrderErrorProductInfoList(List<ErrorGoods> orderErrorProductInfoList) {
        this.orderErrorProductInfoList = orderErrorProductInfoList;
    }
}
