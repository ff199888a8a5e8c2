/*
 * Runs the shared first stage of the JSON parsers. It screens the session headers, rejects empty
 * bodies, then passes the body, the response type and the request config to the subclass's
 * parseBody, and turns a null return into a parse-error failure. Each Result that gets past the
 * header checks has the response attached before it is returned.
 */
package com.syverex.la.framework.http.parse;

import android.text.TextUtils;

import com.syverex.la.framework.config.LogChannels;
import com.syverex.la.framework.http.Result;
import com.syverex.la.kernal.http.HttpResponse;
import com.syverex.la.kernal.http.RequestConfig;
import com.syverex.la.kernal.http.RequestInfo;
import com.syverex.la.kernal.http.ResultWrapper;
import com.syverex.la.kernal.lf.facade.DebugState;
import com.syverex.la.kernal.lf.request.DefaultErrorHandler;

import java.lang.reflect.Type;

public abstract class ResultParser extends DefaultErrorHandler {
    @Override
    public ResultWrapper parse(HttpResponse response, RequestInfo info) {
        // The header checks run before the body is read, so a value of "1" in either header ends
        // the request as not logged in, whatever the body holds. The other-client header wins if
        // both are set.
        if (TextUtils.equals(response.getHeader("loggedInOtherClient", null), "1")) {
            return Result.fail("_CODE_NOTLOGIN").setMsg("你的账号已经在其他终端登录，电脑和手机无法同时登录，请检查后重新登录");
        } else if (TextUtils.equals(response.getHeader("sessionTimeout", null), "1")) {
            return Result.fail("_CODE_NOTLOGIN").setMsg("登录信息失效，请重新登录");
        }
        RequestConfig config = info.getConfig();
        Type type = config.getResponseType();
        String content = response.getBody();
        Result result;
        if (TextUtils.isEmpty(content)) {
            result = Result.fail("_CODE_DATA_EMPTY_ERROR");
        } else {
            result = parseBody(content, type, config);
            if (result == null) {
                if (DebugState.isDebuggable()) {
                    LogChannels.frameworkLogger.error("request(%s)解析失败\n返回结果类型:%s", info.hashCode(), type);
                }
                result = Result.fail("_CODE_PARSE_ERROR");
            }
        }
        result.setResponse(response);
        return result;
    }

    public abstract Result parseBody(String content, Type type, RequestConfig config);
}
