/*
 * Mutable holder for the shared fallback settings. Its fluent setters return this for chaining,
 * while the getters are package-private, so only classes in this package, such as
 * AbstractLogConfig, read the values back.
 */
package com.syverex.la.kernal.log.logger.config;

import com.syverex.la.kernal.log.LogLevel;
import com.syverex.la.kernal.log.printer.Printer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 框架内共享使用的默认日志配置类;<br/>
 */
public class LogConfig {
    private String tag;
    private String prefix;
    /**
     * Starts true; setEnabled(false) turns all logging off.
     */
    private boolean enabled = true;
    private int methodCount;
    private boolean showThread;

    /**
     * Zero until set, which is outside 2–7. A dispatcher with no level of its own then compares
     * against 0, so every level from 2 to 7 passes.
     */
    private int level;

    private List<Printer> printers = new ArrayList<Printer>();

    public LogConfig() {
    }

    public LogConfig setEnabled(boolean enabled) {
        this.enabled = enabled;

        return this;
    }

    public LogConfig setMethodCount(int methodCount) {
        this.methodCount = methodCount;
        return this;
    }

    public LogConfig setShowThread(boolean showThread) {
        this.showThread = showThread;
        return this;
    }

    public LogConfig setPrefix(String prefix) {
        this.prefix = prefix;

        return this;
    }

    public LogConfig setTag(String tag) {
        this.tag = tag;

        return this;
    }

    public LogConfig setLevel(@LogLevel int level) {
        this.level = level;

        return this;
    }

    /**
     * A null array clears the list and leaves it empty rather than failing.
     */
    public LogConfig setPrinters(Printer... printers) {
        clearPrinters();

        if (printers != null) {
            this.printers.addAll(Arrays.asList(printers));
        }

        return this;
    }

    /**
     * Null printers are skipped, so this method never puts a null into the list.
     */
    public LogConfig addPrinter(Printer printer) {
        if (printer != null) {
            this.printers.add(printer);
        }

        return this;
    }

    public LogConfig clearPrinters() {
        printers.clear();

        return this;
    }

    String getTag() {
        return tag;
    }

    int getLevel() {
        return level;
    }

    /**
     * Returns the live list, not a copy. Dispatchers iterate it directly, so any change here shows
     * up on the next log call.
     */
    List<Printer> getPrinters() {
        return printers;
    }

    String getPrefix() {
        return prefix;
    }

    boolean isEnabled() {
        return enabled;
    }
}
