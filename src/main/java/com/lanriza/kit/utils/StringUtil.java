package com.lanriza.kit.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Text helpers: discount labels and the clipboard.
 */
public class StringUtil {

    /**
     * Turns a Chinese-style discount (tenths of the price paid: "8.5" means 85%) into the
     * percentage taken off, e.g. "15% OFF". Unparsable text is returned unchanged.
     */
    public static String getDiscountPercent(String discount) {
        if (TextUtils.isEmpty(discount)) {
            return "";
        }
        try {
            BigDecimal paid = new BigDecimal(discount.trim());
            BigDecimal off = BigDecimal.valueOf(100).subtract(paid.multiply(BigDecimal.TEN))
                    .setScale(1, RoundingMode.HALF_UP).stripTrailingZeros();
            if (off.signum() < 0) {
                off = BigDecimal.ZERO;
            }
            return off.toPlainString() + "% OFF";
        } catch (NumberFormatException e) {
            return discount;
        }
    }

    public static String getDiscountPercent(Number discount) {
        return discount == null ? "" : getDiscountPercent(discount.toString());
    }

    /**
     * Copies text to the clipboard (callers show their own confirmation).
     */
    public static void copyToClip(Context context, String text) {
        if (context == null || text == null) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.toString().trim().length() == 0;
    }
}
