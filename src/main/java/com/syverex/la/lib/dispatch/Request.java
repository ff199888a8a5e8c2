/*
 * Describes one dispatch call as three strings: method, raw params and callback.
 */
package com.syverex.la.lib.dispatch;

/**
 * dispatch 的协议描述信息
 */

public interface Request {

    String method();

    String params();

    String callback();
}
