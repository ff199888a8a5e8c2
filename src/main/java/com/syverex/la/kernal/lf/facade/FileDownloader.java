package com.syverex.la.kernal.lf.facade;

import com.syverex.la.kernal.http.DownloadListener;
import com.syverex.la.kernal.http.HttpExecutor;
import com.syverex.la.kernal.lf.request.RequestBuilder;

import java.io.File;

/**
 * Downloads a url into a file through the locator's HttpExecutor. Blocking: call it off the main
 * thread. A failed download throws DownloadException.
 */
public class FileDownloader {
    public static File download(File target, String url, DownloadListener listener) {
        HttpExecutor executor = ServiceLocator.instance.httpScheduler;
        executor.download(executor.createTask(RequestBuilder.get(url).getBuilder().build()), target, listener);
        return target;
    }
}
