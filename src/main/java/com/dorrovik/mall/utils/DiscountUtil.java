/*
 * Builds the display text for a Discount, choosing a string resource by its type code and
 * formatting amounts with PriceFormatUtil. A type code outside 1 to 4 yields an empty string, and
 * a null discount fails on the first getter call.
 */
package com.dorrovik.mall.utils;

import android.content.Context;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.Discount;
import com.lanriza.kit.utils.PriceFormatUtil;

import java.math.BigDecimal;

public class DiscountUtil {
    public static String getDiscountName(Context context, Discount discount) {
        String discountName = "";
        // Types 1 and 2 produce the same text: full_minus with the minimum order amount first and
        // the discount amount second.
        if (discount.getDiscountType() == 1) {
            // Each amount is made into text and then a BigDecimal, so the formatter receives the
            // decimal as it prints.
            discountName = context.getString(R.string.full_minus, PriceFormatUtil.formatNoZeros(new BigDecimal(discount.getMinOrderAmount() + ""), null), PriceFormatUtil.formatNoZeros(new BigDecimal(discount.getDiscountAmount() + ""), null));
        } else if (discount.getDiscountType() == 2) {
            discountName = context.getString(R.string.full_minus, PriceFormatUtil.formatNoZeros(new BigDecimal(discount.getMinOrderAmount() + ""), null), PriceFormatUtil.formatNoZeros(new BigDecimal(discount.getDiscountAmount() + ""), null));
        } else if (discount.getDiscountType() == 3) {
            // The rate is passed in tenths and in percent with trailing zeros dropped, so 0.8 gives
            // 8 and 80, and 0.85 gives 8.5 and 85.
            BigDecimal rate = new BigDecimal(discount.getDiscountAmount() + "");
            String discountAmount = rate.multiply(BigDecimal.TEN).stripTrailingZeros().toPlainString();
            String discountPercent = rate.multiply(BigDecimal.valueOf(100)).stripTrailingZeros().toPlainString();
            // full_discount gets three arguments: the minimum order amount, the rate in tenths and
            // the rate in percent.
            discountName = context.getString(R.string.full_discount, PriceFormatUtil.formatNoZeros(new BigDecimal(discount.getMinOrderAmount() + ""), null), discountAmount + "", discountPercent);
        } else if (discount.getDiscountType() == 4) {
            // Type 4 has no threshold, so only the discount amount fills minus_yuan.
            discountName = context.getString(R.string.minus_yuan, PriceFormatUtil.formatNoZeros(new BigDecimal(discount.getDiscountAmount() + ""), null));
        }
        // Stays "" when the type code matched no branch.
        return discountName;
    }
}
