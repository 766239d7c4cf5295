/*
 * Turns prices given as BigDecimal, double, float, String or Number into display text. Every
 * overload first converts its input to a BigDecimal through a toDecimal variant, which maps null,
 * NaN, infinity, empty text or unparsable text to zero. The result then goes to format(BigDecimal,
 * String) or formatNoZeros. The unit picks either zero decimals with grouping or two fixed
 * decimals; when the unit is null or empty, the current unit from CurrencyUnitUtil decides.
 */
package com.lanriza.kit.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Formats amounts for display. Rupiah ("RP"/"IDR") amounts have no decimals and group thousands
 * ("12,500"); every other unit shows two decimals ("12.50"). Without a unit argument the current
 * unit of {@link CurrencyUnitUtil} decides. Rounding is half-up; null or unparsable input gives 0.
 */
public class PriceFormatUtil {

    /**
     * US symbols fix "," as the grouping mark and "." as the decimal point, whatever the device
     * locale is.
     */
    private static final DecimalFormatSymbols SYMBOLS = DecimalFormatSymbols.getInstance(Locale.US);

    public static String format(BigDecimal price) {
        return format(price, (String) null);
    }

    public static String format(double price) {
        return format(toDecimal(price), (String) null);
    }

    public static String format(float price) {
        return format(toDecimal(price), (String) null);
    }

    public static String format(String price) {
        return format(toDecimal(price), (String) null);
    }

    public static String format(Number price) {
        return format(toDecimal(price), (String) null);
    }

    public static String format(double price, String unit) {
        return format(toDecimal(price), unit);
    }

    public static String format(float price, String unit) {
        return format(toDecimal(price), unit);
    }

    public static String format(String price, String unit) {
        return format(toDecimal(price), unit);
    }

    public static String format(Number price, String unit) {
        return format(toDecimal(price), unit);
    }

    /**
     * Formats price by the rules of unit (a currency name or unit); null means the current unit.
     */
    public static String format(BigDecimal price, String unit) {
        BigDecimal value = price == null ? BigDecimal.ZERO : price;
        DecimalFormat format;
        if (isRupiah(unit)) {
            // Rupiah pattern: thousands grouping and no fraction, so 12500.5 rounds half-up to
            // "12,501".
            format = new DecimalFormat("#,##0", SYMBOLS);
        } else {
            // Other units get exactly two decimals and no grouping, so 1234.5 gives "1234.50".
            format = new DecimalFormat("0.00", SYMBOLS);
        }
        // Set explicitly because DecimalFormat otherwise rounds half-even, which would turn 12.345
        // into "12.34" instead of "12.35".
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /**
     * Like format, without trailing zeros: 10.50 gives "10.5", 10.00 gives "10".
     */
    public static String formatNoZeros(BigDecimal price, String unit) {
        BigDecimal value = price == null ? BigDecimal.ZERO : price;
        // Uses the same decimal places as format, but the result has no grouping: 12500 in rupiah
        // gives "12500", not "12,500".
        int scale = isRupiah(unit) ? 0 : 2;
        value = value.setScale(scale, RoundingMode.HALF_UP);
        return stripZeros(value);
    }

    /**
     * The number without trailing zeros in plain notation: 8.0 gives "8", 8.50 gives "8.5".
     */
    public static String compareNumberNoZeros(BigDecimal number) {
        if (number == null) {
            return "0";
        }
        return stripZeros(number);
    }

    private static String stripZeros(BigDecimal value) {
        // Zero is answered directly, so zero of any scale, such as 0.00, gives "0".
        if (value.signum() == 0) {
            return "0";
        }
        // toPlainString avoids exponent form: 12500 stripped is held as 1.25E+4 but prints as
        // "12500".
        return value.stripTrailingZeros().toPlainString();
    }

    private static boolean isRupiah(String unit) {
        String u = TextUtils.isEmpty(unit) ? CurrencyUnitUtil.getUnit() : unit;
        return CurrencyUnitUtil.isRupiah(u);
    }

    private static BigDecimal toDecimal(double price) {
        if (Double.isNaN(price) || Double.isInfinite(price)) {
            return BigDecimal.ZERO;
        }
        // valueOf goes through the double's shortest decimal text, so 0.1 becomes 0.1 rather than
        // its exact binary value.
        return BigDecimal.valueOf(price);
    }

    private static BigDecimal toDecimal(float price) {
        if (Float.isNaN(price) || Float.isInfinite(price)) {
            return BigDecimal.ZERO;
        }
        // through the float's own decimal text, so 0.1f stays 0.1
        return new BigDecimal(Float.toString(price));
    }

    private static BigDecimal toDecimal(Number price) {
        if (price == null) {
            return BigDecimal.ZERO;
        }
        if (price instanceof BigDecimal) {
            return (BigDecimal) price;
        }
        if (price instanceof Float) {
            return toDecimal(price.floatValue());
        }
        // Integral boxes convert exactly through long, with no double rounding on the way.
        if (price instanceof Integer || price instanceof Long || price instanceof Short || price instanceof Byte) {
            return BigDecimal.valueOf(price.longValue());
        }
        // Double and any other Number take the double path, including its NaN and infinity checks.
        return toDecimal(price.doubleValue());
    }

    private static BigDecimal toDecimal(String price) {
        if (TextUtils.isEmpty(price)) {
            return BigDecimal.ZERO;
        }
        try {
            // Spaces are trimmed and commas are removed as grouping marks, so " 1,250.50 " parses
            // as 1250.50.
            return new BigDecimal(price.trim().replace(",", ""));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
