/*
 * Base task that moves its request through a one-way state sequence around a subclass's work.
 * markPending moves IDLE to PENDING, and execute runs doExecute only from PENDING and then marks
 * the task DONE. cancel acts only on a RUNNING task. Subclasses supply doExecute and onCancel. The
 * time and url setters only store values for callers.
 */
package com.syverex.la.kernal.http;

import com.syverex.la.kernal.http.exception.NetWorkException;

public abstract class AbstractHttpTask implements HttpTask {
    /**
     * Start time
     */
    private long startTime;
    private long endTime;

    private String url;

    /**
     * volatile so that a cancel on another thread reads the state that execute set.
     */
    private volatile int state = STATE_IDLE;

    private RequestInfo request;

    public AbstractHttpTask(RequestInfo request) {
        this.request = request;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    @Override
    public int getState() {
        return this.state;
    }

    @Override
    public RequestInfo getRequest() {
        return this.request;
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    public boolean isRunning() {
        return this.state == STATE_RUNNING;
    }

    @Override
    public final void cancel() {
        // An idle, pending or finished task is left unchanged and onCancel is not called.
        if (this.state == STATE_RUNNING) {
            try {
                onCancel();
            } catch (Exception e) {
                // ignored
            }
            // Reached even when onCancel threw, because its exceptions are swallowed above.
            this.state = STATE_DONE;
        }
    }

    protected final void markPending() {
        if (this.state == STATE_IDLE) {
            this.state = STATE_PENDING;
        }
    }

    protected abstract void onCancel();

    protected abstract HttpResponse doExecute() throws NetWorkException;

    @Override
    public final HttpResponse execute() throws NetWorkException {
        HttpResponse response = null;
        // Any state but PENDING returns null without calling doExecute, so markPending must come
        // first; once DONE the state never returns to PENDING, so a task runs at most once.
        if (this.state == STATE_PENDING) {
            this.state = STATE_RUNNING;
            response = doExecute();
            this.state = STATE_DONE;
        }
        return response;
    }
}
