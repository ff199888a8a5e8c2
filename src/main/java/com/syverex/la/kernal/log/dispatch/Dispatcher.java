package com.syverex.la.kernal.log.dispatch;

import com.syverex.la.kernal.log.LogLevel;
import com.syverex.la.kernal.log.printer.Printer;

/**
 * 日志派发者接口,也是整个日志系统里,负责日志输出的核心类;<p/>
 *     本类只提供一个输出日志抽象{@link #log(int, String)},更为具体的用法设置请看{@link BaseDispatcher},里面提供了更为具体详细的日志输出逻辑操作过程;<p/>
 *     使用,可以进行如下操作:<p/>
 * 1.实例化该接口{@link Dispatcher}(建议使用{@link DispatcherFactory}进行实例化),且只要按照需求自由设置单个的{@code tag, prefix, printer}操作;<p/>
 * 2.为该{@link Dispatcher}设置{@link LogConfigSource}全局配置类,便于提供系统中的全局日志操作;<p/>
 */
public interface Dispatcher {

    /**
     * 设置这条日志的Tag;<p/>
     * <b>注意</b>:这个方法设置的日志Tag,只针对这一条日志打印时生效;<br/>
     * @param tag 本条日志输出,设置的tag;
     * @return 即{@code this};
     */
    Dispatcher withTag(String tag);

    /**
     * 设置该{@link #log(int, String)}中的日志级别;
     * 注意:设置优先级:{@code Dispatcher#setLevel(int)}->{@link LogConfigSource#getLevel()};<br/>
     * @param level 日志级别,取值2~7时生效;
     */
    void setLevel(@LogLevel int level);

    /**
     * 日志输出逻辑抽象函数;<br/>
     * @param level 日志级别,{@link LogLevel}里面日志级别替代数字;
     * @param msg 待输出日志;
     */
    void log(@LogLevel int level, String msg);

    /**
     * 添加一个日志输出{@link Printer};<br/>
     * @param printer 自定义日志输出器,{@link Printer};
     */
    void addPrinter(Printer printer);

    /**
     * 设置是否允许在{@link #log(int, String)}中,输出日志的逻辑过程;<br/>
     * @param block 是否允许输出日志,{@code true}:允许;
     */
    void setEnabled(boolean block);

    /**
     * 设置该本条日志所使用的{@link Printer},如果没有设置任何{@link Printer},会使用全局配置中{@link LogConfig#getPrinters()}中的{@link Printer};<br/>
     * @param printers 该条日志输出所支持的{@link Printer};
     */
    void setPrinters(Printer... printers);

    /**
     * 设置输出日志中,单条日志默认Tag;<br/>
     * 注意:该方法设置的{@code tag}能被{@link #withTag(String)}方法覆盖;因此设置优先级:{@link #withTag(String)}->{@link #setTag(String)}->{@link LogConfig#setTag(String)};<br/>
     * @param tag 该条日志Tag
     */
    void setTag(String tag);

    /**
     * 设置输出日志中,单条日志的前缀名;<br/>
     * 注意:这里设置的日志前缀,只对当前{@link Dispatcher}输出的日志生效,若再次创建一个{@link Dispatcher}对象时,是不生效的;<br/>
     * 注意2:当这里对日志{@code prefix}进行设置之后,这里设置会覆盖{@link LogConfig}的设置;<br/>
     * @param prefix 该条日志头部日志前缀
     */
    void setPrefix(String prefix);

    /**
     * 清除该{@link Dispatcher}里面{@link #setPrinters(Printer...)}或者{@link #addPrinter(Printer)}添加的{@link Printer};<br/>
     */
    void clearPrinters();
}
