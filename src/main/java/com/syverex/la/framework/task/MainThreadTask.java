/*
 * A task that is also a Request: its background step just runs doRequest. It adds helpers that
 * deliver a failure or any value on the Android main thread. fetch does not call the parent fetch;
 * instead it builds a cancelled result, routes it through the failure path and then calls
 * onFinally.
 */
package com.syverex.la.framework.task;

import com.syverex.la.framework.config.LogChannels;
import com.syverex.la.framework.http.Result;
import com.syverex.la.kernal.http.ResultWrapper;
import com.syverex.la.kernal.constants2.Request;
import com.syverex.la.kernal.util.thread.ThreadUtils;

/**
 * 永远在主线程回调的异步任务抽象类.
 * </br>
 */
public abstract class MainThreadTask<T> extends AbstractTask<T> implements Request<ResultWrapper<T>> {

    /**
     * The work itself, run off the main thread; its result reaches onSuccess or onFailure.
     */
    @Override
    public abstract ResultWrapper<T> doRequest() throws Exception;

    @Override
    public final ResultWrapper<T> doInBackground() throws Exception {
        return doRequest();
    }

    /**
     * A task cancelled before delivery gets a cancelled result; the work does not run again here.
     */
    @Override
    public void fetch() {
        ResultWrapper<T> result = Result.canceled();
        // dispatchFailure is final in AbstractTask, so the cancelled result is also formatted and
        // reported before onFinally runs.
        dispatchFailure(result);
        onFinally(result);
    }

    protected final void dispatchOnMainThread(final ResultWrapper result) {
        // Runs synchronously when already on the main thread. Otherwise it posts and returns
        // before onFailure has run.
        if (ThreadUtils.isMainThread()) {
            onFailure(result);
        } else {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onFailure(result);
                }
            });
        }
    }

    protected final void postResult(final Object result) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any exception from onPostResult is logged and swallowed so it does not propagate
                // out of the main-thread runnable.
                try {
                    onPostResult(result);
                } catch (Throwable t) {
                    LogChannels.frameworkLogger.e(t);
                }
            }
        });
    }

    /**
     * Empty by default; override it to receive on the main thread each value given to postResult.
     */
    public void onPostResult(Object result) {

    }
}
