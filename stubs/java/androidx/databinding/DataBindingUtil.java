/*
 * Stand-in for the androidx data binding runtime (androidx.databinding:databinding-runtime, not served by
 * the registry). Instead of the generated DataBinderMapperImpl, the binding class of a layout is found by
 * reflection: layout "layout_toolbar" -> "<pkg>.databinding.LayoutToolbarBindingImpl" (or "...Binding" when
 * no Impl exists), where <pkg> is the package of the binding class asking for it (from the call stack) or
 * the resource package of the layout.
 */
package androidx.databinding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.LinkedHashSet;
import java.util.Set;

/** Static helpers to inflate and bind data binding layouts. */
public class DataBindingUtil {
    private static DataBindingComponent defaultComponent;

    private DataBindingUtil() {
    }

    public static void setDefaultComponent(@Nullable DataBindingComponent component) {
        defaultComponent = component;
    }

    @Nullable
    public static DataBindingComponent getDefaultComponent() {
        return defaultComponent;
    }

    public static <T extends ViewDataBinding> T inflate(@NonNull LayoutInflater inflater, int layoutId,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, layoutId, parent, attachToParent, defaultComponent);
    }

    public static <T extends ViewDataBinding> T bind(@NonNull View root) {
        return bind(root, defaultComponent);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(@NonNull View root, @Nullable DataBindingComponent component) {
        // Unlike the androidx runtime, which builds a new binding from the layout tag written into
        // a binding layout's root, this stub only returns a binding already stored as the root's
        // tag and throws for any other view.
        Object tag = root.getTag();
        if (tag instanceof ViewDataBinding) {
            return (T) tag;
        }
        throw new IllegalArgumentException("View is not a binding layout root: " + root
                + " (bind(view, layoutId) is needed in this stand-in)");
    }

    /** Returns the binding that owns {@code view} as its root, or null. */
    @SuppressWarnings("unchecked")
    @Nullable
    public static <T extends ViewDataBinding> T getBinding(@NonNull View view) {
        // This stub reads the view's plain tag, while the androidx runtime keeps the binding under
        // its own keyed tag, so a root whose plain tag was later replaced gives null here.
        Object tag = view.getTag();
        return tag instanceof ViewDataBinding ? (T) tag : null;
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(Object component, View root, int layoutId) {
        Object tag = root.getTag();
        if (tag instanceof ViewDataBinding) {
            return (T) tag;
        }
        Resources res = root.getResources();
        String entry = res.getResourceEntryName(layoutId);
        String simple = camel(entry) + "Binding";
        Set<String> packages = new LinkedHashSet<>();
        for (StackTraceElement e : new Throwable().getStackTrace()) {
            String cls = e.getClassName();
            int dot = cls.lastIndexOf('.');
            if (dot > 0 && cls.startsWith("androidx.databinding.")) {
                continue;
            }
            if (dot > 0 && cls.substring(0, dot).endsWith(".databinding")) {
                packages.add(cls.substring(0, dot));
            }
        }
        packages.add(res.getResourcePackageName(layoutId) + ".databinding");
        for (String pkg : packages) {
            for (String name : new String[]{pkg + "." + simple + "Impl", pkg + "." + simple}) {
                T binding = instantiate(name, component, root);
                if (binding != null) {
                    return binding;
                }
            }
        }
        throw new IllegalStateException("No binding class for layout " + entry + " in " + packages);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T instantiate(String className, Object component, View root) {
        Class<?> cls;
        try {
            cls = Class.forName(className, true, DataBindingUtil.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
        if (!ViewDataBinding.class.isAssignableFrom(cls) || Modifier.isAbstract(cls.getModifiers())) {
            return null;
        }
        try {
            Constructor<?> ctor = cls.getConstructor(DataBindingComponent.class, View.class);
            return (T) ctor.newInstance(component instanceof DataBindingComponent ? component : null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + className, e);
        }
    }

    private static String camel(String entry) {
        StringBuilder sb = new StringBuilder();
        boolean upper = true;
        for (char c : entry.toCharArray()) {
            if (c == '_') {
                upper = true;
            } else {
                sb.append(upper ? Character.toUpperCase(c) : c);
                upper = false;
            }
        }
        return sb.toString();
    }
}
