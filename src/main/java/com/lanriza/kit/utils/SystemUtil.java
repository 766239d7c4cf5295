/*
 * Reports the device brand, model and Android release from android.os.Build, plus the language
 * code of the default locale, such as "en".
 */
package com.lanriza.kit.utils;

import android.os.Build;

import java.util.Locale;

/**
 * Device facts.
 */
public class SystemUtil {

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
