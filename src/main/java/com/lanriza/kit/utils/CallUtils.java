package com.lanriza.kit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Phone helpers: open the dialer with a number, and mask numbers for display.
 */
public class CallUtils {

    /**
     * Opens the dialer with phone filled in; the user places the call.
     */
    public static void callTel(Context context, String phone) {
        if (context == null || TextUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.e("callTel", e);
        }
    }

    /**
     * Like callTel, after removing spaces, dashes and brackets from the number (a leading "+" is
     * kept). Empty numbers are ignored.
     */
    public static void callTelDetail(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        String number = phone.trim();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < number.length(); i++) {
            char c = number.charAt(i);
            if (Character.isDigit(c) || (c == '+' && sb.length() == 0)) {
                sb.append(c);
            }
        }
        if (sb.length() == 0) {
            return;
        }
        callTel(context, sb.toString());
    }

    /**
     * Masks the middle of a number for display, keeping the first 3 and last 4 characters:
     * "97150123456" gives "971****3456". Numbers of 7 characters or fewer are returned as they are.
     */
    public static String phoneNumParse(String phone) {
        if (phone == null) {
            return "";
        }
        String number = phone.trim();
        if (number.length() <= 7) {
            return number;
        }
        StringBuilder sb = new StringBuilder(number.substring(0, 3));
        for (int i = 3; i < number.length() - 4; i++) {
            sb.append('*');
        }
        sb.append(number.substring(number.length() - 4));
        return sb.toString();
    }
}
