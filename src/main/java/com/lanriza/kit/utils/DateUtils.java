package com.lanriza.kit.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting for timestamps in milliseconds.
 */
public class DateUtils {

    public static final String PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm";

    /**
     * Formats millis (epoch milliseconds, device time zone) with a SimpleDateFormat pattern.
     */
    public static String formatTime(long millis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(TextUtils.isEmpty(pattern) ? PATTERN_DATE_TIME : pattern,
                Locale.getDefault());
        return format.format(new Date(millis));
    }

    /**
     * Same as {@link #formatTime(long, String)}; null gives an empty string.
     */
    public static String formatTime(Long millis, String pattern) {
        return millis == null ? "" : formatTime(millis.longValue(), pattern);
    }

    /**
     * A numeric string of milliseconds formatted with pattern; other text is returned unchanged.
     */
    public static String formatTime(String millis, String pattern) {
        if (TextUtils.isEmpty(millis)) {
            return "";
        }
        try {
            return formatTime(Long.parseLong(millis.trim()), pattern);
        } catch (NumberFormatException e) {
            return millis;
        }
    }
}
