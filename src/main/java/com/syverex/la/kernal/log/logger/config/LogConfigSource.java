package com.syverex.la.kernal.log.logger.config;

import com.syverex.la.kernal.log.printer.Printer;

import java.util.List;

/**
 * 全局日志配置提供类,接口{@link LogConfigSource}抽象方法分别返回共享的日志配置{@link LogConfig};<br/>
 */
public interface LogConfigSource {

    /**
     * 默认日志打印tag,在日志{@link Dispatcher}中,没有{@code withTag(String)&&setTag(String)}情况下,获取的{@link #getTag()};<br/>
     * 注意:{@link LogConfig}中的{@code tag}级别:{@link Dispatcher#withTag(String)}>{@link Dispatcher#setTag(String)}>{@link LogConfig#setTag(String)};<br/>
     * @return 默认打印tag
     */
    String getTag();

    /**
     * 获取全局配置的{@code List<Printer>},在{@link Dispatcher#setPrinters(Printer...)}&&{@link Dispatcher#addPrinter(Printer)}里面没有配置{@link Printer}的情况下,会默认使用该处的{@link Printer};<br/>
     * {@link Dispatcher#setPrinters(Printer...)}&&{@link Dispatcher#addPrinter(Printer)}>{@link #getPrinters()};<br/>
     * @return 全局配置的{@link Printer}列表
     */
    List<Printer> getPrinters();

    /**
     * 获取日志前缀;<br/>
     * 注意:{@link LogConfig}中的{@code prefix}级别:{@link Dispatcher#setPrefix(String)}>{@link LogConfig#setPrefix(String)};<br/>
     * @return 日志前缀;
     */
    String getPrefix();

    /**
     * 输出日志的级别;<p/>
     * <b>注意</b>:{@link Dispatcher#setLevel(int)}设置的级别优先于这里的级别;<br/>
     * @return 输出日志级别;
     */
    int getLevel();
}
