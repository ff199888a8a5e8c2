/*
 * Turns a gateway envelope reply into a Result, and ApiRequest.createPost uses its single shared
 * instance. A reply must pass two gates, serResult for the gateway and then success for the
 * service; a failure at either copies the code and message fields into the Result. Only after both
 * pass is data read. The raw class of the target type decides where the payload sits: the whole
 * data object for paged lists, its resultList array for other lists, or its resultObject for
 * anything else, which is also the fallback when a list read yields null.
 */
package com.syverex.la.framework.http.parse;

import com.syverex.la.framework.http.Result;
import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.kernal.http.RequestConfig;
import com.syverex.la.kernal.json.JsonElement;
import com.syverex.la.kernal.json.JsonReaderSource;
import com.syverex.la.kernal.lf.facade.JsonFacade;
import com.syverex.la.kernal.lf.request.PagedList;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class EnvelopeResultParser extends ResultParser {

    private static EnvelopeResultParser instance = new EnvelopeResultParser();

    public static EnvelopeResultParser getInstance() {
        return instance;
    }

    private EnvelopeResultParser() {

    }

    @Override
    public Result parseBody(String content, Type type, RequestConfig config) {
        final Result result;

        JsonElement jsonElement = JsonFacade.parseTree(content);
        if (jsonElement == null) {
            result = Result.fail("_CODE_DATA_EMPTY_ERROR");
        } else {
            JsonReaderSource jsonObject = jsonElement.getAsObject();
            if (jsonObject == null) {
                result = Result.fail("_CODE_PARSE_ERROR");
            } else {
                // Missing flags count as false, so a reply without serResult fails at the gateway
                // check.
                boolean serResult = jsonObject.optBoolean("serResult", false);
                String errorCode = jsonObject.optString("code", "");
                String errMsg = jsonObject.optString("message", "");

                if (!serResult) {
                    result = Result.fail("_CODE_NETGATE_ERROR").setData(errorCode).setMsg(errMsg).setErrorData(errorCode);
                } else {
                    boolean success = jsonObject.optBoolean("success", false);
                    if (!success) {
                        result = Result.fail("_CODE_SERVER_ERROR").setData(errorCode).setMsg(errMsg).setErrorData(errorCode);
                    } else {
                        // Only an ApiRequest can demand data; any other config accepts a success
                        // with null data.
                        boolean tokenRequired = (config instanceof ApiRequest) ? ((ApiRequest) config).getTokenRequired() : false;
                        Object data = null;
                        JsonReaderSource jsonData = jsonObject.optObject("data");
                        JsonReaderSource subJson;
                        if (jsonData != null) {
                            Class defaultTypeD = null;

                            // A plain Class type is not parameterized, so defaultTypeD stays null
                            // and the payload is taken from resultObject.
                            if (type != null && type instanceof ParameterizedType) {
                                Type t = ((ParameterizedType) type).getRawType();
                                if (t != null && t instanceof Class) {
                                    defaultTypeD = (Class) t;
                                }
                            }

                            if (defaultTypeD != null) {
                                // PagedList is tested before List, so a raw type assignable to
                                // both reads the whole data object. For example, type List<Foo>
                                // with data {"resultList":[...]} deserializes only the array.
                                if (PagedList.class.isAssignableFrom(defaultTypeD)) {
                                    data = JsonFacade.fromJson(jsonData, type);
                                } else if (List.class.isAssignableFrom(defaultTypeD)) {
                                    data = JsonFacade.fromJson(jsonData.optArray("resultList"), type);
                                }
                            }

                            if (data == null && jsonData != null) {
                                subJson = jsonData.optObject("resultObject");
                                if (subJson != null) {
                                    // without a target type the raw JSON object is returned
                                    data = subJson;
                                    if (type != null) {
                                        data = JsonFacade.fromJson(subJson, type);
                                    }
                                }
                            }
                        }
                        // Data is null here when data, resultList or resultObject is absent, or
                        // when deserialization yields null.
                        if (data == null && tokenRequired) {
                            result = Result.fail("_CODE_ERROR_DATA_MISS");
                        } else {
                            result = Result.success(data).setMsg(errMsg);
                        }
                    }
                }
            }
        }
        return result;
    }
}
