/*
 * Holds a takeaway cart as a list of per-store NetCart groups plus a descriptive text.
 */
package com.dorrovik.mall.ui.cart;

import com.dorrovik.mall.entity.data.NetCart;

import java.util.ArrayList;
import java.util.List;

public class TakeAwayCartEntity {

    /**
     * Starts as an empty list, so it is null only if the setter is passed null.
     */
    private List<NetCart> shoppingCartStoreVOList = new ArrayList<>();
    private String shppingCardInfoDesc;

    public List<NetCart> getShoppingCartStoreVOList() {
        return shoppingCartStoreVOList;
    }

    public void setShoppingCartStoreVOList(List<NetCart> shoppingCartStoreVOList) {
        this.shoppingCartStoreVOList = shoppingCartStoreVOList;
    }

    public String getShppingCardInfoDesc() {
        return shppingCardInfoDesc;
    }

    public void setShppingCardInfoDesc(String shppingCardInfoDesc) {
        this.shppingCardInfoDesc = shppingCardInfoDesc;
    }
}
