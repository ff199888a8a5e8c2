/*
 * Builds and creates the app's storage folders as root/package/type, choosing the root on each
 * call from the config: the external storage root or a secondary volume, the cache root, or a
 * folder named by rootDirName next to the files directory. Typed getters substitute common for an
 * empty package name and then go through getDir, which resolves the root, joins the parts and
 * calls ensureDir. The static rootDirName and gate are shared by every instance and read on each
 * call. The clear methods resolve the same paths and delete them recursively.
 */
package com.syverex.la.kernal.storage;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.io.File;

public class StorageDirs {

    /* 指定文件夹名称 */
    private static String rootDirName = "kkl";

    /**
     * Optional switch, null meaning closed; when open, external roots resolve to primary storage
     * and ensureDir remaps paths onto the secondary volume.
     */
    private static StorageGate gate;

    /**
     * Type names and reserved package names; used as a package name, external or temp selects the
     * root in getDir instead of only naming a folder.
     */
    public class DirNames {
        public static final String TYPE_LOG = "log";

        public static final String TYPE_IMG = "img";

        public static final String TYPE_VIDEO = "video";
        public static final String TYPE_AUDIO = "audio";
        public static final String TYPE_FILE = "file";

        public static final String TYPE_EXTERNAL = "external";

        public static final String TYPE_COMMON = "common";

        public static final String TYPE_TEMP = "temp";

    }

    /**
     * The application context is kept, not the one passed in, so this object doesn't hold a
     * shorter-lived component.
     */
    private Context appContext;

    /**
     * Read on every getDir call, so changes made through the shared config apply to the next path
     * built.
     */
    protected CacheConfig config;

    StorageDirs(@NonNull Context context, @NonNull CacheConfig config) {
        this.appContext = context.getApplicationContext();
        this.config = config;
    }

    /**
     * An empty or null name is ignored and the previous name stays.
     */
    public static void setRootDirName(String rootDirName) {
        if (!TextUtils.isEmpty(rootDirName))
            StorageDirs.rootDirName = rootDirName;
    }

    public static void setGate(StorageGate gate) {
        StorageDirs.gate = gate;
    }

    /**
     * /files/&
     */
    public File getFilesDir() {
        File filesDir = appContext.getExternalFilesDir(null);
        // External files are used when storage is mounted, or is built in rather than removable,
        // and the system returned a directory; otherwise internal files are used.
        boolean filesOnExt = StorageUtils.isExternalMounted() || !StorageUtils.isExternalRemovable();
        boolean ensureWriteable = filesOnExt && filesDir != null;
        if (!ensureWriteable) {
            filesDir = appContext.getFilesDir();
        }

        ensureDir(filesDir);
        return filesDir;
    }

    /**
     * /cache
     */
    public File getCacheRootDir() {
        File cacheRootDir = appContext.getExternalCacheDir();
        boolean cacheOnExt = StorageUtils.isExternalMounted() || !StorageUtils.isExternalRemovable();
        boolean isWriteable = cacheOnExt && cacheRootDir != null;
        if (!isWriteable) {
            cacheRootDir = appContext.getCacheDir();
        }

        ensureDir(cacheRootDir);
        return cacheRootDir;
    }

    /**
     * 传入类型， 返回指定目录
     */
    public File getTypeDir(String newDirName, String type) {
        // type must not be null: a switch on a null String throws NullPointerException.
        File typedDir;
        switch (type) {
            case DirNames.TYPE_VIDEO:
                typedDir = getVideoDir(newDirName);
                break;
            case DirNames.TYPE_IMG:
                typedDir = getImageDir(newDirName);
                break;
            case DirNames.TYPE_AUDIO:
                typedDir = getAudioDir(newDirName);
                break;
            case DirNames.TYPE_FILE:
                typedDir = getFileDir(newDirName);
                break;
            case DirNames.TYPE_LOG:
                typedDir = getLogDir();
                break;
            default:
                // Types without a case, external and temp included, get root/dirName/type as
                // clearTypedDir clears it; an empty type gives just the package folder.
                String dirName = TextUtils.isEmpty(newDirName) ? DirNames.TYPE_COMMON : newDirName;
                typedDir = getDir(type, dirName);
                break;
        }

        return typedDir;
    }

    /**
     * Logs always sit under common, whatever package name reached getTypeDir.
     */
    public File getLogDir() {
        return getDir(DirNames.TYPE_LOG, DirNames.TYPE_COMMON);
    }


    /**
     * An empty package name maps to common; video, audio and file below follow the same rule.
     */
    public File getImageDir(String newDirName) {
        String dirName = TextUtils.isEmpty(newDirName) ? DirNames.TYPE_COMMON : newDirName;
        return getDir(DirNames.TYPE_IMG, dirName);
    }

    public File getVideoDir(String newDirName) {
        String dirName = TextUtils.isEmpty(newDirName) ? DirNames.TYPE_COMMON : newDirName;
        return getDir(DirNames.TYPE_VIDEO, dirName);
    }

    public File getAudioDir(String newDirName) {
        String dirName = TextUtils.isEmpty(newDirName) ? DirNames.TYPE_COMMON : newDirName;
        return getDir(DirNames.TYPE_AUDIO, dirName);
    }

    public File getFileDir(String newDirName) {
        String dirName = TextUtils.isEmpty(newDirName) ? DirNames.TYPE_COMMON : newDirName;
        return getDir(DirNames.TYPE_FILE, dirName);
    }


    /**
     * Joins root[/newDirName][/type], so the package folder comes before the type, e.g.
     * getDir("img", "course") under default config gives .../kkl/course/img.
     */
    public File getDir(String type, String newDirName) {
        String rootDir = null;

        // This test comes first, so an external config or package external wins over useAppDir and
        // temp.
        if (config.isExternal() ||
                (!TextUtils.isEmpty(newDirName) && newDirName.equals(DirNames.TYPE_EXTERNAL))) {
            // An open gate forces the primary external root; otherwise a secondary volume is
            // preferred when its path exists.
            File root = StorageUtils.resolveStorageRoot(appContext, (null != gate && gate.isAllowed()));
            rootDir = root.getPath();
        } else if (config.isUseAppDir() ||
                (!TextUtils.isEmpty(newDirName) && newDirName.equals(DirNames.TYPE_TEMP))) {
            // useAppDir or package temp place the folder under the cache root chosen by
            // getCacheRootDir.
            rootDir = getCacheRootDir().getPath();
        } else {
            // The last path part, files, is replaced, e.g. .../com.app/files becomes
            // .../com.app/kkl.
            rootDir = new File(getFilesDir().getParent(), rootDirName).getPath();
        }


        File storageDir;
        // Empty parts are dropped instead of producing doubled separators; both empty yields the
        // root itself, which is what clearAll deletes.
        if (TextUtils.isEmpty(type)) {
            if (TextUtils.isEmpty(newDirName)) {
                storageDir = new File(rootDir);
            } else {
                storageDir = new File(rootDir + File.separator + newDirName);
            }
        } else {
            if (TextUtils.isEmpty(newDirName)) {
                storageDir = new File(rootDir + File.separator + type);
            } else {
                storageDir = new File(rootDir + File.separator + newDirName + File.separator + type);
            }
        }


        // The result of ensureDir is ignored, so the returned folder may not exist if creation
        // failed.
        ensureDir(storageDir);
        return storageDir;
    }


    /**
     * 清空所有缓存
     */
    public void clearAll() {
        // 删除所有文件
        StorageUtils.deleteRecursively(getDir("", ""));
    }

    /**
     * 清空common目录
     *
     * @param newDirName 分包目录名称
     */
    public void clearCommonDir(String newDirName) {
        // 删除所有文件
        String dirName = TextUtils.isEmpty(newDirName) ? DirNames.TYPE_COMMON : newDirName;
        // Deletes root/dirName with every type folder inside it, e.g. an empty name removes
        // root/common and its img, video and other subfolders.
        StorageUtils.deleteRecursively(getDir("", dirName));
    }

    /**
     * 清空分包下特定type目录
     *
     * @param newDirName 分包目录名称
     * @param type       类型
     */
    public void clearTypedDir(String newDirName, String type) {
        // 删除所有文件
        String dirName = TextUtils.isEmpty(newDirName) ? DirNames.TYPE_COMMON : newDirName;
        // getDir creates the folder just before it is deleted; e.g. clearTypedDir("", "img")
        // removes .../kkl/common/img under default config, folder included.
        StorageUtils.deleteRecursively(getDir(type, dirName));
    }

    /**
     * 确保目录存在
     */
    public boolean ensureDir(String dirPath) {
        return ensureDir(new File(dirPath));
    }

    /**
     * 确保目录存在
     */
    public boolean ensureDir(@NonNull File dir) {

        // 开关打开时，将 /Android 之后的路径映射到第二存储设备上
        if (null != gate && gate.isAllowed()) {
            // With the gate open, the path from /Android onward is moved to the secondary volume,
            // e.g. /storage/emulated/0/Android/data/pkg/cache becomes
            // <secondary>/Android/data/pkg/cache.
            String path = dir.getPath();
            String secondaryVolumePath = StorageUtils.getSecondaryVolumePath(appContext);
            if (!TextUtils.isEmpty(secondaryVolumePath)) {
                try {
                    // A path without /Android gives index -1, substring throws, and the empty
                    // catch leaves dir as it was.
                    String suffixPath = path.substring(path.indexOf("/Android"), path.length());
                    secondaryVolumePath = secondaryVolumePath + suffixPath;
                    dir = new File(secondaryVolumePath);
                } catch (Exception e) {

                }
            }
        }
        // Only the remapped folder is created; getDir still returns the path it passed in.
        return dir.exists() || dir.mkdirs();
    }

}
