package com.syverex.la.kernal.log.logger.config;

/**
 * 静态方法获取共享的默认日志配置{@link LogConfig};<br/>
 */
public class ConfigAccess {

    /**
     * 获取共享的默认日志配置{@link LogConfig};<br/>
     * @return 共享的{@link LogConfig}
     */
    public static LogConfig getConfig() {

        // Public route to the package-private shared config. Every call returns the same instance.
        return AbstractLogConfig.getSharedConfig();
    }
}
