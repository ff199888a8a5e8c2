/*
 * Walks an invoker class's generic supertypes depth first, carrying a map from each type variable
 * to what a subclass bound it to, until it reaches RequestInvoker and reads its first argument
 * through that map.
 */
package com.syverex.la.lib.dispatch.util;

import com.syverex.la.lib.dispatch.invoke.RequestInvoker;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/**
 * Finds the parameter type P that an invoker class gives {@link RequestInvoker}&lt;P&gt;, following
 * its superclasses and interfaces; Object when it is left open.
 */
public final class TypeResolver {

    private TypeResolver() {
    }

    public static Type resolve(Class<?> invokerClass) {
        Type type = find(invokerClass, new HashMap<TypeVariable<?>, Type>());
        // A variable never bound by a subclass, e.g. for class A<T> implements RequestInvoker<T>
        // resolved from A, gives Object.
        return type == null || type instanceof TypeVariable ? Object.class : type;
    }

    private static Type find(Class<?> clazz, Map<TypeVariable<?>, Type> bound) {
        if (clazz == null) {
            return null;
        }
        // Interfaces come first and the superclass last, so a path through an interface wins when
        // both lead to RequestInvoker.
        Type[] supers = new Type[clazz.getGenericInterfaces().length + 1];
        System.arraycopy(clazz.getGenericInterfaces(), 0, supers, 0, supers.length - 1);
        supers[supers.length - 1] = clazz.getGenericSuperclass();
        for (Type s : supers) {
            if (s == null) {
                continue;
            }
            Class<?> raw;
            // Copied per supertype so bindings from one branch don't leak into its siblings.
            Map<TypeVariable<?>, Type> next = new HashMap<>(bound);
            if (s instanceof ParameterizedType) {
                ParameterizedType p = (ParameterizedType) s;
                raw = (Class<?>) p.getRawType();
                TypeVariable<?>[] vars = raw.getTypeParameters();
                Type[] args = p.getActualTypeArguments();
                for (int i = 0; i < vars.length; i++) {
                    Type arg = args[i];
                    // Trace: B extends A<String>, A<T> implements RequestInvoker<T>; at B, T maps
                    // to String; at A, RequestInvoker's parameter gets T, which the bound map
                    // turns into String.
                    next.put(vars[i], arg instanceof TypeVariable && bound.containsKey(arg) ? bound.get(arg) : arg);
                }
                if (raw == RequestInvoker.class) {
                    return next.get(vars[0]);
                }
            } else {
                raw = (Class<?>) s;
                if (raw == RequestInvoker.class) {
                    // A raw RequestInvoker has no type argument, so the parameter type is Object.
                    return Object.class;
                }
            }
            Type found = find(raw, next);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
