/*
 * Static wrapper over the injected PreferenceStore for reading and writing typed values by key.
 * The int, long and boolean getters that take no default fall back to zero or false. The backing
 * SharedPreferences is also exposed for direct use.
 */
package com.syverex.la.kernal.lf.facade;

import android.content.SharedPreferences;

import com.syverex.la.kernal.lf.preference.PreferenceStore;

import java.lang.reflect.Type;

/**
 * 对SharedPreferences相关操作的封装
 */
public class PrefsFacade {
    private static PreferenceStore spScheduler;

    /**
     * Looked up from ServiceLocator.instance again on each call until it is non-null, then cached.
     */
    private static PreferenceStore getSpScheduler() {
        if (spScheduler == null) {
            spScheduler = ServiceLocator.instance.defaultSpSecheduler;
        }
        return spScheduler;
    }

    public static String getString(String key, String defaultVal) {
        return getSpScheduler().getStringOr(key, defaultVal);
    }

    public static String getStringValue(String key) {
        return getSpScheduler().getString(key);
    }

    public static void putString(String key, String val) {
        getSpScheduler().putString(key, val);
    }

    public static int getIntValue(String key) {
        return getSpScheduler().getIntOrZero(key);
    }

    public static void putInt(String key, int val) {
        getSpScheduler().putInt(key, val);
    }

    public static long getLongValue(String key) {
        return getSpScheduler().getLong(key, 0L);
    }

    public static long getLong(String key, long defaultVal) {
        return getSpScheduler().getLong(key, defaultVal);
    }

    public static void putLong(String key, long val) {
        getSpScheduler().putLong(key, val);
    }

    public static boolean getBoolean(String key, boolean defaultVal) {
        return getSpScheduler().getBoolean(key, defaultVal);
    }

    public static boolean getBooleanValue(String key) {
        return getSpScheduler().getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean val) {
        getSpScheduler().putBoolean(key, val);
    }

    public static <T> void putObject(String key, T t) {
        getSpScheduler().putObject(key, t);
    }

    public static <T> T getObject(String key, Type clazz) {
        return getSpScheduler().getObject(key, clazz);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getObjectOrDefault(String key, T defaultVal) {
        // Returns the stored value only when its runtime class is exactly that of defaultVal. For
        // example, a stored Integer 5 with a default of 0L returns 0L, and a stored subclass
        // instance also falls back to the default.
        Object result = getSpScheduler().get(key);
        // When nothing is stored, the null check stops evaluation and defaultVal is returned as
        // is. A null defaultVal therefore only throws once a value exists, because its class is
        // then read.
        if (null != result && result.getClass() == defaultVal.getClass()) {
            return (T) result;
        } else {
            return defaultVal;
        }
    }

    /**
     * 插入对象
     */
    public static <T> void saveObject(String key, T entity) {
        getSpScheduler().put(key, entity);
    }

    public static void remove(String key) {
        getSpScheduler().remove(key);
    }

    public static boolean contains(String key) {
        return getSpScheduler().contains(key);
    }

    public static SharedPreferences getPreferences() {
        return getSpScheduler().getPreferences();
    }

    public static int getIntOrDefault(String key, int defaultValue) {
        return getSpScheduler().getInt(key, defaultValue);
    }

}
