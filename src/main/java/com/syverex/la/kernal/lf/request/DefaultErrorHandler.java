/*
 * Response parser base whose parseError cannot be overridden: every network-layer exception is
 * logged and null is returned, leaving the other ResponseParser methods to subclasses.
 */
package com.syverex.la.kernal.lf.request;

import com.syverex.la.kernal.http.HttpLog;
import com.syverex.la.kernal.http.HttpTask;
import com.syverex.la.kernal.http.ResponseParser;
import com.syverex.la.kernal.http.ResultWrapper;

/**
 * 默认的错误处理类, 系统网络异常, 解析失败, 不想做处理, 继承该类即可
 */
public abstract class DefaultErrorHandler implements ResponseParser {
    @Override
    public final ResultWrapper parseError(HttpTask task, Exception exception) {
        HttpLog.log.error(exception, "网络层异常");
        return null;
    }
}
