/*
 * Read-only id, SKU id and quantity for one cart line, with toString producing a JSON-style
 * object.
 */
package com.dorrovik.mall.entity.data;

public class CartGoodsAmount {


    private int id;
    private int quantity;
    private int skuId;

    public int getId() {
        return id;
    }

    public int getSkuId() {
        return skuId;
    }

    public int getQuantity() {
        return quantity;
    }


    @Override
    public String toString() {
        // Field order is id, skuId, quantity; for 5, 9 and 2 this gives {"id":5, "skuId":9,
        // "quantity":2}.
        return "{" +
                "\"id\":" +id+
                ", \"skuId\":" +skuId +
                ", \"quantity\":" +quantity +
                '}';
    }
}
