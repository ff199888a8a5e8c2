/*
 * Describes where the log folder is and how large it may grow. The folder path joins a cache base
 * directory and a folder name, and it is recomputed into logDir whenever either part changes; the
 * size cap defaults to 10 MB. The class also supplies the per-day file name as a yyyyMMdd stamp.
 * FileLogManager reads these values through package-private getters on each write.
 */
package com.syverex.la.kernal.log.sink;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Log输出文件配置，用于管理Log输出文件夹和文件夹大小的配置与设置
 */
public class FileConfig {
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, compared against the total size of every file under the
     * folder, including subfolders.
     */
    private static final long MAX_FILE_SIZE = 10 * 1024 * 1024; //默认Log文件夹大小上限
    private static final String DEFAULT_DIR_NAME = "logs";      //默认Log文件夹名

    private String dirName;          //log文件夹名
    private String subDirectory;     //log文件夹所在的父目录
    private String logDir;           //Log文件输出路径
    private long maxSize;            //文件夹大小上限
    private Context context;
    private String cachedDate;

    /**
     * 用{@link #context}初始化
     * @param context 外面传入的{@link Context}，用于获取缓存目录
     */
    FileConfig(Context context) {
        this.context = context;
        this.maxSize = MAX_FILE_SIZE;
        // Must be set before updatePath runs, since updatePath combines it with dirName into
        // logDir.
        this.subDirectory = resolveBaseDir();
        this.dirName = DEFAULT_DIR_NAME;

        updatePath();
    }

    /**
     * 管理文件路径刷新，本类中值发生改变，立即刷新到{@link #logDir};<br/>
     */
    private void updatePath() {
        // Example: the base ".../cache" and the name "logs" give ".../cache/logs". A null base
        // makes File treat dirName as a path on its own.
        File dir = new File(subDirectory, dirName);

        logDir = dir.getAbsolutePath();
    }

    /**
     * 设置Log文件输出文件夹大小最大值，默认10M；<br/>
     * @param maxSize 文件夹大小最大值
     * @return {@code this}
     */
    public FileConfig setMaxSize(long maxSize) {
        // Takes effect on the next write, because the cap is read each time the folder size is
        // checked.
        this.maxSize = maxSize;

        return this;
    }

    /**
     * 设置Log文件夹所在的父目录，默认为缓存目录；<br/>
     * @param subDirectory 自定义父目录
     * @return {@code this}
     */
    public FileConfig setSubDirectory(String subDirectory) {
        this.subDirectory = subDirectory;

        updatePath();

        return this;
    }

    /**
     * 自定义Log文件夹名称，默认"logs"；<br/>
     * @param dirName 自定义Log输出文件夹名称
     * @return {@code this}
     */
    public FileConfig setDirName(String dirName) {
        this.dirName = dirName;
        updatePath();

        return this;
    }

    long getMaxSize() {
        return maxSize;
    }

    /**
     * 获取缓存区路径：外部存储已挂载时返回外部缓存区路径，否则返回内部缓存区路径；<p/>
     * @return 缓存区路径
     */
    private String resolveBaseDir() {
        String mediaState = Environment.getExternalStorageState();
        String baseDir;

        if (mediaState.equals(Environment.MEDIA_MOUNTED)) {
            // The base path is fixed at construction, so a later change in storage state does not
            // move the folder.
            baseDir = context.getExternalCacheDir().getAbsolutePath();
        } else {
            baseDir = context.getCacheDir().getAbsolutePath();
        }

        return baseDir;
    }

    /**
     * 获取当前日志输出文件夹路径，默认为缓存目录下的logs
     * @return Log输出文件夹路径
     */
    String getLogDir() {
        return logDir;
    }

    /**
     * 获取当前日志文件名，格式为yyyyMMdd；<br/>
     * @return 日志输出时间戳
     */
    String getDateStamp() {
        // Recomputes the stamp on every call and caches it, so a line written after local midnight
        // goes to a new file named after the new day.
        if (cachedDate == null) {
            cachedDate = formatDate();

            return cachedDate;
        } else {
            String currentDate = formatDate();

            if (cachedDate.equals(currentDate)) {
                return cachedDate;
            } else {
                cachedDate = currentDate;

                return cachedDate;
            }
        }
    }

    /**
     * 格式化日志输出所需Date数据
     * @return Log文件名
     */
    private String formatDate() {
        // Formatted in the device's default time zone, so the daily file rolls over at local
        // midnight.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        Date curDate = new Date(System.currentTimeMillis());

        return df.format(curDate);
    }
}
