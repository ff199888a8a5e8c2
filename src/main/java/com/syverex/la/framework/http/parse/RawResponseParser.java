/*
 * Hands back the raw response body as the Result data without JSON parsing, through one shared
 * instance. It extends DefaultErrorHandler directly, so the login and session header checks of
 * ResultParser are not applied and no response is attached.
 */
package com.syverex.la.framework.http.parse;

import com.syverex.la.framework.http.Result;
import com.syverex.la.kernal.http.HttpResponse;
import com.syverex.la.kernal.http.RequestConfig;
import com.syverex.la.kernal.http.RequestInfo;
import com.syverex.la.kernal.http.ResultWrapper;
import com.syverex.la.kernal.lf.LfModules;
import com.syverex.la.kernal.lf.facade.DebugState;
import com.syverex.la.kernal.lf.request.DefaultErrorHandler;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;

/**
 * 返回原始数据
 */
public class RawResponseParser extends DefaultErrorHandler {

    private static RawResponseParser instance = new RawResponseParser();

    public static RawResponseParser getInstance() {
        return instance;
    }

    private RawResponseParser() {

    }

    @Override
    public ResultWrapper parse(HttpResponse response, RequestInfo requestInfo) throws RuntimeException {

        RequestConfig config = requestInfo.getConfig();
        Type type = config.getResponseType();
        // Success depends only on HTTP 200. Any other status still carries the body as data, with
        // the same code string.
        final Result result = Result.instance(response.getResponseCode() == HttpURLConnection.HTTP_OK, "_CODE_SUCCESS", "", response.getBody());
        // If Result.instance gives null, the request hash and expected type are logged in
        // debuggable builds and a parse-error failure is returned.
        if (result == null) {
            if (DebugState.isDebuggable()) {
                LfModules.httpLogger.error("request(%s)解析失败\n返回结果类型:%s", requestInfo.hashCode(), type);
            }
            return Result.fail("_CODE_PARSE_ERROR");
        }
        return result;
    }
}
