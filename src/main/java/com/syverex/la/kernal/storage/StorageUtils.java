/*
 * Static helpers for external storage: state checks, root and cache folder lookup, discovery of a
 * secondary volume through a StorageManager method found by reflection, and recursive deletion.
 * StorageDirs uses resolveStorageRoot, getSecondaryVolumePath and the mount checks to pick roots,
 * and deleteRecursively for its clear methods. Failures in the secondary-volume lookup and path
 * checks are swallowed and turned into fallbacks or empty results rather than thrown.
 */
package com.syverex.la.kernal.storage;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;

import java.io.File;
import java.lang.reflect.Method;

public class StorageUtils {


    /**
     * forceFill true returns the primary external root; false prefers the secondary volume when
     * its path exists and keeps the primary root if the path is missing or the lookup throws.
     */
    public static File resolveStorageRoot(Context context, boolean forceFill) {
        File root = getExternalRoot();
        // 未强制时，第二存储设备路径存在则优先使用
        if (!forceFill) {
            try {
                String sencondSdCardPath = StorageUtils.getSecondaryVolumePath(context);
                root = pathExists(sencondSdCardPath) ? new File(sencondSdCardPath) : root;
            } catch (Exception ignored) {

            }
        }
        return root;
    }
    /**
     * 是否存在外部存储设备
     */
    public static boolean isExternalMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 是否为移动设备
     */
    public static boolean isExternalRemovable() {
        // StorageDirs treats storage that isn't removable as usable for files and cache even when
        // it isn't reported as mounted.
        return Environment.isExternalStorageRemovable();
    }

    /**
     * 获取外部存储设备根目录
     */
    public static File getExternalRoot() {
        // A new File built from the path of the platform's primary external directory.
        return new File(Environment.getExternalStorageDirectory().getPath());
    }


    /**
     * Returns application external cache directory, or the cache path under external storage
     * if it is not available.
     *
     * @param context Application context
     * @return Cache {@link File directory}.
     */
    public static File getExternalCacheDir(Context context) {
        File appCacheDir = null;
        // Below Froyo, or when the system gives no directory, the path is built by hand, e.g.
        // package com.app gives <external>/Android/data/com.app/cache/.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.FROYO &&
                context.getExternalCacheDir() != null) {
            appCacheDir = context.getExternalCacheDir();
        } else {
            String cacheDirPath = "/Android/data/" + context.getPackageName() + "/cache/";
            appCacheDir = new File(Environment.getExternalStorageDirectory().getPath() + cacheDirPath);
        }
        return appCacheDir;
    }

    /**
     * Returns application internal cache directory, or the relative cache path
     * if it is not available.
     *
     * @param context Application context
     * @return Cache {@link File directory}.
     */
    public static File getInternalCacheDir(Context context) {
        File appCacheDir = null;
        // The fallback path is relative, so File resolves it against the process working
        // directory, not a storage root.
        if (context.getCacheDir() != null) {
            appCacheDir = context.getCacheDir();
        } else {
            String cacheDirPath = "/Android/data/" + context.getPackageName() + "/cache/";
            appCacheDir = new File(cacheDirPath);
        }
        return appCacheDir;
    }



    /**
     * 获取 第二存储设备 路径
     */
    public static String getSecondaryVolumePath(Context context) {
        // An empty string means no secondary volume; it is also the result below Gingerbread and
        // on any reflection error.
        String path = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
            String externalSdCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            try {
                // getVolumePaths is not public API, so it is found and called by reflection; if it
                // is missing, getMethod throws and the catch returns empty.
                Method getVolumePaths = storageManager.getClass().getMethod("getVolumePaths");
                String[] paths = (String[]) getVolumePaths.invoke(storageManager);
                for (int i = 0; i < paths.length; i++) {
                    path = paths[i];
                    File file = new File(path);
                    File[] subFiles = file.listFiles();
                    // A volume counts when it can be listed, has at least one entry and isn't the
                    // primary external path; the first such path is returned.
                    if (subFiles != null && null != externalSdCardPath && subFiles.length > 0 && !externalSdCardPath.equals(path)) {
                        return path;
                    }

                }
                // The loop leaves path set to the last volume tried, so it is reset when none
                // matched.
                path = "";
            } catch (Exception e) {
                return "";
            }
        }
        return path;
    }




    /**
     * 判断SD卡存在
     */
    public static boolean isMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Any exception while building or checking the File yields false.
     */
    public static boolean pathExists(String path) {
        boolean exists = false;
        try {

            File dir = new File(path);
            exists = dir.exists();

        } catch (Exception e) {
        }

        return exists;
    }

    /**
     * Children are deleted first so each folder is empty when its own delete runs; a folder that
     * can't be listed is still tried, and delete results are not checked.
     */
    public static final void deleteRecursively(File sth) {
        if (sth.exists()) {
            if (sth.isFile()) {
                sth.delete();
            } else if (sth.isDirectory()) {
                File[] things = sth.listFiles();
                if (things != null) {
                    for (int i = 0; i < things.length; i++) {
                        deleteRecursively(things[i]);
                    }
                }
            }
            sth.delete();
        }
    }

    public static final void deleteRecursively(String pathName) {
        deleteRecursively(new File(pathName));
    }
}
