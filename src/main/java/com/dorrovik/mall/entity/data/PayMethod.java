/*
 * Maps integer payment-type codes to payment methods and their localised display names.
 */
package com.dorrovik.mall.entity.data;

import com.dorrovik.mall.CustomApplication;
import com.dorrovik.mall.R;

public enum PayMethod {

    /**
     * 现金支付
     */
    CASH_ON_DELIVERY(1, R.string.cash_on_delivery),
    /**
     * 余额支付
     */
    PAYMENT_BALANCE(2, R.string.payment_balance),
    /**
     * 在线支付
     */
    PAYMENT_ONLINE(3, R.string.payment_online),

    /**
     * 商家自定义
     */
    MERCHANT_CUSTOM(4, R.string.merchant_custom);

    int value;
    String name;

    /**
     * The label is fetched from resources once, at enum class initialisation, so the application
     * instance must exist before PayMethod is first used.
     */
    PayMethod(int value,int nameId) {
        this.name = CustomApplication.getInstance().getApplicationContext().getString(nameId);
        this.value = value;
    }

    /**
     * Any code other than 1, 2 or 3, including 0 or negatives, falls through to MERCHANT_CUSTOM;
     * for example getPayMethod(7) returns MERCHANT_CUSTOM.
     */
    public static PayMethod getPayMethod(int payType){
        switch (payType){
            case 1:return CASH_ON_DELIVERY;
            case 2:return PAYMENT_BALANCE;
            case 3:return PAYMENT_ONLINE;
            default:return MERCHANT_CUSTOM;
        }
    }

    /**
     * Scans every constant for a matching value; an unknown code returns an empty string, so
     * getPayName(7) gives "" while getPayMethod(7) gives MERCHANT_CUSTOM.
     */
    public static String getPayName(int payType) {
        for(PayMethod method:PayMethod.values()) {
            if (method.value == payType) {
                return method.name;
            }
        }
        return "";
    }
}
