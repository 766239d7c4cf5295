package com.dorrovik.mall.entity.data;

/**
 * Server answer to adding one line to the takeaway cart: the new cart id and its package charge.
 */
public class CartGoodsResult {

    private long id;
    private double packageCharges;
    private long productId;
    private long skuId;

    public long getId() {
        return id;
    }

    public double getPackageCharges() {
        return packageCharges;
    }

    public long getProductId() {
        return productId;
    }

    public long getSkuId() {
        return skuId;
    }
}
