/*
 * Base for request helpers whose three methods each forward to RequestFacade.request and return
 * its ResultWrapper. They differ only in what they pass: a config with MapFactory.cache, a config
 * with the caller's params, or a prepared RequestInfo.
 */
package com.syverex.la.kernal.lf.base;

import com.syverex.la.kernal.http.RequestConfig;
import com.syverex.la.kernal.http.RequestInfo;
import com.syverex.la.kernal.http.ResultWrapper;
import com.syverex.la.kernal.lf.facade.RequestFacade;
import com.syverex.la.kernal.util.constants.MapFactory;

public abstract class RequestHelper {

    protected <T> ResultWrapper<T> request(RequestConfig config) {
        return RequestFacade.request(config, MapFactory.cache);
    }
    protected <T> ResultWrapper<T> requestWithParams(RequestConfig request, Object params) {
        return RequestFacade.request(request, params);
    }
    protected <T> ResultWrapper<T> requestWithData(RequestInfo data) {
        return RequestFacade.request(data);
    }
}
