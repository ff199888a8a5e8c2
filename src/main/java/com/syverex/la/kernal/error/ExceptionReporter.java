package com.syverex.la.kernal.error;

import com.syverex.la.kernal.log.Log2;

/**
 * Reports a throwable caught on the main loop (see ThreadUtils) to the log instead of crashing.
 */
public enum ExceptionReporter {
    INSTANCE;

    public void report(Throwable throwable) {
        Log2.verbose(throwable);
    }
}
