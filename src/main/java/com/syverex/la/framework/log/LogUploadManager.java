/*
 * Process-wide singleton that drives log uploading. A one-thread scheduled executor periodically
 * asks HttpLogUploader to upload the FileLogManager log directory, using the period and batch size
 * from UploadConfig. The first created activity cancels the schedule, and the last destroyed
 * activity restarts it, running at once and then every period. start begins the schedule without
 * looking at activity state.
 */
package com.syverex.la.framework.log;

import android.app.Activity;
import android.content.Context;

import com.syverex.la.framework.app.ActivityStack;
import com.syverex.la.kernal.lf.preference.PreferenceStore;
import com.syverex.la.kernal.log.sink.FileLogManager;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class LogUploadManager implements ActivityStack.ActivityStackListener, LogUploadHost {

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile LogUploadManager instance;

    private ScheduledFuture scheduledFuture;

    private ScheduledThreadPoolExecutor executor;

    private Uploader uploader;

    private FileLogManager dataSource;

    private UploadConfig config;

    /**
     * 单例
     * @param context 上下文
     * @return uploadManager
     */
    public static LogUploadManager getInstance(Context context, PreferenceStore store) {
        if (instance == null) {
            synchronized (LogUploadManager.class) {
                if (instance == null) {
                    // Only the first call's context and store are used; later calls return this
                    // instance and ignore their arguments.
                    instance = new LogUploadManager(context.getApplicationContext(), store);
                }
            }
        }
        return instance;
    }

    private LogUploadManager(Context context, PreferenceStore store) {
        config = new UploadConfig(store);
        uploader = new HttpLogUploader();
        // With one thread, runs never overlap; each run only posts a message to the uploader's
        // looper.
        executor = new ScheduledThreadPoolExecutor(1);
        dataSource = FileLogManager.getInstance(context);
    }

    @Override
    public void start() {
        scheduledFuture = scheduleUpload();
    }

    private ScheduledFuture scheduleUpload() {
        // The period is read once per scheduling, while the batch size is read on every run; a
        // period of zero or less makes scheduleAtFixedRate throw IllegalArgumentException.
        return executor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                uploader.upload(dataSource.getLogDir(), config.getBatchSize());
            }
        }, 0, config.getPeriod(), TimeUnit.MILLISECONDS);
    }

    @Override
    public UploadConfig getConfig() {
        return config;
    }

    @Override
    public void onFirstActivityCreated(Activity activity) {
        if (scheduledFuture != null) {
            // cancel(true) may interrupt a run, but a run only posts a message, so an upload
            // already queued on the looper still happens.
            scheduledFuture.cancel(true);
            scheduledFuture = null;
        }
    }

    @Override
    public void onLastActivityDestroyed(Activity activity) {
        if (scheduledFuture != null) {
            scheduledFuture.cancel(true);
        }
        // Initial delay zero, so destroying the last activity triggers an upload right away.
        scheduledFuture = scheduleUpload();
    }
}
