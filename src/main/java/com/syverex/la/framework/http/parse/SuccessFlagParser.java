/*
 * Reads replies made of success, errorCode, errMsg and data for ApiRequest.createGet through one
 * shared instance. A false or missing success flag fails with the error code placed in both data
 * and error data; otherwise the data element becomes the payload.
 */
package com.syverex.la.framework.http.parse;

import com.syverex.la.framework.http.Result;
import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.kernal.http.RequestConfig;
import com.syverex.la.kernal.json.JsonElement;
import com.syverex.la.kernal.json.JsonReaderSource;
import com.syverex.la.kernal.lf.facade.JsonFacade;

import java.lang.reflect.Type;

public class SuccessFlagParser extends ResultParser {

    private static SuccessFlagParser instance = new SuccessFlagParser();

    public static SuccessFlagParser getInstance() {
        return instance;
    }

    private SuccessFlagParser() {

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
                boolean success = jsonObject.optBoolean("success", false);
                String errorCode = jsonObject.optString("errorCode", "");
                String errMsg = jsonObject.optString("errMsg", "");

                if (!success) {
                    result = Result.fail("_CODE_SERVER_ERROR").setData(errorCode).setMsg(errMsg).setErrorData(errorCode);
                } else {
                    boolean tokenRequired = (config instanceof ApiRequest) ? ((ApiRequest) config).getTokenRequired() : false;
                    JsonElement subElement = jsonObject.optElement("data");
                    // Without a target type, the raw JSON element is returned. With one, the
                    // element is deserialized as a whole, unlike the envelope parser, which reads
                    // from resultList or resultObject.
                    Object data = subElement;
                    if (type != null && data != null) {
                        data = JsonFacade.fromJsonTree(subElement, type);
                    }
                    // Missing data fails only when the config is an ApiRequest with the token flag
                    // on. For example, createGet(path, null) accepts {"success":true} as a success
                    // with null data.
                    if (tokenRequired && data == null) {
                        result = Result.fail("_CODE_ERROR_DATA_MISS");
                    } else {
                        result = Result.success(data).setMsg(errMsg);
                    }
                }
            }
        }
        return result;
    }
}
