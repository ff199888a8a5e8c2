package com.syverex.la.kernal.util.file;

import com.syverex.la.kernal.storage.StorageUtils;

import java.io.File;

public class FileUtils {

    /**
     * Deletes the file, or the folder with all it holds; a null or missing file is left alone.
     */
    public static void delete(File file) {
        if (file != null) {
            StorageUtils.deleteRecursively(file);
        }
    }
}
