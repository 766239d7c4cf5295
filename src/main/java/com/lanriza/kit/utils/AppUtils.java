/*
 * Reads facts about the installed app from PackageManager, ActivityManager and Google Play
 * Services, and opens the system notification settings. Lookups that can fail return a fallback
 * ("", 0, false or null) instead of throwing, so callers need no try blocks. isGoogleChannel
 * builds on getChannelName, and both version getters share the private packageInfo helper.
 */
package com.lanriza.kit.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.List;

/**
 * Facts about the installed app: channel (manifest meta-data), version, process name, Play
 * Services, and a shortcut to the notification settings.
 */
public class AppUtils {

    /** Manifest meta-data key of the distribution channel ("google", "dev", "offline", ...). */
    public static final String CHANNEL_META_KEY = "CHANNEL";
    public static final String GOOGLE_CHANNEL = "google";

    /**
     * The distribution channel from meta-data {@link #CHANNEL_META_KEY}; "" when absent.
     */
    public static String getChannelName(Context context) {
        return getChannelName(context, CHANNEL_META_KEY);
    }

    /**
     * The application meta-data value for metaKey as text; "" when absent.
     */
    public static String getChannelName(Context context, String metaKey) {
        if (context == null || metaKey == null) {
            return "";
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                // Meta-data keeps the manifest's value type, so String.valueOf turns a numeric
                // value such as 1 into "1".
                Object value = meta.get(metaKey);
                if (value != null) {
                    return String.valueOf(value);
                }
            }
        } catch (Exception e) {
            // A failed lookup, such as an unknown package name, is logged and falls through to "".
            Logger.e("getChannelName", e);
        }
        return "";
    }

    public static boolean isGoogleChannel(Context context) {
        // The match ignores case, so "Google" also counts; a missing channel gives "" and so
        // false.
        return GOOGLE_CHANNEL.equalsIgnoreCase(getChannelName(context));
    }

    /**
     * True for the consumer (mall) app, whose package name contains "mall".
     */
    public static boolean isMall(Context context) {
        // The test is case-sensitive: "com.example.mall" matches, "com.example.Mall" does not.
        return context != null && context.getPackageName() != null && context.getPackageName().contains("mall");
    }

    public static boolean isGooglePlayServiceAvailable(Context context) {
        if (context == null) {
            return false;
        }
        try {
            // Any other result code, such as services missing or needing an update, and any
            // throwable both count as unavailable.
            return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Opens this app's notification settings (app details page on old systems).
     */
    public static void gotoNotificationSetting(Context context) {
        Intent intent = new Intent();
        // From Android O the public constants are used; older systems get the literal action plus
        // the "app_package" and "app_uid" extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        }
        // An activity started from a non-Activity context needs its own task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // If no activity handles the notification action, the app details page is tried
            // instead; it always gets NEW_TASK, and a second failure is only logged.
            Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
            details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(details);
            } catch (Exception ignored) {
                Logger.e("gotoNotificationSetting", ignored);
            }
        }
    }

    /**
     * The name of the process with the given pid, or null.
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    // The first running process with this pid wins.
                    if (info.pid == pid) {
                        return info.processName;
                    }
                }
            }
        }
        // When the running list lacks the pid, a name can still be given for this process itself:
        // Application.getProcessName from P on, otherwise the manifest's processName. Any other
        // pid then gives null.
        if (pid == android.os.Process.myPid()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return android.app.Application.getProcessName();
            }
            return context.getApplicationInfo().processName;
        }
        return null;
    }

    public static String getAppVersionName(Context context, String packageName) {
        PackageInfo info = packageInfo(context, packageName);
        return info != null && info.versionName != null ? info.versionName : "";
    }

    public static int getAppVersionCode(Context context, String packageName) {
        PackageInfo info = packageInfo(context, packageName);
        // A missing package gives 0, like an unset version code.
        return info != null ? info.versionCode : 0;
    }

    private static PackageInfo packageInfo(Context context, String packageName) {
        try {
            // Flags 0 ask for no extra data; an uninstalled package throws and is turned into
            // null.
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            return null;
        }
    }
}
