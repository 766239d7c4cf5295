/*
 * Wraps Gson's normal reading of HttpResult. The envelope is read first, and a null data field is
 * then replaced with a default built from the declared type argument. emptyValue picks that
 * default by checking the raw type against a fixed sequence of cases, and falls back to new
 * Object().
 */
package com.lanriza.kit.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Gson hook for {@link HttpResult}: after the envelope is read, a missing or null data is replaced
 * by an empty value of the declared data type, so the Rx chain never has to emit null.
 * Lists/collections become empty, String "", numbers 0, Boolean false, Object a new Object(), and
 * other classes an instance read from "{}" (all fields at their defaults).
 */
final class HttpResultTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // Returning null lets Gson pick another factory for every type that is not HttpResult.
        if (typeToken.getRawType() != HttpResult.class) {
            return null;
        }
        // The delegate is the adapter Gson would use without this factory, so reading through it
        // does not recurse back here.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, typeToken);
        Type type = typeToken.getType();
        // A raw HttpResult with no type argument is treated as HttpResult<Object>, whose default
        // is new Object().
        final Type dataType = type instanceof ParameterizedType
                ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @SuppressWarnings("unchecked")
            @Override
            public T read(JsonReader in) throws IOException {
                // When the JSON is null the delegate returns null; the instanceof check then fails
                // and null is returned unchanged.
                T value = delegate.read(in);
                if (value instanceof HttpResult) {
                    HttpResult<Object> result = (HttpResult<Object>) value;
                    if (result.data == null) {
                        result.data = emptyValue(gson, dataType);
                    }
                }
                return value;
            }
        };
    }

    /**
     * The order of the checks matters. Set is tested before Collection, so a Set type gets a
     * LinkedHashSet while a List or Collection gets an ArrayList.
     */
    static Object emptyValue(Gson gson, Type type) {
        Class<?> raw = TypeToken.get(type).getRawType();
        if (raw == Object.class) {
            return new Object();
        }
        if (raw == String.class || raw == CharSequence.class) {
            return "";
        }
        if (raw == Integer.class || raw == int.class) {
            return 0;
        }
        if (raw == Long.class || raw == long.class) {
            return 0L;
        }
        if (raw == Double.class || raw == double.class) {
            return 0D;
        }
        if (raw == Float.class || raw == float.class) {
            return 0F;
        }
        if (raw == Short.class || raw == short.class) {
            return (short) 0;
        }
        if (raw == Byte.class || raw == byte.class) {
            return (byte) 0;
        }
        if (raw == Boolean.class || raw == boolean.class) {
            return Boolean.FALSE;
        }
        // A declared Number or BigDecimal both get BigDecimal.ZERO.
        if (raw == BigDecimal.class || raw == Number.class) {
            return BigDecimal.ZERO;
        }
        if (raw == BigInteger.class) {
            return BigInteger.ZERO;
        }
        // Arrays get an empty array of their component type, for example new int[0] for int[].
        if (raw.isArray()) {
            return Array.newInstance(raw.getComponentType(), 0);
        }
        if (Set.class.isAssignableFrom(raw)) {
            return new LinkedHashSet<>();
        }
        if (Collection.class.isAssignableFrom(raw)) {
            return new ArrayList<>();
        }
        if (Map.class.isAssignableFrom(raw)) {
            return new LinkedHashMap<>();
        }
        // Interfaces and abstract classes that are not collections or maps cannot be built from
        // "{}", so they get a bare Object.
        if (raw.isInterface() || Modifier.isAbstract(raw.getModifiers())) {
            return new Object();
        }
        try {
            // Concrete classes are read from an empty JSON object, leaving every field at its
            // default. A null result or any exception falls back to new Object().
            Object value = gson.fromJson("{}", type);
            return value != null ? value : new Object();
        } catch (RuntimeException e) {
            return new Object();
        }
    }
}
