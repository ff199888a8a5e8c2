/*
 * Moves each upload request off the caller's thread. upload packs the directory and batch size
 * into a Bundle on a Message, and the inner handler, bound to the LogThread looper, unpacks it
 * there and calls the subclass's doUpload. As a result, doUpload calls run one after another on
 * that single looper thread. The handler holds its uploader only weakly, so a queued message is
 * dropped if the uploader has already been collected.
 */
package com.syverex.la.framework.log;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.syverex.la.framework.config.LogChannels;
import com.syverex.la.kernal.log.LogThread;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 抽象的Uploader
 */
public abstract class AbsLogUploader implements Uploader {

    /**
     * Bundle keys written by upload and read back by handleMessage; both sides must use these same
     * constants.
     */
    private static final String KEY_FILE = "file";
    private static final String KEY_BATCH_SIZE = "batch_size";

    private Handler uploadHandler;

    public AbsLogUploader() {
        // The looper comes from LogThread, so doUpload runs on that thread rather than on whoever
        // called upload.
        uploadHandler = new UploadHandler(LogThread.getThread().getLooper(),this);
    }

    @Override
    public void upload(File file, long batchSize) {
        LogChannels.uploadLogger.d("AbsUpload upload");
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_FILE, file);
        bundle.putLong(KEY_BATCH_SIZE, batchSize);
        Message message = Message.obtain();
        message.setData(bundle);
        uploadHandler.sendMessage(message);
    }

    /**
     * Runs on the LogThread looper with the values passed to upload; it is skipped when the file
     * read back from the bundle is null.
     */
    protected abstract void doUpload(File file, long batchSize);

    private static class UploadHandler extends Handler {

        /**
         *弱引用，避免内存泄漏
         */
        private WeakReference<AbsLogUploader> uploader;

        private UploadHandler(Looper loop, AbsLogUploader uploader) {
            super(loop);
            this.uploader = new WeakReference<AbsLogUploader>(uploader);
        }

        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            if (bundle == null) {
                return;
            }
            File file = (File) bundle.getSerializable(KEY_FILE);
            long size = bundle.getLong(KEY_BATCH_SIZE);
            // A collected uploader or a null reference yields null here, which makes the check
            // below drop the message.
            AbsLogUploader target = uploader != null ? uploader.get() : null;
            if (file != null && target != null) {
                target.doUpload(file, size);
            }
        }
    }
}
