package com.dorrovik.android.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Regular-expression checks for text the user types.
 */
public class RegularUtil {

    /**
     * local@domain.tld: the local part takes letters, digits and . _ % + -; the domain is one or
     * more dot-separated labels (letters, digits, inner hyphens) ending in a top-level part of at
     * least two letters.
     */
    private static final Pattern EMAIL = Pattern.compile(
            "^[A-Za-z0-9._%+-]+@(?:[A-Za-z0-9](?:[A-Za-z0-9-]*[A-Za-z0-9])?\\.)+[A-Za-z]{2,}$");

    private RegularUtil() {
    }

    /**
     * True when text is a plain e-mail address; null, empty or padded text is not.
     */
    public static boolean isEmail(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        return EMAIL.matcher(text).matches();
    }
}
