/*
 * Static logging facade over LogFrontend. Every level method forwards to one shared, enabled
 * default logger. getLogger hands out per-tag instances cached in a map, and builder returns the
 * shared LogConfig from ConfigAccess. The format-string overloads of verbose pass text and
 * arguments straight through. Those of info, warn, debug, error and wtf instead pack them into a
 * two-element array for the Object... overload, so the text and the nested argument array arrive
 * as two values.
 */
package com.syverex.la.kernal.log;

import com.syverex.la.kernal.log.logger.LogFrontend;
import com.syverex.la.kernal.log.logger.config.ConfigAccess;
import com.syverex.la.kernal.log.logger.config.LogConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * log wrapper
 *
 */
public final class Log2 {

    /**
     * Enabled at class load; every static level method below writes through this single instance.
     */
    private static Logger defaultLogger = new LogFrontend().setEnabled(true);
    private static Map<String, Logger> loggers = new HashMap<>();

    public static LogConfig builder() {
        return ConfigAccess.getConfig();
    }


    public static Logger getLogger(String tag) {
        return getLogger(tag, (String) null);
    }

    public static Logger getLogger(String tag, String content) {

        // Entries are created lazily, one per tag, and never removed, so repeated calls with the
        // same tag return the same logger.
        Logger logger = loggers.get(tag);
        if (logger == null) {
            logger = new LogFrontend();
            loggers.put(tag, logger);
        }
        // A non-empty content overwrites the tag of the cached logger, and every holder of that
        // logger then sees the new tag; null or empty keeps the current tag.
        if (content != null && !content.equals("")) {
            logger.setTag(content);
        }
        return logger;
    }

    public static void verbose(String processId, Object... logs) {
        defaultLogger.verbose(processId, logs);
    }

    public static void verbose(String processId, String log, Object... logs) {
        defaultLogger.verbose(processId, log, logs);
    }

    public static void verbose(Throwable throwable) {
        defaultLogger.verbose(throwable);
    }

    public static void verbose(String processId, Throwable throwable) {
        defaultLogger.verbose(processId, throwable);
    }

    public static void info(String processId, Object... logs) {
        defaultLogger.info(processId, logs);
    }

    public static void info(String processId, String log, Object... logs) {
        defaultLogger.info(processId, new Object[]{log, logs});

    }

    public static void verbose(Throwable throwable, String log, Object... logs) {
        defaultLogger.verbose(throwable, log, logs);
    }

    public static void verbose(String processId, Throwable throwable, String log, Object... logs) {
        defaultLogger.verbose(processId, throwable, log, logs);
    }

    public static void warn(String processId, Object... logs) {
        defaultLogger.warn(processId, logs);
    }

    public static void warn(String processId, String log, Object... logs) {
        defaultLogger.warn(processId, new Object[]{log, logs});
    }

    public static void debug(String processId, Object... logs) {
        defaultLogger.debug(processId, logs);
    }

    public static void debug(String processId, String log, Object... logs) {
        defaultLogger.debug(processId, new Object[]{log, logs});
    }

    public static void error(String processId, Object... logs) {
        defaultLogger.error(processId, logs);
    }

    public static void error(String processId, String log, Object... logs) {
        defaultLogger.error(processId, new Object[]{log, logs});
    }

    public static void wtf(String processId, Object... logs) {
        defaultLogger.wtf(processId, logs);
    }

    public static void wtf(String processId, String log, Object... logs) {
        defaultLogger.wtf(processId, new Object[]{log, logs});
    }

}
