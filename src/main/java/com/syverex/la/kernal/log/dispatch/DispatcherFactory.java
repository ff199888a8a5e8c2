package com.syverex.la.kernal.log.dispatch;

import com.syverex.la.kernal.log.logger.config.LogConfigSource;

/**
 * {@link Dispatcher}工厂类,{@link Dispatcher}对象请直接在本类下创建,创建时请传入{@link LogConfigSource}全局配置类;<p/>
 * {@link LogConfig}配置中设置{@code prefix&&tag&&printer&&enabled&&level},都是在{@link LogConfig#setPrefix(String)}&&{@link LogConfig#setTag(String)}&&{@link LogConfig#setPrinters(Printer...)}&&{@link LogConfig#setEnabled(boolean)}&&{@link LogConfig#setLevel(int)};<br/>
 */
public class DispatcherFactory {

    /**
     * 产生负责输出日志的{@link Dispatcher},这里按照默认途径创建{@link DefaultDispatcher};<br/>
     * {@link Dispatcher#log(int, String)}方法用于输出一条日志;<br/>
     * @param config 全局日志配置
     * @return 创建好的{@link Dispatcher}
     */
    public static Dispatcher create(LogConfigSource config) {

        // Each call returns a new dispatcher with its own tag, prefix, level and printers; only
        // the config source is shared. The constructor is package-private, so outside this package
        // this is the way to get one.
        return new DefaultDispatcher(config);
    }
}
