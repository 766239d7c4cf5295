package com.lanriza.kit.base;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/**
 * Finds the class a subclass gives to a type parameter of a generic base class (the view model of
 * BaseActivity / BaseFragment, the view holder of RecyclerViewAdapter, the service of
 * BaseHttpMethods), following type variables
 * through intermediate generic classes.
 */
public final class GenericTypes {

    private GenericTypes() {
    }

    /**
     * The raw class bound to parameter index of base, as seen from start; null when it is not
     * given (raw use) or not a class.
     */
    public static Class<?> resolve(Class<?> start, Class<?> base, int index) {
        Map<TypeVariable<?>, Type> resolved = new HashMap<>();
        Class<?> cls = start;
        while (cls != null && cls != base && cls != Object.class) {
            Type sup = cls.getGenericSuperclass();
            if (sup instanceof ParameterizedType) {
                ParameterizedType pt = (ParameterizedType) sup;
                Class<?> raw = (Class<?>) pt.getRawType();
                TypeVariable<?>[] vars = raw.getTypeParameters();
                Type[] args = pt.getActualTypeArguments();
                for (int i = 0; i < vars.length && i < args.length; i++) {
                    Type arg = args[i];
                    while (arg instanceof TypeVariable && resolved.containsKey(arg)) {
                        arg = resolved.get(arg);
                    }
                    resolved.put(vars[i], arg);
                }
                if (raw == base) {
                    return index < vars.length ? toClass(resolved.get(vars[index])) : null;
                }
                cls = raw;
            } else {
                cls = cls.getSuperclass();
            }
        }
        return null;
    }

    private static Class<?> toClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            return null;
        }
        return null;
    }
}
