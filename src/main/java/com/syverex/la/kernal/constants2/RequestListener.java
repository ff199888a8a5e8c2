package com.syverex.la.kernal.constants2;

/**
 * Receives the outcome of a task on the main thread: handleResult on success, onError when the
 * work threw, fetch when the task was cancelled before its result was delivered.
 */
public interface RequestListener<T> {
    void onSubscribe(RequestError<T> task);

    void onFinish();

    void onError(Throwable e);

    void fetch();

    void handleResult(T result);
}
