/*
 * Thin wrapper over one SharedPreferences file, either opened in private mode by name or wrapped
 * as given. Writes go through an editor and apply(), which updates the in-memory values at once
 * and persists them asynchronously. The typed getters return the caller's default when a key is
 * absent. Values that are not a SharedPreferences primitive type are stored as JSON strings
 * produced by JsonFacade, and getObject reads them back with a reflective Type.
 */
package com.syverex.la.kernal.lf.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.syverex.la.kernal.lf.facade.JsonFacade;

import java.lang.reflect.Type;
import java.util.Map;

public class PreferenceStore {

    private SharedPreferences preferences;

    private PreferenceStore(Context context, String pref) {
        this.preferences = context.getSharedPreferences(pref, Context.MODE_PRIVATE);
    }

    private PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static PreferenceStore of(SharedPreferences preferences) {
        return new PreferenceStore(preferences);
    }

    public static PreferenceStore of(Context context, String pref) {
        return new PreferenceStore(context, pref);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    /**
     * A null value writes nothing, so any existing entry under the key remains. Types are checked
     * in the order String, Long, Integer, Boolean, Float. Anything else, such as a Double or a
     * list, is stored as a JSON string, so reading it back needs getObject rather than a numeric
     * getter.
     */
    public <T> void put(String key, T value) {
        if (value != null) {
            SharedPreferences.Editor editor = getPreferences().edit();
            if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else {
                String json = JsonFacade.toJson(value);
                editor.putString(key, json);
            }
            editor.apply();
        }
    }

    /**
     * Reads through a full getAll() snapshot, so the result keeps whatever type was stored and is
     * null for an absent key.
     */
    public Object get(String key) {
        Object value = null;
        Map<String, ?> map = getAll();
        if (map != null && map.containsKey(key)) {
            value = map.get(key);
        }
        return value;
    }

    public String getStringOr(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }


    public String getString(String key) {
        return getPreferences().getString(key, "");
    }

    public void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    /**
     * As with SharedPreferences generally, a key stored under a different type throws
     * ClassCastException here rather than returning the default.
     */
    public int getInt(String key, int defaultValue) {
        return getPreferences().getInt(key, defaultValue);
    }

    public int getIntOrZero(String key) {
        return getPreferences().getInt(key, 0);
    }

    public void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return getPreferences().getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public <T> T getObject(String key, Type type) {
        // Both an absent key and a stored empty string return null without calling JsonFacade.
        String json = getPreferences().getString(key, null);
        return TextUtils.isEmpty(json) ? null : (T) JsonFacade.fromJson(json, type);
    }

    /**
     * Unlike put, a null value is still handed to JsonFacade, and the resulting string is stored.
     */
    public void putObject(String key, Object value) {
        String json = JsonFacade.toJson(value);
        getPreferences().edit().putString(key, json).apply();
    }

    public void remove(String key) {
        getPreferences().edit().remove(key).apply();
    }


    public Map<String, ?> getAll() {
        return getPreferences().getAll();
    }

    public void clear() {
        getPreferences().edit().clear().apply();
    }

    public boolean contains(String key) {
        return getPreferences().contains(key);
    }
}
