/*
 * Base for coupons applied to a collection of goods, with a helper that sums their prices.
 */
package com.dorrovik.mall.entity.coupon;

import com.dorrovik.mall.entity.data.Goods;

import java.util.Collection;

public abstract class GoodsCoupon<V> extends Coupon<Collection<Goods>, GoodsCouponRule, V> {

    /**
     * An empty collection yields 0.
     */
    public static float getTotal(Collection<Goods> tag) {
        float total = 0;
        for (Goods goods : tag) {
            total += goods.getPrice();
        }
        return total;
    }

    @Override
    public void addRule(CouponRule<Collection<Goods>> rule) {

    }
}
