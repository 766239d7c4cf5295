/*
 * Coupon whose Float value multiplies the goods total; its type comes from the stored type field.
 */
package com.dorrovik.mall.entity.coupon;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.Goods;
import com.lanriza.kit.base.BaseApplication;

import java.util.Collection;

public class DiscountCoupon extends GoodsCoupon<Float> {
    @Override
    public String getCouponName() {
        return BaseApplication.getInstance().getString(R.string.coupon_discount_x,String.valueOf(getCouponValue()));
    }

    @Override
    public String getValue() {
        return null;
    }

    @Override
    public float compute(Collection<Goods> collection) {
        return getTotal(collection) * getCouponValue();
    }

    @Override
    public int getStyle() {
        return 0;
    }
}
