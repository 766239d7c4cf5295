package com.lanriza.kit.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.lanriza.kit.R;
import com.lanriza.kit.language.AppLanguageUtils;
import com.lanriza.kit.language.LangInfo;
import com.lanriza.kit.platform.IFlavors;
import com.lanriza.kit.utils.MmkvUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Application base of the kit. It keeps the static instance, initialises the key-value store,
 * creates the build flavor through {@link #createFlavors()} and calls its init() in onCreate,
 * tracks the live activities ({@link #getLifecycleCallbacks()}), and answers which language the
 * app runs in. The language choice is stored in the default SharedPreferences under
 * R.string.app_language_pref_key: "system"/"default" (or nothing) follows the device, otherwise a code
 * such as "zh", "en" or "in".
 *
 * @param <Flavor> the flavor type of the build
 */
public abstract class BaseApplication<Flavor extends IFlavors> extends Application {

    /**
     * Stored language value meaning "follow the device language".
     */
    public static final String LANGUAGE_SYSTEM = "system";

    private static BaseApplication sInstance;

    private Flavor mFlavors;
    private final LifecycleCallbacks mActivityStack = new LifecycleCallbacks(this);

    /**
     * Tracks the current activity; registered in onCreate (registering it again is harmless).
     */
    protected Application.ActivityLifecycleCallbacks mLifecycleCallbacks = mActivityStack;

    public BaseApplication() {
        sInstance = this;
    }

    public static BaseApplication getInstance() {
        return sInstance;
    }

    /**
     * Creates the flavor of this build. Called once, on first use of {@link #getFlavors()}.
     */
    protected abstract Flavor createFlavors();

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        MmkvUtil.init(this);
        registerActivityLifecycleCallbacks(mActivityStack);
        Flavor flavor = getFlavors();
        if (flavor != null) {
            flavor.init();
        }
    }

    public Flavor getFlavors() {
        if (mFlavors == null) {
            mFlavors = createFlavors();
        }
        return mFlavors;
    }

    public LifecycleCallbacks getLifecycleCallbacks() {
        return mActivityStack;
    }

    /**
     * The stored language value ("system" when none is stored).
     */
    private String getStoredLanguage(Context context) {
        Context ctx = context != null ? context : this;
        try {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
            String value = sp.getString(ctx.getString(R.string.app_language_pref_key), LANGUAGE_SYSTEM);
            return TextUtils.isEmpty(value) ? LANGUAGE_SYSTEM : value;
        } catch (RuntimeException e) {
            return LANGUAGE_SYSTEM;
        }
    }

    /**
     * True when no language was chosen in the app, so the device language applies.
     */
    public boolean isFollowSystemLanguage() {
        return AppLanguageUtils.isSystemValue(getStoredLanguage(this));
    }

    /**
     * The language the app runs in: "zh", "en" or "in". A stored choice wins; otherwise the device
     * language is used, and a device language other than Chinese or Indonesian gives "en".
     */
    public String getAppLanguage(Context context) {
        String stored = getStoredLanguage(context);
        String language;
        if (AppLanguageUtils.isSystemValue(stored)) {
            language = AppLanguageUtils.localeOf(stored).getLanguage();
        } else {
            language = stored;
        }
        return normalizeLanguage(language);
    }

    private static String normalizeLanguage(String language) {
        if (language == null) {
            return "en";
        }
        String lower = language.toLowerCase(Locale.ROOT);
        if (lower.startsWith("zh")) {
            return "zh";
        }
        if (lower.startsWith("in") || lower.startsWith("id")) {
            return "in";
        }
        return "en";
    }

    /**
     * The entry of AppLanguageUtils' supported list for the stored choice ("system" included);
     * the first entry when nothing matches. Before the list is set up, an entry made from the
     * stored value and its locale (no icon).
     */
    public LangInfo getCurrentLocale() {
        List<LangInfo> list = AppLanguageUtils.getSupportLanguageList();
        String stored = getStoredLanguage(this);
        if (list == null || list.isEmpty()) {
            Locale locale = AppLanguageUtils.localeOf(stored);
            return new LangInfo(locale.getDisplayName(locale), stored, 0, locale);
        }
        for (LangInfo info : list) {
            if (info != null && (stored.equalsIgnoreCase(info.getValue())
                    || AppLanguageUtils.isSystemValue(stored) && AppLanguageUtils.isSystemValue(info.getValue()))) {
                return info;
            }
        }
        return list.get(0);
    }

    /**
     * Starts the launcher activity in a fresh task and finishes every tracked activity, so the
     * whole UI is recreated (e.g. after a language change).
     */
    public void restartApp() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        List<Activity> activities = mActivityStack.all();
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Keeps the live activities in the order they were last created or resumed, and tells the
     * flavor when one is destroyed.
     */
    public static class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        private final List<Activity> mActivities = new ArrayList<>();
        private final BaseApplication<?> mApplication;

        LifecycleCallbacks(BaseApplication<?> application) {
            mApplication = application;
        }

        /**
         * The activity created or resumed last that is not destroyed yet, or null.
         */
        public Activity current() {
            synchronized (mActivities) {
                return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
            }
        }

        /**
         * The most recent live activity of exactly that class, or null.
         */
        @SuppressWarnings("unchecked")
        public <T extends Activity> T current(Class<T> cls) {
            synchronized (mActivities) {
                for (int i = mActivities.size() - 1; i >= 0; i--) {
                    Activity activity = mActivities.get(i);
                    if (activity.getClass() == cls) {
                        return (T) activity;
                    }
                }
                return null;
            }
        }

        List<Activity> all() {
            synchronized (mActivities) {
                return new ArrayList<>(mActivities);
            }
        }

        private void moveToTop(Activity activity) {
            synchronized (mActivities) {
                mActivities.remove(activity);
                mActivities.add(activity);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            moveToTop(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            moveToTop(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            boolean removed;
            synchronized (mActivities) {
                removed = mActivities.remove(activity);
            }
            IFlavors flavors = mApplication.mFlavors;
            if (removed && flavors != null) {
                flavors.onActivitysDestory(activity);
            }
        }
    }
}
