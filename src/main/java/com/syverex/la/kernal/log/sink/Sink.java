package com.syverex.la.kernal.log.sink;

import com.syverex.la.kernal.log.LogLevel;

/**
 * 日志系统中写入log到文件或logcat的最后出口;<br/>
 * {@link Sink}封装了{@link #write(int, String, String)}，日志真正调用出口就是这里；<br/>
 */
public interface Sink {

    /**
     * 将即将写存储介质的日志，统一写入这里
     * @param level 需要写入的日志级别；
     * @param tag 本条日志的Tag；
     * @param msg 需要打印的日志；
     */
    void write(@LogLevel int level, String tag, String msg);
}
