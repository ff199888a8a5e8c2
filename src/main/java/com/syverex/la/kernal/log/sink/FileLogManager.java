/*
 * Appends log text to a per-day file in the configured folder. Before each append, it deletes or
 * shortens old files until the folder is under its size cap. write measures the whole folder, and
 * while it is at or above the cap, deletes the least recently modified entry, or cuts away the
 * first 30% of the file when only one file remains. One process-wide instance owns a single
 * FileConfig, so every FileSink shares the same folder and limits.
 */
package com.syverex.la.kernal.log.sink;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Log日志文件的存储以及管理，log默认都保存在缓存目录下的logs(或自定义)文件夹中;<p/>
 */
public class FileLogManager {
    private static final float TRIM_RATIO = 0.3f; //旧日志修剪比率
    /**
     * volatile is needed for the double-checked locking in getInstance, so other threads see a
     * fully built instance.
     */
    private static volatile FileLogManager instance; //创建LogManager单例

    private FileConfig config;            //文件控制器

    /**
     * 采用单例模式，使用默认{@link FileConfig}初始化
     * @param context 上下文
     */
    private FileLogManager(Context context) {
        this.config = new FileConfig(context);
    }

    /**
     * 获取{@link FileLogManager}单例
     * @param context 上下文
     * @return 当前存在的{@link FileLogManager}单例
     */
    public static FileLogManager getInstance(Context context) {
        if (instance == null) {
            synchronized (FileLogManager.class) {
                if (instance == null) {
                    // Only the first call's context is used, and only its application context is
                    // kept; contexts passed on later calls are ignored.
                    instance = new FileLogManager(context.getApplicationContext());
                }
            }
        }

        return instance;
    }

    /**
     * 获取当前文件控制器
     * @return 文件配置
     */
    public FileConfig getConfig() {
        return config;
    }

    /**
     * 获取当前{@link FileConfig#getLogDir()}路径
     * @return 日志文件夹
     */
    public File getLogDir() {
        return new File(config.getLogDir());
    }

    /**
     * 获取当前日志文件名称，格式为"yyyyMMdd"；<br/>
     * @return 当前日志文件名称
     */
    public String currentFileName() {

        return config.getDateStamp();
    }

    /**
     * 当前方法用于判断文件夹路径是否存在，不存在时创建当前文件夹
     * @param logFileDir 文件夹路径
     * @return true:文件夹存在或者创建文件夹
     */
    private boolean ensureDirectory(File logFileDir) {
        boolean isCreated = false;

        if (logFileDir.exists()) {
            isCreated = true;

            return isCreated;
        }

        // mkdir creates only the last path level; if the parent does not exist, this returns false
        // and appendLine writes nothing.
        return logFileDir.mkdir();
    }

    /**
     * 递归计算目录中所有文件的大小(byte-B)
     * @param dir 需要检测的文件夹
     * @return 当前文件夹大小
     */
    private long directorySize(File dir) {
        long result = 0;

        // listFiles returns null for a missing folder or an I/O error, which is counted as size 0.
        // It is called twice: once for the null check and once to iterate.
        if (dir.listFiles() != null) {
            for (File fileItem : dir.listFiles()) {
                if (fileItem.isFile()) {
                    result += fileItem.length();
                } else {
                    result += directorySize(fileItem);
                }
            }
        }

        return result;
    }

    /**
     * 用于判断当前日志文件夹大小是否达到{@link FileConfig#getMaxSize()}
     * @return true:当前log文件夹大小 >= 上限
     */
    private boolean isOverLimit() {
        long fileMaxSize = config.getMaxSize();
        long dirSize = directorySize(getLogDir());

        // The test is at or above the cap, not just above it, so a folder exactly at the cap is
        // trimmed.
        return dirSize >= fileMaxSize;
    }

    /**
     * 写Log接口，超过大小上限时先修剪旧日志
     * @param appenddableLog 待写入log-{@link #appendLine(String)}
     * @return true:log写入成功
     */
    public boolean write(String appenddableLog) {
        boolean trimResult = true;

        // Example: with a 10 MB cap and a 12 MB folder holding three day files, the oldest file is
        // deleted and the size is rechecked, repeating until the folder is under the cap or a trim
        // fails. With one file left, each pass keeps the last 70% of it.
        while (isOverLimit() && trimResult) {
            trimResult = trimOldest(getLogDir());
        }

        // If any trim fails, the line is not written at all and false is returned.
        if (!trimResult) {

            return false;
        }

        return appendLine(appenddableLog);
    }

    /**
     * 将msg追加写入当前log文件夹中名为{@link #currentFileName()}的文件<br/>
     * @param appenddableLog 待写入log
     * @return true:log写入完成
     */
    private boolean appendLine(String appenddableLog) {
        boolean success = false;
        FileWriter fileWriter = null;
        File logDir = getLogDir(); //获取当前log文件夹

        if (!ensureDirectory(logDir)) {

            return success;
        }

        String filePath = currentFileName();//获取当前日志文件名
        File logFile = new File(logDir, filePath);

        try {
            // Append mode keeps the earlier lines written on the same day, and the file is created
            // if it does not exist.
            fileWriter = new FileWriter(logFile, true);
            fileWriter.append(appenddableLog);
            fileWriter.flush();

            success = true;
        } catch (IOException e) {

            // On an I/O failure, the finally block still closes the writer before false is
            // returned.
            return success;
        } finally {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException e) {

                    //Do nothing now
                }
            }
        }

        return success;
    }

    /**
     * 将最长未修改文件删除，只有一个文件时修剪其内容
     * @param baseDir 文件夹
     * @return true:修剪日志成功
     */
    private boolean trimOldest(File baseDir) {
        boolean success;
        File[] files = baseDir.listFiles();
        if (files == null) {
            return false;
        }

        // With a single file there is nothing older to delete, so that file is shortened in place
        // instead.
        if (files.length == 1) {

            return truncateHead(files[0]);
        }

        // Sorts in ascending order of lastModified, so files[0] is the entry touched longest ago;
        // lastModified gives 0 for a file it cannot read.
        Arrays.sort(files, new Comparator() {
            public int compare(Object object1, Object object2) {

                return compareByModified((File) object1, (File) object2);
            }

            public int compareByModified(File lhs, File rhs) {

                return Long.valueOf(lhs.lastModified()).compareTo(rhs.lastModified());
            }
        });

        // A subfolder is deleted together with everything inside it.
        success = deleteRecursive(files[0]);

        return success;
    }

    /**
     * 跳过文件前{@link #TRIM_RATIO}比例的内容，将剩余部分写入加"temp"后缀的临时文件，再替换原文件；<br/>
     * @param dirFile file to be truncate
     * @return true:修剪文件成功
     */
    private boolean truncateHead(File dirFile) {
        String logPath = dirFile.getAbsolutePath();
        // The temp file sits beside the log with "temp" added to its name, so it counts toward the
        // folder size until it is renamed or removed.
        String tempPath = logPath + "temp";
        File tempFile = new File(tempPath);

        int read;
        byte[] buffer = new byte[2048];
        boolean success = false;
        RandomAccessFile source = null, dest = null;

        try {
            source = new RandomAccessFile(logPath, "r");
            dest = new RandomAccessFile(tempFile, "rw");
            // Example: a 1,000,000-byte file seeks to offset 300,000 and copies the remaining
            // 700,000 bytes, so the kept part may start partway through a line.
            source.seek((long) (dirFile.length() * TRIM_RATIO));   //跳过文件头部

            while ((read = source.read(buffer)) > 0) {      //writeTail
                dest.write(buffer, 0, read);
            }

            success = true;
        } catch (FileNotFoundException e) {

            success = false;
        } catch (IOException e) {

            success = false;
        } finally {
            try {
                if (source != null) {
                    source.close();
                }

                if (dest != null) {
                    dest.close();
                }
            } catch (IOException e) {

                //ignore
            }
        }

        // The original is deleted before the rename; if that delete fails, the temp copy is
        // removed and the original stays whole.
        if (success) {
            if (dirFile.delete()) {
                //rename
                tempFile.renameTo(new File(logPath));
            } else {
                //delete truncated
                tempFile.delete();
            }
        } else {

            tempFile.delete();
        }

        return success;
    }

    /**
     * 递归删除文件或文件夹
     * @param fileOrDir 文件夹或者文件
     * @return true:删除成功
     */
    private boolean deleteRecursive(File fileOrDir) {
        boolean success;

        if (fileOrDir.isDirectory()) {
            String[] children = fileOrDir.list();
            // A null child list is treated as no children, so only the folder itself is deleted.
            for (String child : children != null ? children : new String[0]) {
                success = deleteRecursive(new File(fileOrDir, child));

                if (!success) {

                    // Stops at the first child that cannot be deleted, leaving the folder and its
                    // remaining children in place.
                    return false;
                }
            }
        }

        return fileOrDir.delete();
    }
}
