package com.lanriza.kit.utils;

import android.text.TextUtils;

import java.util.Locale;

/**
 * The currency unit shown next to prices. The current unit is kept in MmkvUtil ("currency_unit")
 * and changes when a screen shows data of another market ({@link #updateUnit(String)}); the
 * default is AED (Dubai). "RP" (Indonesian rupiah, also sent as "IDR") marks the Indonesian
 * market.
 */
public class CurrencyUnitUtil {

    public static final String KEY_UNIT = "currency_unit";
    public static final String AED = "AED";
    public static final String RP = "RP";
    public static final String DEFAULT_UNIT = AED;

    private static String sUnit;

    /**
     * The unit to show for a currency name from the server; the current unit when it is empty.
     */
    public static String checkUnit(String currencyName) {
        if (TextUtils.isEmpty(currencyName) || TextUtils.isEmpty(currencyName.trim())) {
            return getUnit();
        }
        return normalize(currencyName);
    }

    /**
     * The current unit, never null.
     */
    public static String getUnit() {
        String unit = sUnit;
        if (unit == null) {
            try {
                unit = MmkvUtil.getString(KEY_UNIT, DEFAULT_UNIT);
            } catch (RuntimeException e) {
                unit = DEFAULT_UNIT;
            }
            if (TextUtils.isEmpty(unit)) {
                unit = DEFAULT_UNIT;
            }
            sUnit = unit;
        }
        return unit;
    }

    /**
     * Makes currencyName the current unit and stores it; empty names are ignored.
     */
    public static void updateUnit(String currencyName) {
        if (TextUtils.isEmpty(currencyName) || TextUtils.isEmpty(currencyName.trim())) {
            return;
        }
        String unit = normalize(currencyName);
        if (unit.equals(sUnit)) {
            return;
        }
        sUnit = unit;
        try {
            MmkvUtil.put(KEY_UNIT, unit);
        } catch (RuntimeException ignored) {
            // no store yet: the unit still holds for this process
        }
    }

    /**
     * Forgets the cached unit, so the next read comes from MmkvUtil again.
     */
    public static void clearCache() {
        sUnit = null;
    }

    /**
     * True when the current unit is the Indonesian rupiah (the Indonesian market).
     */
    public static boolean isIn() {
        return isRupiah(getUnit());
    }

    /**
     * True when the current unit is the dirham (the Dubai market).
     */
    public static boolean isDubby() {
        return AED.equalsIgnoreCase(getUnit());
    }

    /**
     * True when prices are printed in rupiah (no decimals, Indonesian language list).
     */
    public static boolean isIDRForPrint() {
        return isRupiah(getUnit());
    }

    static boolean isRupiah(String unit) {
        return unit != null && (RP.equalsIgnoreCase(unit.trim()) || "IDR".equalsIgnoreCase(unit.trim()));
    }

    private static String normalize(String currencyName) {
        String name = currencyName.trim();
        if (isRupiah(name)) {
            return RP;
        }
        if (AED.equalsIgnoreCase(name)) {
            return AED;
        }
        return name.toUpperCase(Locale.ROOT);
    }
}
