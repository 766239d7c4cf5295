/*
 * Coupon that subtracts its Float value from the goods total and reports the Resist coupon type.
 */
package com.dorrovik.mall.entity.coupon;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.Goods;
import com.lanriza.kit.base.BaseApplication;

import java.util.Collection;

public class ResistCoupon extends GoodsCoupon<Float> {

    @Override
    public int getType() {
        return CouponType.Resist.getValue();
    }

    @Override
    public String getCouponName() {
        // The value's text fills the resource's format argument, e.g. 3.0 for a value of 3.
        return BaseApplication.getInstance().getString(R.string.coupon_resist_x, String.valueOf(getCouponValue()));
    }

    @Override
    public float compute(Collection<Goods> collection) {
        // Total 15.5 with value 3 gives 12.5. The result is kept at zero or above.
        return Math.max(0f, getTotal(collection) - getCouponValue());
    }

    @Override
    public int getStyle() {
        return 0;
    }

    @Override
    public String getValue() {
        return null;
    }
}
