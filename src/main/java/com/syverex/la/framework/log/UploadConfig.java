/*
 * Supplies the upload period and batch size. A value stored in the PreferenceStore under the
 * matching key wins; otherwise the default or the value given to a setter is returned. The store
 * is queried on every getter call.
 */
package com.syverex.la.framework.log;

import com.syverex.la.kernal.lf.preference.PreferenceStore;

public class UploadConfig {

    /**
     * One hour in milliseconds, matching the TimeUnit.MILLISECONDS used when scheduling.
     */
    private static final long DEFAULT_PERIOD = 1000* 60 * 60;

    /**
     * 10240 bytes per upload piece.
     */
    private static final long DEFAULT_BATCH_SIZE = 1024 * 10;

    String KEY_PERIOD = "log_upload_period";

    String KEY_BATCH_SIZE = "log_upload_batch_size";

    private  long period = DEFAULT_PERIOD;

    private long batchSize = DEFAULT_BATCH_SIZE;

    private PreferenceStore sourceConfig;

    public UploadConfig(PreferenceStore store) {
        sourceConfig = store;
    }

    /**
     * Setters change only the fallback value; a value stored under the key still takes precedence.
     */
    public UploadConfig setPeriod(long period) {
        this.period = period;
        return this;
    }

    public UploadConfig setBatchSize(long batchSize) {
        this.batchSize = batchSize;
        return this;
    }

    public long getPeriod() {
        return sourceConfig.getLong(KEY_PERIOD , period);
    }


    public long getBatchSize() {
        return sourceConfig.getLong(KEY_BATCH_SIZE, batchSize);
    }
}
