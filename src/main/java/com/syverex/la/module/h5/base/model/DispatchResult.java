/*
 * Carries the outcome of a dispatched call as a numeric code, a message and an optional payload,
 * and implements Response for the dispatch layer. Code 0 means success and the negative constants
 * name the failure kinds. The static factories build results whose message is filled in from the
 * code when none is given.
 */
package com.syverex.la.module.h5.base.model;

import android.support.annotation.Keep;

import com.syverex.la.lib.dispatch.request.Response;

/**
 * 调度服务响应协议封装
 */

@Keep
public class DispatchResult<T> implements Response<T> {

    /**
     * 参数非法错误码
     */
    public static final int CODE_ARG_ERROR = -997;

    /**
     * 执行成功
     */
    public static final int CODE_EXECUTED_SUCCESS      = 0;

    /**
     * 方法名为空错误码
     */
    public static final int CODE_METHOD_IS_EMPTY       = -999;
    /**
     * 不支持的方法错误码
     */
    public static final int CODE_METHOD_NOT_SUPPORT    = -998;
    /**
     * 解析失败错误码
     */
    public static final int CODE_DECODE_ERROR          = -1000;

    /**
     * 其它错误码
     */
    public static final int CODE_OTHER                 = -1001;

    /**
     * 未登录错误码
     */
    public static final int CODE_NOT_LOGIN             = -996;

    public static final int CODE_CANCEL                = -995;

    /**
     * 错误代码
     */
    private int code;
    /**
     * 错误消息
     */
    private String msg;

    /**
     * 返回值
     */
    private T data;

    /**
     * Set from the code at construction and changed only by setSuccess. setCode does not update
     * it, so isSuccess can disagree with success(), which recomputes from the current code.
     */
    private boolean success;

    public DispatchResult(int code, String msg, T data) {
        this.code = code;
        this.data = data;
        this.success = code == CODE_EXECUTED_SUCCESS;

        // A caller message, even an empty one, is kept as given; only null falls back to the
        // per-code default. For example, code -996 with a null message gets the not-logged-in
        // text, while an unlisted code such as -5 falls to default and gets the generic failure
        // text.
        if (msg != null) {
            this.msg = msg;
        } else {
            switch (code) {
                case CODE_EXECUTED_SUCCESS:
                    this.msg = "操作成功";
                    break;
                case CODE_ARG_ERROR:
                    this.msg = "参数非法";
                    break;
                case CODE_CANCEL:
                    this.msg = "用户取消操作";
                    break;
                case CODE_NOT_LOGIN:
                    this.msg = "用户未登录";
                    break;
                case CODE_DECODE_ERROR:
                    this.msg = "解析失败";
                    break;
                case CODE_METHOD_IS_EMPTY:
                    this.msg = "方法名为空";
                    break;
                case CODE_METHOD_NOT_SUPPORT:
                    this.msg = "该方法不支持，请升级到最新的客户端版本";
                    break;
                case CODE_OTHER:
                default:
                    this.msg = "操作失败";
            }
        }
    }


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Data is always null here. The overloads below supply the code (CODE_ARG_ERROR, CODE_OTHER or
     * the caller's code) and leave msg null so the constructor picks the default text.
     */
    public static DispatchResult<?> failure(int code, String msg) {
        return new DispatchResult<>(code, msg, null);
    }

    public static DispatchResult failureArgError() {
        return DispatchResult.failure(CODE_ARG_ERROR, null);
    }

    public static DispatchResult failure() {
        return DispatchResult.failure(CODE_OTHER, null);
    }

    public static DispatchResult failure(int code) {
        return DispatchResult.failure(code, null);
    }


    public static DispatchResult executeSuccess() {
        return executeSuccess(null);
    }

    /**
     * Success always uses code 0 with the default success message unless changed later; the
     * no-argument form passes null data.
     */
    public static <T> DispatchResult<T> executeSuccess(T data) {
        return new DispatchResult<>(CODE_EXECUTED_SUCCESS, null, data);
    }

    /**
     * Gives the interface the code as a string, so -998 becomes "-998".
     */
    @Override
    public String code() {
        return code + "";
    }

    @Override
    public T data() {
        return data;
    }

    @Override
    public String msg() {
        return getMsg();
    }

    @Override
    public boolean success() {
        return code == CODE_EXECUTED_SUCCESS;
    }
}
