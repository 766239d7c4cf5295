package com.lanriza.kit.utils.validator;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Phone number checks for the markets the app serves.
 */
public class ValiToPhoneUtils {

    /** Mainland China mobile: 11 digits starting with 13-19, optional +86 / 86. */
    private static final Pattern CN_MOBILE = Pattern.compile("^(?:\\+?86)?1[3-9]\\d{9}$");
    /** UAE mobile: 5X XXX XXXX, with optional +971 / 971 / 00971 / 0 prefix. */
    private static final Pattern UAE_MOBILE = Pattern.compile("^(?:(?:\\+|00)?971|0)?5\\d{8}$");

    public static boolean isPhoneNumCn(String phone) {
        return phone != null && CN_MOBILE.matcher(clean(phone)).matches();
    }

    public static boolean isPhoneNumUae(String phone) {
        return phone != null && UAE_MOBILE.matcher(clean(phone)).matches();
    }

    /**
     * True for a Chinese or UAE mobile number; spaces and dashes are ignored.
     */
    public static boolean isPhoneNumCnOrUae(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        return isPhoneNumCn(phone) || isPhoneNumUae(phone);
    }

    private static String clean(String phone) {
        return phone.replace(" ", "").replace("-", "").trim();
    }
}
