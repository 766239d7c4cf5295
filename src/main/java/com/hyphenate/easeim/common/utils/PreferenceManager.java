package com.hyphenate.easeim.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Chat-layer settings kept in the "easeim_settings" preferences file (currently the auto-login
 * switch). Call init before getInstance.
 */
public class PreferenceManager {
    private static final String PREFERENCE_NAME = "easeim_settings";
    private static final String KEY_AUTO_LOGIN = "auto_login";
    private static PreferenceManager instance;

    private final SharedPreferences preferences;

    private PreferenceManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /** Only the first call creates the instance. */
    public static synchronized void init(Context context) {
        if (instance == null && context != null) {
            instance = new PreferenceManager(context);
        }
    }

    /** The instance, or null before init. */
    public static synchronized PreferenceManager getInstance() {
        return instance;
    }

    public void setAutoLogin(boolean autoLogin) {
        preferences.edit().putBoolean(KEY_AUTO_LOGIN, autoLogin).apply();
    }

    public boolean isAutoLogin() {
        return preferences.getBoolean(KEY_AUTO_LOGIN, false);
    }
}
