/*
 * Unchecked wrapper around the cause of a failed file download (see FileDownloader).
 */
package com.syverex.la.kernal.http.exception;

public class DownloadException extends RuntimeException {
    public DownloadException(Throwable cause) {
        super(cause);
    }
}
