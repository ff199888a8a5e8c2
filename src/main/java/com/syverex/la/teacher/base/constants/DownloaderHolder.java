/*
 * Creates one shared cache storage in a directory named download, built once when the class is
 * first loaded.
 */
package com.syverex.la.teacher.base.constants;

import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.storage.CacheConfig;
import com.syverex.la.kernal.storage.CacheFiles;

public class DownloaderHolder {

    private static final String downloadTag = "download";

    /**
     * Built during static initialisation, so the first use of this class reads whatever
     * AppContext.getContext() returns at that moment.
     */
    public static CacheFiles downloader = createDownloader(downloadTag);

    private static CacheFiles createDownloader(String dirName) {
        return new CacheConfig().setDirName(dirName).createStorage(AppContext.getContext());
    }
}
