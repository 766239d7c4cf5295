package com.lanriza.kit.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Sets the unread count on the launcher icon for launchers that accept it (Huawei/Honor through
 * their badge provider, Samsung/LG/Sony and others through the BADGE_COUNT_UPDATE broadcast).
 * Launchers without support ignore it.
 */
public class BadgeUtils {

    private static final String HUAWEI_BADGE_URI = "content://com.huawei.android.launcher.settings/badge/";

    public static void setCount(int count, Context context) {
        setCount(count, context, null);
    }

    /**
     * count below 0 counts as 0. launcherClass is the launcher activity's class name; when it is
     * empty or not a class name (e.g. a push payload) it is looked up from the package manager.
     */
    public static void setCount(int count, Context context, String launcherClass) {
        if (context == null) {
            return;
        }
        int badge = Math.max(0, count);
        String className = launcherClass;
        if (!isClassName(className)) {
            className = getLauncherClassName(context);
        }
        if (TextUtils.isEmpty(className)) {
            return;
        }
        String brand = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        if (brand.contains("huawei") || brand.contains("honor")) {
            try {
                Bundle extra = new Bundle();
                extra.putString("package", context.getPackageName());
                extra.putString("class", className);
                extra.putInt("badgenumber", badge);
                context.getContentResolver().call(Uri.parse(HUAWEI_BADGE_URI), "change_badge", null, extra);
            } catch (Exception e) {
                Logger.e("BadgeUtils: huawei badge failed", e);
            }
            return;
        }
        try {
            Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            intent.putExtra("badge_count", badge);
            intent.putExtra("badge_count_package_name", context.getPackageName());
            intent.putExtra("badge_count_class_name", className);
            context.sendBroadcast(intent);
        } catch (Exception e) {
            Logger.e("BadgeUtils: badge broadcast failed", e);
        }
    }

    private static boolean isClassName(String s) {
        return !TextUtils.isEmpty(s) && s.matches("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)+");
    }

    private static String getLauncherClassName(Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) {
            return null;
        }
        ComponentName component = launch.getComponent();
        return component != null ? component.getClassName() : null;
    }
}
