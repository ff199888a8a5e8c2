/*
 * Deserializes the whole body into the requested type for ApiRequest.createRaw through one shared
 * instance. It reports success every time, even when deserialization yields null, because no
 * envelope fields are checked.
 */
package com.syverex.la.framework.http.parse;

import com.syverex.la.framework.http.Result;
import com.syverex.la.kernal.http.RequestConfig;
import com.syverex.la.kernal.lf.facade.JsonFacade;

import java.lang.reflect.Type;

public class PlainJsonParser extends ResultParser {

    private static PlainJsonParser instance = new PlainJsonParser();

    public static PlainJsonParser getInstance() {
        return instance;
    }

    private PlainJsonParser() {

    }

    @Override
    public Result parseBody(String content, Type type, RequestConfig config) {
        return Result.success(JsonFacade.fromJson(content, type));
    }
}
