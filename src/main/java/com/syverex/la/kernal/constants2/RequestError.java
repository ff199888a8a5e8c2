package com.syverex.la.kernal.constants2;

/**
 * Handle of a scheduled task: its channel (owner), group (key), work and listener. It can be
 * handed back to TaskScheduler.submit to run again.
 */
public interface RequestError<T> {
    String getOwner();

    String getKey();

    Request<T> getRequest();

    RequestListener<T> getCallback();
}
