package com.lanriza.kit.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Durations and the current date as text.
 */
public class DateTimeUtil {

    /**
     * Whole minutes in a duration of millis (0 or less when it has run out).
     */
    public static long getTimeDuration2(long millis) {
        return millis / (60 * 1000L);
    }

    /**
     * Whole seconds in a duration of millis (0 or less when it has run out).
     */
    public static long getTimeDuration3(long millis) {
        return millis / 1000L;
    }

    /**
     * Now as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getDateNow() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }
}
