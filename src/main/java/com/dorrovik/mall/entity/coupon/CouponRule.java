/*
 * Describes one coupon condition as a rule kind string plus a value. Range rules whose value is
 * "all" cover every product. Min rules put their value into their label. getName builds the label
 * for the rule from app string resources.
 */
package com.dorrovik.mall.entity.coupon;

import com.dorrovik.mall.R;
import com.lanriza.kit.base.BaseApplication;

public abstract class CouponRule<T> implements ICouponRule<T> {

    public static final String RULE_RANGE_ALL = "all";
    public static final String RULE_RANGE = "range";
    public static final String RULE_MIN = "min";

    private String rule;

    private Object ruleValue;

    @Override
    public String getName() {
        if (isRangeRule()) {
            return isAllRangeRule() ? BaseApplication.getInstance().getString(R.string.coupon_all_range) : "指定商品";
        } else if (isMinRule()) {
            // ruleValue must be non-null here, since its text fills the resource's format
            // argument.
            return BaseApplication.getInstance().getString(R.string.coupon_rule_min, ruleValue.toString());
        }
        return RULE_RANGE;
    }

    public String getRule() {
        return rule;
    }

    public Object getRuleValue() {
        return ruleValue;
    }

    public boolean isRangeRule() {
        return RULE_RANGE.equals(rule);
    }

    public boolean isAllRangeRule() {
        return RULE_RANGE_ALL.equals(ruleValue);
    }

    public boolean isMinRule() {
        return RULE_MIN.equals(rule);
    }

    @Override
    public boolean useRule(T t) {
        return false;
    }
}
