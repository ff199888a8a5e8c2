package com.syverex.la.kernal.log.printer;

import com.syverex.la.kernal.log.LogLevel;
import com.syverex.la.kernal.log.sink.Sink;

/**
 * {@link Logger}打印器接口，用于为{@link Logger}支持多种个性化打印扩展；<br/>
 * 继承该接口后可以在{@link Dispatcher}日志列表里，选择添加该打印器，{@link #print(int, String, String)}方法用于输出日志；<br/>
 */
public interface Printer {

    /**
     * 输出一条日志
     * 备注：msg为最终需要打印的信息
     * @param level 打印日志的级别
     * @param tag 本条日志的Tag
     * @param msg 需要打印的日志
     */
    void print(@LogLevel int level, String tag, String msg);

    /**
     * 框架内把获取{@link Sink}出口，统一从这里集中出来
     * @return 日志输出器
     */
    Sink getSink();
}
