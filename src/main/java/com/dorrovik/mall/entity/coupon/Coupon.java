/*
 * Holds the shared data of a coupon: name, validity window, type, state, a typed value and a list
 * of rules. Rule lookups scan the rule list and return the first match, so only one min rule and
 * one range rule take effect. State checks compare the stored state against the four constants
 * declared here. Subclasses supply compute.
 */
package com.dorrovik.mall.entity.coupon;

import java.util.List;

public abstract class Coupon<T, R extends CouponRule, V> implements ICoupon<T, V> {
    public static final int COUPON_STATE_CAN_USE = 2;
    /**
     * Evaluates to 1; USED is 3 and EXPIRED is 4, so all four states differ.
     */
    public static final int COUPON_STATE_NOT_START = COUPON_STATE_CAN_USE >> 1;
    public static final int COUPON_STATE_USED = COUPON_STATE_CAN_USE + 1;
    public static final int COUPON_STATE_EXPIRED = COUPON_STATE_USED + 1;
    private String name;
    private long validPeriodStart;
    private long validPeriodEnd;
    private int type;
    private int state;
    private List<R> rules;
    private V couponValue;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getValidPeriodStart() {
        return validPeriodStart;
    }

    public void setValidPeriodStart(long validPeriodStart) {
        this.validPeriodStart = validPeriodStart;
    }

    public long getValidPeriodEnd() {
        return validPeriodEnd;
    }

    public void setValidPeriodEnd(long validPeriodEnd) {
        this.validPeriodEnd = validPeriodEnd;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public String getCouponName() {
        return name;
    }

    public V getCouponValue() {
        return couponValue;
    }

    /**
     * Returns null when rules is null, empty, or holds no min rule.
     */
    public CouponRule getMinRule() {
        if (rules != null && rules.size() > 0) {
            for (R r : rules) {
                if (r.isMinRule()) return r;
            }
        }
        return null;
    }

    public CouponRule getRangRule() {
        if (rules != null && rules.size() > 0) {
            for (R r : rules) {
                if (r.isRangeRule()) return r;
            }
        }
        return null;
    }

    /**
     * Coupons that have not started count as usable too, so a state of 1 or 2 gives true.
     */
    public boolean isCanUsable() {
        return state == COUPON_STATE_CAN_USE || state == COUPON_STATE_NOT_START;
    }

    public boolean isUsed() {
        return state == COUPON_STATE_USED;
    }

    public boolean isExpired() {
        return state == COUPON_STATE_EXPIRED;
    }
}
