/*
 * Result holder for a request: success and fail build instances carrying either data or an error
 * code with error data, and the ResultWrapper getters read the protected fields back. A new
 * instance counts as successful until fail, or a subclass, sets success to false. msg and json
 * have no setter here, and response is attached separately through setResponse.
 */
package com.syverex.la.kernal.lf.request;

import com.syverex.la.kernal.http.HttpResponse;
import com.syverex.la.kernal.http.ResultWrapper;

public class BaseResult<T> implements ResultWrapper<T>{
    /**
     * 框架错误码
     */
    protected String code;
    /**
     * 正常返回的数据
     */
    protected T data;
    /**
     * 错误数据
     */
    protected Object errorData;
    protected boolean success = true;
    protected String msg;
    protected String json;
    protected HttpResponse response;

    protected BaseResult() {

    }
    /**
     * Returns a raw BaseResult, so assigning it to a typed variable is an unchecked conversion. code
     * and errorData stay null.
     */
    public static <T> BaseResult success(T data) {
        BaseResult<T> result = new BaseResult<>();
        result.data = data;
        result.success = true;
        return result;
    }

    public static BaseResult fail(String code, Object errorData) {
        // Also returns a raw type; data and msg stay null.
        BaseResult result = new BaseResult();
        result.errorData = errorData;
        result.success = false;
        result.code = code;
        return result;
    }

    @Override
    public String code() {
        return code;
    }

    @Override
    public T data() {
        return data;
    }

    @Override
    public String msg() {
        return msg;
    }

    @Override
    public boolean success() {
        return success;
    }

    @Override
    public Object errorData() {
        return errorData;
    }

    @Override
    public HttpResponse response() {
        return response;
    }

    public void setResponse(HttpResponse response) {
        this.response = response;
    }
}
