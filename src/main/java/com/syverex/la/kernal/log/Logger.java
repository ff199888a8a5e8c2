package com.syverex.la.kernal.log;

import com.syverex.la.kernal.log.printer.Printer;

/**
 * The configuration methods return a Logger, so calls can be chained on one instance.
 */
public interface Logger {

    Logger reset();

    Logger setLevel(@LogLevel int loglevel);

    Logger addAdapter(Printer printAdapter);

    Logger setTag(String tag);

    Logger setEnabled(boolean enabled);

    Logger addAdapters(Printer... printAdapter);

    /**
     * processId comes first in every overload, so related lines share one id.
     */
    void verbose(String processId, String log, Object... logs);

    void verbose(String processId, Throwable throwable);

    void verbose(String processId, Throwable throwable, String log, Object... logs);

    void verbose(String processId, Object... logs);

    void verbose(Throwable throwable);

    void verbose(Throwable throwable, String log, Object... logs);

    Logger setPrefix(String prefix);

    /**
     * The first argument is the <code>processId</code> that is a unique id of one process. The second argument is the <code>action name</code>.
     * The other arguments are key/value pairs: <code>key1, value1, key2, value2</code>.
     */
    void info(String processId, String actionType, Object... keyValues);

    /**
     * Like the info above but without a processId argument.
     */
    void info(String actionTye, Object... keyValues);

    void warn(String processId, String log, Object... logs);

    void warn(String processId, Object... logs);

    void debug(String processId, String log, Object... logs);

    void debug(String processId, Object... logs);

    void error(String processId, String log, Object... logs);

    void error(String processId, Object... logs);

    void wtf(String processId, String log, Object... logs);

    void wtf(String processId, Object... logs);

    /**
     * Debug-level message; format and args as in String.format.
     */
    void log(String format, Object... args);

    void log(Throwable throwable);

    void log(Throwable throwable, String format, Object... args);

    void d(String format, Object... args);

    void e(Throwable throwable);

    void e(Throwable throwable, String format, Object... args);

    void error(Throwable throwable);

    void error(Throwable throwable, String format, Object... args);
}
