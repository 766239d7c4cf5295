package com.dorrovik.mall.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text helpers of the group-buy screens: short dates and times, and coupon codes split into
 * groups.
 */
public class StringUtil {

    private static final Pattern DATE_TIME = Pattern.compile("^(\\d{4})[-/.](\\d{1,2})[-/.](\\d{1,2})(?:[ T].*)?$");
    private static final Pattern TIME = Pattern.compile("^(\\d{1,2}):(\\d{2})(?::\\d{2}(?:\\.\\d+)?)?$");
    private static final Pattern DIGITS = Pattern.compile("^\\d{10,13}$");

    /**
     * Shortens a server date or time for display: "2024-05-01 00:00:00" gives "2024-05-01",
     * "09:30:00" gives "09:30", a timestamp (seconds or milliseconds) gives its "yyyy-MM-dd" date.
     * Other text is returned trimmed; null gives "".
     */
    public static String formatDateStr(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        String s = str.trim();
        Matcher date = DATE_TIME.matcher(s);
        if (date.matches()) {
            return String.format(Locale.ROOT, "%s-%02d-%02d", date.group(1),
                    Integer.parseInt(date.group(2)), Integer.parseInt(date.group(3)));
        }
        Matcher time = TIME.matcher(s);
        if (time.matches()) {
            return String.format(Locale.ROOT, "%02d:%s", Integer.parseInt(time.group(1)), time.group(2));
        }
        if (DIGITS.matcher(s).matches()) {
            long value = Long.parseLong(s);
            return formatDateStr(s.length() <= 10 ? value * 1000L : value);
        }
        return s;
    }

    /**
     * The "yyyy-MM-dd" date of a timestamp in milliseconds.
     */
    public static String formatDateStr(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Inserts a space after every `every` characters: (4, "ABCD1234EF") gives "ABCD 1234 EF".
     * Null gives ""; an `every` of 0 or less returns the text unchanged.
     */
    public static String getFileAddSpace(int every, String str) {
        if (str == null) {
            return "";
        }
        String s = str.replace(" ", "");
        if (every <= 0) {
            return s;
        }
        StringBuilder sb = new StringBuilder(s.length() + s.length() / every);
        for (int i = 0; i < s.length(); i++) {
            if (i > 0 && i % every == 0) {
                sb.append(' ');
            }
            sb.append(s.charAt(i));
        }
        return sb.toString();
    }
}
