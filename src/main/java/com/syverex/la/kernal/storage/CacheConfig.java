/*
 * Holds the options StorageDirs uses to place files: external storage, the app cache root, or the
 * rootDirName folder beside the files directory, plus the package folder name. Setters return this
 * for chaining, and createStorage binds the config to a new AppCacheDirs.
 */
package com.syverex.la.kernal.storage;

import android.content.Context;

public class CacheConfig {

    /**
     * Selects the cache root in StorageDirs.getDir, but external is tested first and wins when
     * both are set.
     */
    private boolean useAppDir = false;

    private boolean external = false;

    /**
     * Package folder under the root; when empty, the typed getters use common instead.
     */
    private String dirName = "";

    private String fallbackDir = "";

    public CacheConfig() {
    }

    public CacheConfig(boolean useAppDir) {
        this.useAppDir = useAppDir;
    }

    /**
     * 从配置创建存储仓库
     */
    public AppCacheDirs createStorage(Context context) {
        // The storage keeps this same object rather than a copy, so later setter calls change the
        // paths it returns.
        return new AppCacheDirs(context, this);
    }

    public boolean isExternal() {
        return external;
    }

    public CacheConfig setExternal(boolean external) {
        this.external = external;
        return this;
    }

    public String getDirName() {
        return dirName;
    }

    public CacheConfig setDirName(String dirName) {
        this.dirName = dirName;
        return this;
    }

    public String getFallbackDir() {
        return fallbackDir;
    }

    public CacheConfig setFallbackDir(String fallbackDir) {
        this.fallbackDir = fallbackDir;
        return this;
    }

    public boolean isUseAppDir() {
        return useAppDir;
    }

    public CacheConfig setUseAppDir(boolean useAppDir) {
        this.useAppDir = useAppDir;
        return this;
    }
}
