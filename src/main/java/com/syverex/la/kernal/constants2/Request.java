package com.syverex.la.kernal.constants2;

/**
 * The background work of a task. Runs off the main thread.
 */
public interface Request<T> {
    T doInBackground() throws Exception;
}
