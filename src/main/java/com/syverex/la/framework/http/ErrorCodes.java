/*
 * String result codes shared by request results. Result's factories set CODE_SUCCESS, CODE_UNKNOW,
 * CODE_EXCEPTION and CODE_TASK_CANCELED from here.
 */
package com.syverex.la.framework.http;

public interface ErrorCodes {

    String CODE_EXCEPTION = "_CODE_EXCEPTION";
    String CODE_UNKNOW = "_CODE_UNKNOW";
    String CODE_TASK_CANCELED = "_CODE_TASK_CANCELED";
    String CODE_NOTLOGIN = "_CODE_NOTLOGIN";
    String CODE_DATA_EMPTY_ERROR = "_CODE_DATA_EMPTY_ERROR";
    String CODE_PARSE_ERROR = "_CODE_PARSE_ERROR";
    String CODE_ERROR_DATA_MISS = "_CODE_ERROR_DATA_MISS";
    String CODE_NETGATE_ERROR = "_CODE_NETGATE_ERROR";
    String CODE_SERVER_ERROR = "_CODE_SERVER_ERROR";
    String CODE_SUCCESS = "_CODE_SUCCESS";
}
