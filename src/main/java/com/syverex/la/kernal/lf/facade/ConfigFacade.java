/*
 * Static entry point to the injected CompositeConfig; each accessor passes a key and a description
 * straight through to the config.
 */
package com.syverex.la.kernal.lf.facade;

import la.syverex.config.CompositeConfig;

public class ConfigFacade {
    private static CompositeConfig config;

    /**
     * Reads ServiceLocator.instance again on each call until it yields a non-null config, then
     * caches that config for good, so calls made before injection finishes do not pin a null.
     */
    private static CompositeConfig getConfig() {
        if (config == null) {
            config = ServiceLocator.instance.defaultConfigProvider;
        }

        return config;
    }

    public static Boolean getBoolean(String key, String description) {
        return getConfig().contains(key, description);
    }

    public static Object getObject(String key, String description) {
        return getConfig().get(key, description);
    }

    public static Boolean getFlag(String key, String description) {
        return getConfig().getBoolean(key, description);
    }

    public static String getString(String key, String description) {
        return getConfig().getString(key, description);
    }

    public static Integer getInteger(String key, String description) {
        return getConfig().getInt(key, description);
    }

    public static Long getLong(String key, String description) {
        return getConfig().getLong(key, description);
    }
}
