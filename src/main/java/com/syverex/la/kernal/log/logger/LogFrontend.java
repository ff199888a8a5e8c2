/*
 * Public logger that formats a message, optionally appends a throwable's stack trace, and pushes
 * the result through a single Dispatcher created with this object as its config source. Every
 * logging method goes through report, which checks the shared enabled flag. report then calls
 * dispatch, which sets the per-call tag and logs. The configuration setters forward to the
 * dispatcher, so they change only this instance's overrides. The getters inherited from
 * AbstractLogConfig supply the shared fallback values.
 */
package com.syverex.la.kernal.log.logger;

import com.syverex.la.kernal.log.LogLevel;
import com.syverex.la.kernal.log.Logger;
import com.syverex.la.kernal.log.dispatch.Dispatcher;
import com.syverex.la.kernal.log.dispatch.DispatcherFactory;
import com.syverex.la.kernal.log.logger.config.AbstractLogConfig;
import com.syverex.la.kernal.log.printer.Printer;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 框架对外使用的日志输出定义;<br/>
 * 具体请看{@link Logger#verbose(String, Object...)}、{@link Logger#debug(String, Object...)}、{@link Logger#error(String, Object...)}、{@link Logger#info(String, Object...)}、{@link Logger#warn(String, Object...)}、{@link Logger#wtf(String, Object...)};<br/>
 */
public class LogFrontend extends AbstractLogConfig {
    /**
     * Created in the constructor and never replaced; its config source is this object, so its
     * fallbacks come from the shared LogConfig.
     */
    private Dispatcher dispatcher;

    public LogFrontend() {
        // Passing this during construction works because the getters the dispatcher calls are
        // inherited and read the static shared config, not instance fields.
        dispatcher = DispatcherFactory.create(this);
    }

    @Override
    public Logger setEnabled(boolean enabled) {
        dispatcher.setEnabled(enabled);

        return this;
    }

    @Override
    public Logger setTag(String tag) {
        dispatcher.setTag(tag);

        return this;
    }

    @Override
    public Logger setPrefix(String prefix) {
        dispatcher.setPrefix(prefix);

        return this;
    }

    @Override
    public Logger setLevel(int level) {
        dispatcher.setLevel(level);

        return this;
    }

    /**
     * Calls setPrinters, so it replaces the dispatcher's printers rather than appending to them.
     */
    @Override
    public Logger addAdapters(Printer... adapters) {
        dispatcher.setPrinters(adapters);

        return this;
    }

    @Override
    public Logger addAdapter(Printer adapter) {
        dispatcher.addPrinter(adapter);

        return this;
    }

    /**
     * Clears only this dispatcher's printers; the tag, prefix, level and enabled overrides stay,
     * and printing falls back to the shared printer list.
     */
    @Override
    public Logger reset() {
        dispatcher.clearPrinters();

        return this;
    }

    /**
     * If String.format throws, for example with "%d" and a String argument or a trailing "%" and
     * no arguments, the raw format string is logged instead. A null format also ends up here and
     * yields a null message.
     */
    private String format(String format, Object... args) {
        String message;

        try {
            message = String.format(format, args);
        } catch (Exception e) {
            message = format;
        }

        return message;
    }

    private void report(@LogLevel int level, String tag, String msg, Throwable error) {
        // Both switches must be on: the shared config flag checked here and the dispatcher's own
        // flag checked in its log method.
        if (this.isEnabled()) {
            String message;

            // Example: the message "save failed" with an IOException becomes "save failed : "
            // followed by the full printStackTrace text, including the cause chain.
            if (error != null) {
                if (msg != null) {
                    message = msg + " : " + stackTraceOf(error);
                } else {
                    message = stackTraceOf(error);
                }
            } else {
                message = msg;
            }

            dispatch(level, tag, message);
        }
    }

    private void dispatch(@LogLevel int level, String tag, String msg) {
        // The untagged overloads pass a null tag, which withTag ignores, so any tag already
        // pending on this thread is used instead.
        this.dispatcher.withTag(tag).log(level, msg);
    }

    private static String stackTraceOf(Throwable error) {
        Throwable cause = error;

        while (cause != null) {
            cause = cause.getCause();
        }

        // printStackTrace writes the trace and its causes into the StringWriter. The flush makes
        // sure the PrintWriter has passed everything on before toString reads the text.
        StringWriter w = new StringWriter();
        PrintWriter pw = new PrintWriter(w);

        error.printStackTrace(pw);
        pw.flush();

        return w.toString();
    }

    /**
     * Levels use the 2–7 scale named in FormattedPrinter: 3 is DEBUG, 4 INFO, 5 WARN, 6 ERROR and
     * 7 ASSERT. The verbose overloads report at 3 for text and at 6 whenever a throwable is
     * passed.
     */
    @Override
    public void verbose(final String format, final Object... args) {

        report(3, null, format(format, args), null);
    }

    @Override
    public void verbose(String tag, final String message, Object... args) {

        report(3, tag, format(message, args), null);
    }

    @Override
    public void verbose(final Throwable error) {

        report(6, null, null, error);
    }

    @Override
    public void verbose(String tag, final Throwable error) {

        report(6, tag, null, error);
    }

    @Override
    public void info(final String format, final Object... args) {
        report(4, null, format(format, args), null);
    }

    @Override
    public void info(String tag, final String message, Object... args) {

        report(4, tag, format(message, args), null);
    }

    @Override
    public void verbose(final Throwable error, final String format, final Object... args) {

        report(6, null, format(format, args), error);
    }

    @Override
    public void verbose(String tag, final Throwable error, final String message, Object... args) {

        report(6, tag, format(message, args), error);
    }

    @Override
    public void warn(final String format, final Object... args) {

        report(5, null, format(format, args), null);
    }

    @Override
    public void warn(String tag, final String format, final Object... args) {
        report(5, tag, format(format, args), null);
    }

    @Override
    public void debug(final String format, final Object... args) {
        report(3, null, format(format, args), null);
    }

    @Override
    public void debug(String tag, final String message, Object... args) {

        report(3, tag, format(message, args), null);
    }

    @Override
    public void error(final String format, final Object... args) {

        report(6, null, format(format, args), null);
    }

    @Override
    public void error(String tag, final String message, Object... args) {

        report(6, tag, format(message, args), null);
    }

    @Override
    public void wtf(final String format, final Object... args) {

        report(7, null, format(format, args), null);
    }

    @Override
    public void wtf(String tag, final String message, Object... args) {

        report(7, tag, format(message, args), null);
    }

    /**
     * The log and d overloads all report at level 3, with or without a throwable.
     */
    @Override
    public void log(String format, Object... args) {
        report(3, null, format(format, args), null);
    }

    @Override
    public void log(Throwable error) {
        report(3, null, null, error);
    }

    @Override
    public void log(Throwable error, String format, Object... args) {
        report(3, null, format(format, args), error);
    }

    @Override
    public void d(String format, Object... args) {
        report(3, null, format(format, args), null);
    }

    /**
     * The e and error overloads that take a throwable report at level 6; with only a throwable,
     * the message is the stack trace alone.
     */
    @Override
    public void e(Throwable error) {
        report(6, null, null, error);
    }

    @Override
    public void e(Throwable error, String format, Object... args) {
        report(6, null, format(format, args), error);
    }

    @Override
    public void error(Throwable error) {
        report(6, null, null, error);
    }

    @Override
    public void error(Throwable error, String format, Object... args) {
        report(6, null, format(format, args), error);
    }
}
