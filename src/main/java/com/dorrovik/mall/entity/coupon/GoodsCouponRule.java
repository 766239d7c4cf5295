/*
 * Coupon rule whose checked target is a list of goods.
 */
package com.dorrovik.mall.entity.coupon;

import com.dorrovik.mall.entity.data.Goods;

import java.util.List;

public class GoodsCouponRule extends CouponRule<List<Goods>> {
}
