/*
 * Implements CacheFiles on top of StorageDirs, using the configured dir name as the package folder
 * for each category. Every lookup goes through StorageDirs.getTypeDir, which also creates the
 * folder, so callers get a directory that mkdirs was asked to make.
 */
package com.syverex.la.kernal.storage;

import android.content.Context;
import android.support.annotation.NonNull;

import java.io.File;

/**
 * 应用目录，定义了缓存文件夹结构，【rootDir】为分包结构
 * rootDir
 * - audio
 * - video
 * - img
 * - external
 * - temp
 * - common
 * ...
 */

public class AppCacheDirs extends StorageDirs implements CacheFiles {

    public AppCacheDirs(@NonNull Context context, @NonNull CacheConfig config) {
        super(context, config);
    }

    @Override
    public File getDir(@NonNull String category) {
        return getTypeDir(config.getDirName(), category);
    }

    @Override
    public void clearDir(@NonNull String category) {
        clearTypedDir(config.getDirName(), category);
    }

    @Override
    public File getFileIn(@NonNull String category, @NonNull String key) {
        // Only the category folder is created, not the file, e.g. category img and key a.png with
        // an empty dir name and default config give .../kkl/common/img/a.png.
        return new File(getDir(category), key);
    }


}
