/*
 * Process-wide in-memory cache keyed by string. Each value is held through a SoftReference, so the
 * garbage collector may reclaim values under memory pressure.
 */
package com.syverex.la.kernal.lf.facade;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 基于 SoftReference 的内存缓存，所有方法都是 static 。
 */
public final class SoftCache {
    private static final Map<String, SoftReference<Object>> cache = new HashMap<>();

    private static Map<String, SoftReference<Object>> getCache() {
        return cache;
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key) {
        SoftReference<Object> reference = getCache().get(key);
        // Returns null for an unknown key, and also for a key whose value was reclaimed.
        return null != reference ? (T) reference.get() : null;
    }

    public static <T> void put(String key, T value) {
        getCache().put(key, new SoftReference<Object>(value));
    }

    public static void remove(String key) {
        getCache().remove(key);
    }

    public static boolean contains(String key) {
        // Checks only the key, so it can return true while get returns null for a reclaimed value.
        return getCache().containsKey(key);
    }
}
