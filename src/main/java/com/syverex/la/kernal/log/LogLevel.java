package com.syverex.la.kernal.log;

import android.support.annotation.IntDef;
import android.util.Log;

/**
 * Constants for the level of log .
 */
@IntDef({LogLevel.VERBOSE, LogLevel.DEBUG, LogLevel.INFO, LogLevel.WARN, LogLevel.ERROR, LogLevel.ASSERT})
public @interface LogLevel {
    /**
     * Priority constant for the println method; use Log.v.
     */
    int VERBOSE = Log.VERBOSE;

    /**
     * Priority constant for the println method; use Log.d.
     */
    int DEBUG = Log.DEBUG;

    /**
     * Priority constant for the println method; use Log.i.
     */
    int INFO = Log.INFO;

    /**
     * Priority constant for the println method; use Log.w.
     */
    int WARN = Log.WARN;

    /**
     * Priority constant for the println method; use Log.e.
     */
    int ERROR = Log.ERROR;

    /**
     * Priority constant for the println method; use Log.wtf.
     */
    int ASSERT = Log.ASSERT;
}
