package com.lanriza.kit.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The app's supported languages and switching the locale of contexts. {@link #init} fills the
 * picker list from resource arrays; {@link #attachBaseContext} and {@link #changeAppLanguage}
 * apply a language value ("zh", "en", "in", or "system"/"default" for the device language).
 */
public class AppLanguageUtils {

    public static final String SYSTEM = "system";
    public static final String DEFAULT = "default";

    private static final List<LangInfo> supportLanguages = new ArrayList<>();
    /** The device locale seen when the class was loaded, before the app changes the default. */
    private static final Locale systemLocale = Locale.getDefault();
    private static Locale currentLocale;

    /**
     * Replaces the supported list: entry i has titles[i], values[i], the drawable images[i] and
     * locales[i] (the device locale when missing). The TypedArray is recycled.
     */
    public static synchronized void init(String[] titles, String[] values, TypedArray images, Locale[] locales) {
        supportLanguages.clear();
        int count = titles == null ? 0 : titles.length;
        for (int i = 0; i < count; i++) {
            String value = values != null && i < values.length ? values[i] : null;
            int icon = images != null && i < images.length() ? images.getResourceId(i, 0) : 0;
            Locale locale = locales != null && i < locales.length && locales[i] != null ? locales[i] : localeOf(value);
            supportLanguages.add(new LangInfo(titles[i], value, icon, locale));
        }
        if (images != null) {
            images.recycle();
        }
    }

    /**
     * The supported languages (the live list: its entries are shared with callers).
     */
    public static synchronized List<LangInfo> getSupportLanguageList() {
        return supportLanguages;
    }

    public static boolean isSystemValue(String value) {
        return TextUtils.isEmpty(value) || SYSTEM.equalsIgnoreCase(value) || DEFAULT.equalsIgnoreCase(value);
    }

    /**
     * The locale for a language value: the device locale for "system"/"default"/empty, the
     * supported entry's locale when one has this value, else a Locale of the code.
     */
    public static Locale localeOf(String language) {
        if (isSystemValue(language)) {
            return systemLocale;
        }
        synchronized (AppLanguageUtils.class) {
            for (LangInfo info : supportLanguages) {
                if (language.equalsIgnoreCase(info.getValue()) && info.getLocale() != null && !isSystemValue(info.getValue())) {
                    return info.getLocale();
                }
            }
        }
        String lower = language.toLowerCase(Locale.ROOT);
        if (lower.startsWith("zh")) {
            return Locale.SIMPLIFIED_CHINESE;
        }
        if (lower.equals("en")) {
            return Locale.ENGLISH;
        }
        if (lower.equals("in") || lower.equals("id")) {
            return new Locale("in");
        }
        return new Locale(language);
    }

    /**
     * A context whose resources use the given language; pass the result to
     * super.attachBaseContext.
     */
    public static Context attachBaseContext(Context context, String language) {
        Locale locale = localeOf(language);
        currentLocale = locale;
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        setLocale(configuration, locale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.createConfigurationContext(configuration);
        }
        updateResources(resources, configuration);
        return context;
    }

    /**
     * Switches the resources of context and of the application to the given language.
     */
    @SuppressWarnings("deprecation")
    public static void changeAppLanguage(Context context, String language) {
        if (context == null) {
            return;
        }
        Locale locale = localeOf(language);
        currentLocale = locale;
        Locale.setDefault(locale);
        applyTo(context.getResources(), locale);
        Context app = context.getApplicationContext();
        if (app != null && app.getResources() != context.getResources()) {
            applyTo(app.getResources(), locale);
        }
    }

    /**
     * The locale last applied by this class, or the default locale.
     */
    public static Locale getCurrentLanguage() {
        return currentLocale != null ? currentLocale : Locale.getDefault();
    }

    /**
     * A flag for the country of a location (an ISO code such as "AE", "CN", "ID"; "in" is taken
     * as Indonesia, and an English country name is looked up), about 20dp in size. Null when the
     * country is unknown.
     */
    public static Drawable getCountryDrawable(Context context, String country) {
        String iso = toIsoCountry(country);
        if (iso == null) {
            return null;
        }
        float density = context != null ? context.getResources().getDisplayMetrics().density : 1f;
        return new CountryFlagDrawable(iso, (int) (20 * density + 0.5f));
    }

    static String toIsoCountry(String country) {
        if (TextUtils.isEmpty(country)) {
            return null;
        }
        String c = country.trim();
        if (c.equalsIgnoreCase("in")) {
            return "ID";
        }
        if (c.length() == 2) {
            return c.toUpperCase(Locale.ROOT);
        }
        for (String iso : Locale.getISOCountries()) {
            Locale l = new Locale("", iso);
            if (c.equalsIgnoreCase(l.getDisplayCountry(Locale.ENGLISH)) || c.equalsIgnoreCase(l.getDisplayCountry(Locale.CHINESE))
                    || c.equalsIgnoreCase(l.getISO3Country())) {
                return iso;
            }
        }
        return null;
    }

    private static void applyTo(Resources resources, Locale locale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        setLocale(configuration, locale);
        updateResources(resources, configuration);
    }

    @SuppressWarnings("deprecation")
    private static void updateResources(Resources resources, Configuration configuration) {
        DisplayMetrics dm = resources.getDisplayMetrics();
        resources.updateConfiguration(configuration, dm);
    }

    private static void setLocale(Configuration configuration, Locale locale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale);
            configuration.setLocales(new LocaleList(locale));
        } else {
            configuration.setLocale(locale);
        }
    }

    /**
     * Unmodifiable copy of the supported values, e.g. for checks.
     */
    public static synchronized List<String> getSupportLanguageValues() {
        List<String> values = new ArrayList<>();
        for (LangInfo info : supportLanguages) {
            values.add(info.getValue());
        }
        return Collections.unmodifiableList(values);
    }
}
