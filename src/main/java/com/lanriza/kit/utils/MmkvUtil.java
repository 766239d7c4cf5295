package com.lanriza.kit.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Map;

/**
 * App-wide key/value store. It keeps the MmkvUtil API but stores its values in a private
 * SharedPreferences file (MMKV needs native libraries). Booleans, numbers and strings are stored
 * with their own types; any other Serializable is stored as Base64 of its Java serialization.
 * Numeric getters accept any stored number type (e.g. getLong on a value put as int).
 *
 * Call {@link #init(Context)} from the Application; before that the current Application is used.
 */
public class MmkvUtil {

    private static final String FILE_NAME = "mmkv_store";
    /** Marks a string value holding a serialized object. */
    private static final String SERIAL_PREFIX = "\u0001ser:";

    private static volatile SharedPreferences sPrefs;

    /**
     * Binds the store to the application; also gives the other kit utilities their context.
     */
    public static void init(Context context) {
        AppContext.init(context);
        Context app = AppContext.get();
        if (app != null) {
            sPrefs = app.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
        // values cached from a previous store must be read again
        CurrencyUnitUtil.clearCache();
    }

    private static SharedPreferences prefs() {
        SharedPreferences prefs = sPrefs;
        if (prefs == null) {
            synchronized (MmkvUtil.class) {
                if (sPrefs == null) {
                    Context context = AppContext.get();
                    if (context == null) {
                        throw new IllegalStateException("MmkvUtil used before an Application exists");
                    }
                    sPrefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
                }
                prefs = sPrefs;
            }
        }
        return prefs;
    }

    /**
     * Stores v under key; null removes the key.
     */
    public static void put(String key, Object v) {
        SharedPreferences.Editor editor = prefs().edit();
        if (v == null) {
            editor.remove(key);
        } else if (v instanceof Boolean) {
            editor.putBoolean(key, (Boolean) v);
        } else if (v instanceof Integer || v instanceof Short || v instanceof Byte) {
            editor.putInt(key, ((Number) v).intValue());
        } else if (v instanceof Long) {
            editor.putLong(key, (Long) v);
        } else if (v instanceof Float) {
            editor.putFloat(key, (Float) v);
        } else if (v instanceof String || v instanceof Double) {
            editor.putString(key, String.valueOf(v));
        } else if (v instanceof Serializable) {
            String data = serialize((Serializable) v);
            if (data == null) {
                return;
            }
            editor.putString(key, SERIAL_PREFIX + data);
        } else {
            editor.putString(key, String.valueOf(v));
        }
        editor.apply();
    }

    public static boolean contains(String key) {
        return prefs().contains(key);
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    private static Object raw(String key) {
        Map<String, ?> all = prefs().getAll();
        return all.get(key);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean def) {
        Object v = raw(key);
        if (v instanceof Boolean) {
            return (Boolean) v;
        }
        if (v instanceof String) {
            String s = (String) v;
            if ("true".equalsIgnoreCase(s)) return true;
            if ("false".equalsIgnoreCase(s)) return false;
        }
        return def;
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int def) {
        Number n = number(raw(key));
        return n != null ? n.intValue() : def;
    }

    public static long getLong(String key) {
        return getLong(key, 0L);
    }

    public static long getLong(String key, long def) {
        Number n = number(raw(key));
        return n != null ? n.longValue() : def;
    }

    public static float getFloat(String key, float def) {
        Number n = number(raw(key));
        return n != null ? n.floatValue() : def;
    }

    private static Number number(Object v) {
        if (v instanceof Number) {
            return (Number) v;
        }
        if (v instanceof String) {
            try {
                return Double.valueOf(((String) v).trim());
            } catch (NumberFormatException ignored) {
                return null;
            }
        }
        return null;
    }

    public static String getString(String key) {
        return getString(key, null);
    }

    public static String getString(String key, String def) {
        Object v = raw(key);
        if (v == null) {
            return def;
        }
        if (v instanceof String && ((String) v).startsWith(SERIAL_PREFIX)) {
            return def;
        }
        return String.valueOf(v);
    }

    /**
     * The object put under key: a deserialized Serializable, or the plain stored value
     * (String, Integer, ...). Null when absent or unreadable.
     */
    public static Object getSerializable(String key) {
        Object v = raw(key);
        if (v instanceof String && ((String) v).startsWith(SERIAL_PREFIX)) {
            return deserialize(((String) v).substring(SERIAL_PREFIX.length()));
        }
        return v;
    }

    public static void clearAll() {
        prefs().edit().clear().apply();
    }

    private static String serialize(Serializable value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            // Not stored: the value (or something it holds) is not serializable.
            Logger.e("MmkvUtil: cannot serialize " + value.getClass().getName(), e);
            return null;
        }
    }

    private static Object deserialize(String base64) {
        try {
            byte[] data = Base64.decode(base64, Base64.NO_WRAP);
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            Logger.e("MmkvUtil: cannot read serialized value", e);
            return null;
        }
    }
}
