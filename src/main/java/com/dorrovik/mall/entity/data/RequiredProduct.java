package com.dorrovik.mall.entity.data;

import java.io.Serializable;

/**
 * Answer when an order misses a required product: the store that requires it and the message.
 */
public class RequiredProduct implements Serializable {

    private long storeId;
    private String msg;

    public long getStoreId() {
        return storeId;
    }

    public String getMsg() {
        return msg;
    }
}
