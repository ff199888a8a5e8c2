/*
 * Lazily creates and starts one shared HandlerThread named LOG_THREAD, using double-checked
 * locking on a volatile field.
 */
package com.syverex.la.kernal.log;

import android.os.HandlerThread;

/**
 * a singleton HandlerThread
 *
 */
public class LogThread {
    private static final String THREAD_NAME = "LOG_THREAD";

    private static volatile HandlerThread thread;

    public static HandlerThread getThread() {
        if (thread == null) {
            synchronized (LogThread.class) {
                if (thread == null) {
                    HandlerThread created = new HandlerThread(THREAD_NAME);
                    created.start();
                    // Assigned only after start, so callers never receive an unstarted thread.
                    thread = created;
                }
            }
        }

        return thread;
    }
}
