/*
 * Backs every logger with one static LogConfig created when the class loads. Its tag, printers,
 * prefix and level are exposed through LogConfigSource, and its enabled flag through isEnabled.
 * All subclass instances therefore read the same fallback settings.
 */
package com.syverex.la.kernal.log.logger.config;

import com.syverex.la.kernal.log.Logger;
import com.syverex.la.kernal.log.printer.Printer;

import java.util.List;

/**
 * 框架内使用的默认日志配置类;<br/>
 */
public abstract class AbstractLogConfig implements Logger, LogConfigSource {
    /**
     * Static, so a change made through ConfigAccess.getConfig is seen at once by every logger that
     * extends this class.
     */
    private static LogConfig sharedConfig;

    static {
        sharedConfig = new LogConfig();
    }

    /**
     * 提供对全局日志设置的访问;<br/>
     * @return 框架内使用共享的{@link LogConfig}全局配置;
     */
    static LogConfig getSharedConfig() {
        return sharedConfig;
    }

    /**
     * Nothing is logged while the shared config is disabled.
     */
    protected boolean isEnabled() {

        return sharedConfig.isEnabled();
    }

    // LogConfigSource提供的接口

    @Override
    public String getTag() {

        return sharedConfig.getTag();
    }

    @Override
    public List<Printer> getPrinters() {

        return sharedConfig.getPrinters();
    }

    @Override
    public String getPrefix() {

        return sharedConfig.getPrefix();
    }

    @Override
    public int getLevel() {

        return sharedConfig.getLevel();
    }
}
