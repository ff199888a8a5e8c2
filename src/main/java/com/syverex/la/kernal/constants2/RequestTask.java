/*
 * Couples a request with its listener and with the channel and tag that TaskScheduler matches on;
 * each setter returns the same task, so the setters chain after create().
 */
package com.syverex.la.kernal.constants2;

/**
 * A request with its listener, channel and group tag, as TaskScheduler runs it.
 */
public class RequestTask<T> implements RequestError<T> {
    private final Request<T> request;
    private final RequestListener<T> listener;
    private String channel;
    private String tag;
    /**
     * A lazy task is only queued by TaskScheduler.enqueue and waits there until execute or
     * schedule with its tag clears this flag and starts it.
     */
    private boolean lazy;
    /**
     * TaskScheduler.cancel and submit write this, and the main-thread delivery reads it; volatile
     * makes a cancel from another thread visible there.
     */
    volatile boolean cancelled;

    private RequestTask(Request<T> request, RequestListener<T> listener) {
        this.request = request;
        this.listener = listener;
    }

    public static <T> RequestTask<T> create(Request<T> request, RequestListener<T> listener) {
        return new RequestTask<>(request, listener);
    }

    public RequestTask<T> setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public RequestTask<T> setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public RequestTask<T> setLazy(boolean lazy) {
        this.lazy = lazy;
        return this;
    }

    public boolean isLazy() {
        return lazy;
    }

    @Override
    public String getOwner() {
        return channel;
    }

    @Override
    public String getKey() {
        return tag;
    }

    @Override
    public Request<T> getRequest() {
        return request;
    }

    @Override
    public RequestListener<T> getCallback() {
        return listener;
    }
}
