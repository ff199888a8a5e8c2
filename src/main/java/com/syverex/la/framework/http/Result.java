package com.syverex.la.framework.http;

import com.syverex.la.kernal.http.ResultWrapper;
import com.syverex.la.kernal.lf.request.BaseResult;

import java.io.Serializable;

/**
 * For our net request's result wrapper.
 */
public class Result<T> extends BaseResult<T> implements ResultWrapper<T>, Serializable {
    /**
     * remote server's status code.
     */
    private String remoteCode;

    /**
     * Private, so instances come only from the static factories below.
     */
    private Result() {
    }

    /**
     * make a simple data wrapper.
     */
    public Result<T> setData(T t) {
        this.data = t;
        return this;
    }

    public Result<T> setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public Result<T> setErrorData(Object error) {
        this.errorData = error;
        return this;
    }

    /**
     * remoteCode is separate from code and is set only through this setter.
     */
    public Result<T> setRemoteCode(String remoteCode) {
        this.remoteCode = remoteCode;
        return this;
    }

    public String getRemoteCode() {
        return remoteCode;
    }

    /**
     * make a success Result
     *
     * @param data :the success data
     */
    public static <T> Result<T> success(T data) {
        // Code is always CODE_SUCCESS here; use success(code, data) for a different code.
        Result<T> result = new Result<>();
        result.data = data;
        result.success = true;
        result.code = ErrorCodes.CODE_SUCCESS;
        return result;
    }

    /**
     * make a success Result
     *
     * @param code :responses's code
     * @param data :the success data
     */
    public static <T> Result<T> success(String code, T data) {
        Result<T> result = new Result<>();
        result.data = data;
        result.success = true;
        result.code = code;
        return result;
    }

    /**
     * make a fail Result
     *
     * @param code      :responses's code
     * @param errorData :error data
     */
    public static Result fail(String code, Object errorData) {
        // Raw Result type; the caller casts to the expected data type.
        Result result = new Result();
        result.errorData = errorData;
        result.success = false;
        result.code = code;
        return result;
    }

    /**
     * make a fail Result
     */
    public static Result fail() {
        Result result = new Result();
        result.success = false;
        // Used when no cause is known; the code is CODE_UNKNOW.
        result.code = ErrorCodes.CODE_UNKNOW;
        return result;
    }

    /**
     * make a fail Result
     *
     * @param code :responses's code
     */
    public static Result fail(String code) {
        Result result = new Result();
        result.success = false;
        result.code = code;
        return result;
    }

    /**
     * make a fail Result
     *
     * @param exception :responses's exception
     */
    public static Result fail(Throwable exception) {
        // The exception must not be null, because getMessage() is called on it. msg can still be
        // null when the exception has no message.
        Result result = new Result();
        result.code = ErrorCodes.CODE_EXCEPTION;
        result.errorData = exception;
        result.msg = exception.getMessage();
        result.success = false;
        return result;
    }

    /**
     * make a canceled Result
     */
    public static Result canceled() {
        // Cancellation is a failure with its own code, so callers can tell it apart by code, not
        // by the success flag.
        Result result = new Result();
        result.success = false;
        result.code = ErrorCodes.CODE_TASK_CANCELED;
        return result;
    }

    /**
     * make a Result
     *
     * @param success : is or not success
     * @param code    : result code
     * @param msg     : result msg
     * @param data    : result data
     */
    public static <T> Result instance(boolean success, String code, String msg, T data) {
        // success and code are set independently, so success may be true with a code other than
        // CODE_SUCCESS.
        Result result = new Result();
        result.data = data;
        result.code = code;
        result.success = success;
        result.msg = msg;
        return result;
    }
}
