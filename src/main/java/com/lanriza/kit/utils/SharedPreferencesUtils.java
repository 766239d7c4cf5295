/*
 * Keeps small values and images in the private preferences file named by FILE_NAME, reached
 * through AppContext on every call. Each method therefore throws IllegalStateException when no
 * application context is available. setParam stores a value by its runtime type, and getParam
 * reads it back through getAll, returning the caller's default when the key is missing or holds
 * another type. Drawables are rendered to a bitmap, compressed to PNG and kept as Base64 text that
 * getDrawable decodes again. Every write uses apply, so it is visible in memory at once and
 * reaches disk later.
 */
package com.lanriza.kit.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * A plain SharedPreferences file ("share_data") for small values and images (stored as Base64
 * PNG).
 */
public class SharedPreferencesUtils {

    public static final String FILE_NAME = "share_data";

    private static SharedPreferences prefs() {
        Context context = AppContext.get();
        if (context == null) {
            throw new IllegalStateException("SharedPreferencesUtils used before an Application exists");
        }
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a String, Integer, Boolean, Float or Long with its own type; anything else as text.
     */
    public static void setParam(String key, Object value) {
        // A null value removes the key rather than storing anything.
        SharedPreferences.Editor editor = prefs().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Other types are kept as text: a Double 2.5 is stored as "2.5", and a later getParam
            // with a Double default returns that default.
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * The value under key, or defaultValue when absent or of another type.
     */
    public static Object getParam(String key, Object defaultValue) {
        // Reading through getAll avoids the typed getters, which throw ClassCastException on a
        // type mismatch.
        Object value = prefs().getAll().get(key);
        if (value == null) {
            return defaultValue;
        }
        // The stored value must match the default's type: a stored Integer 5 read with default 0L
        // returns 0L. A null default accepts any stored type.
        if (defaultValue != null && !defaultValue.getClass().isInstance(value)) {
            return defaultValue;
        }
        return value;
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static long getLong(String key) {
        Object value = prefs().getAll().get(key);
        // Any stored number is accepted, so an Integer 7 reads as 7 and a Float 2.7 as 2; missing
        // keys and strings give 0.
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    /**
     * Stores a drawable as a Base64 PNG; null removes the key.
     */
    public static void putDrawable(String key, Drawable drawable) {
        if (drawable == null) {
            prefs().edit().remove(key).apply();
            return;
        }
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // Drawables without an intrinsic size report -1, which becomes a 1x1 bitmap.
            int w = Math.max(1, drawable.getIntrinsicWidth());
            int h = Math.max(1, drawable.getIntrinsicHeight());
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        prefs().edit().putString(key, Base64.encodeToString(out.toByteArray(), Base64.DEFAULT)).apply();
    }

    /**
     * The image stored by putDrawable under key, or defaultValue.
     */
    public static Drawable getDrawable(Context context, String key, Drawable defaultValue) {
        String data = prefs().getString(key, null);
        if (TextUtils.isEmpty(data)) {
            return defaultValue;
        }
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            // decodeByteArray returns null for bytes that are not an image; malformed Base64
            // throws IllegalArgumentException, which is caught below.
            if (bitmap == null) {
                return defaultValue;
            }
            return new BitmapDrawable(context.getResources(), bitmap);
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    public static void clear() {
        prefs().edit().clear().apply();
    }
}
