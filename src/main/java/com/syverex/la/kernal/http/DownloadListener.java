/*
 * Callback that receives bytes written so far and the reported total.
 */
package com.syverex.la.kernal.http;

public interface DownloadListener {

    void onProgress(long progress, long total);

}
