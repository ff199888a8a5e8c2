/*
 * Contract for category-based cache paths: get a category folder, clear it, or resolve a named
 * file inside it. AppCacheDirs implements it by mapping categories onto StorageDirs type folders.
 */
package com.syverex.la.kernal.storage;

import android.support.annotation.NonNull;

import java.io.File;

public interface CacheFiles {
    /**
     * 获取类型目录
     */
    File getDir(@NonNull String category);

    /**
     * 清理类型目录
     */
    void clearDir(@NonNull String category);

    /**
     * 获取目标文件在目录的路径
     */
    File getFileIn(@NonNull String category, @NonNull String key);
}
