/*
 * Holds per-dispatcher overrides for tag, prefix, printers, level and enabled flag, and resolves
 * each one against the LogConfigSource it was built with, so subclasses only decide when to print.
 * The setters write plain fields. resolveLevel, buildMessage and resolvePrinters read those fields
 * at log time and fall back to the config values when an override is unset or empty. A tag from
 * withTag is held per thread and is used up by the next buildMessage call on that same thread.
 */
package com.syverex.la.kernal.log.dispatch;

import com.syverex.la.kernal.log.logger.config.LogConfigSource;
import com.syverex.la.kernal.log.printer.Printer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * {@link Dispatcher}侧日志配置输入封装;<p/>
 * 提供{@link Dispatcher}对日志配置进行设置的接口抽象,便于对配置进行分块操作;<p/>
 * 一般使用中请直接使用{@link DefaultDispatcher},这里不再作过多分解介绍;<br/>
 */
public abstract class BaseDispatcher implements Dispatcher {
    /**
     * One-shot tag per thread: withTag sets it and buildMessage clears it, so a tag chained on one
     * thread never reaches another thread's log line.
     */
    private ThreadLocal<String> pendingTag = new ThreadLocal<String>();
    private String defaultTag;
    private String prefix;
    private List<Printer> printers;
    private LogConfigSource config;
    /**
     * Zero by default, which lies outside 2–7, so resolveLevel defers to the config level until
     * setLevel is given a value in range.
     */
    private int level;
    private boolean enabled = true;

    /**
     * 构造函数
     * @param config 全局日志配置
     */
    public BaseDispatcher(LogConfigSource config) {
        this.config = config;
        printers = new ArrayList<Printer>();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Dispatcher withTag(String tag) {
        // Null or empty tags are ignored, which leaves any earlier pending tag on this thread in
        // place.
        if (tag != null && !tag.equals("")) {
            pendingTag.set(tag);
        }

        return this;
    }

    /**
     * 提供给子类,用于判断日志是否输出;<br/>
     * <b>注意:</b>该{@link Dispatcher}的{@code enable=true}的同时,全局配置也必须要{@code enabled=true},才会输出日志;
     * @return 是否输出该条日志,默认都为{@code true};
     */
    protected boolean isEnabled() {
        return enabled;
    }

    /**
     * 提供给子类使用,获取该条日志的输出级别;<p/>
     * 日志生效的级别设置,设置顺序为{@link Dispatcher#setLevel(int)}->{@link LogConfigSource#getLevel()};<br/>
     * @return 该条日志应该输出的日志级别;
     */
    protected int resolveLevel() {
        int realLevel;
        // 只有2~7范围内的级别才视为已设置
        if (level >= 2 && level <= 7) {
            realLevel = level;
        } else {
            realLevel = config.getLevel();
        }

        return realLevel;
    }

    /**
     * 提供给子类使用,组装日志消息头部;<p/>
     * 日志消息头部 = 日志前缀 + 默认或者自定义Tag,前缀也可以单独设置(设置顺序为{@link Dispatcher#setPrefix(String)}->{@link LogConfigSource#getPrefix()});<br/>
     * @return 该条日志生效的消息头部;
     */
    protected String buildMessage() {
        String tagToUse = pendingTag.get();
        if (tagToUse != null) {
            // Removing the tag here makes it apply to this one message only; later messages go
            // back to defaultTag or the config tag.
            pendingTag.remove();
        } else if (defaultTag != null && !defaultTag.equals("")) {
            tagToUse = defaultTag;
        } else if (config != null) {
            tagToUse = config.getTag();
        }

        if (tagToUse == null) {
            tagToUse = "";
        }

        String prefixToUse;
        if (prefix != null && !prefix.equals("")) {
            prefixToUse = prefix;
        } else {
            prefixToUse = config.getPrefix();
        }

        // The prefix is glued directly onto the tag with no separator. Example: no dispatcher
        // prefix, config prefix "App-" and tag "Net" give "App-Net". An empty prefix leaves the
        // tag unchanged.
        if (prefixToUse != null && !prefixToUse.equals("")) {
            tagToUse = prefixToUse + tagToUse;
        }

        return tagToUse;
    }

    /**
     * 提供给子类使用,获取生效的{@link Printer}列表;<p/>
     * {@link Printer}的设置顺序为{@link Dispatcher#setPrinters(Printer...)}->{@link Dispatcher#addPrinter(Printer)}->{@link LogConfigSource#getPrinters()};<br/>
     * @return 输出{@code List<Printer>};
     */
    protected List<Printer> resolvePrinters() {
        List<Printer> printersToUse = printers;

        // The config list is used only while this dispatcher holds no printers. Adding even one
        // printer replaces the global list for this dispatcher rather than extending it.
        if (printers.size() < 1) {
            if (config != null) {
                List<Printer> configPrinters = config.getPrinters();
                if (configPrinters != null) {
                    printersToUse = configPrinters;
                }
            }
        }

        return printersToUse;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setTag(String tag) {
        defaultTag = tag;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setPrinters(Printer... printers) {
        // Replaces rather than appends: any printers added earlier through setPrinters or
        // addPrinter are dropped.
        this.printers.clear();
        this.printers.addAll(Arrays.asList(printers));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addPrinter(Printer printer) {
        printers.add(printer);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void clearPrinters() {
        printers.clear();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
