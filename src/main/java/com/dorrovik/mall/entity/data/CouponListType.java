/*
 * Maps a label to a coupon list kind: only text equal to the localized useable_coupon string gives
 * USEABLE_COUPON, and anything else, including null, gives HISTORY_COUPON.
 */
package com.dorrovik.mall.entity.data;

import android.content.Context;

import com.dorrovik.mall.R;

public enum CouponListType {
    USEABLE_COUPON, HISTORY_COUPON;
    public static CouponListType getType(Context context, String typeString) {
        if (context.getString(R.string.useable_coupon).equals(typeString)) {
            return USEABLE_COUPON;
        } else {
            return HISTORY_COUPON;
        }
    }
}
