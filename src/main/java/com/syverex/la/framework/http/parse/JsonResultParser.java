/*
 * Deserializes the whole body into the requested type and returns a failure with no code when that
 * yields null. Each createVideo request builds its own instance.
 */
package com.syverex.la.framework.http.parse;

import com.syverex.la.framework.http.Result;
import com.syverex.la.kernal.http.RequestConfig;
import com.syverex.la.kernal.lf.facade.JsonFacade;

import java.lang.reflect.Type;

public class JsonResultParser extends ResultParser {

    @Override
    public Result parseBody(String content, Type type, RequestConfig config) {
        Object data = JsonFacade.fromJson(content, type);
        return (data == null)
                ? Result.fail()
                : Result.success(data);
    }
}
