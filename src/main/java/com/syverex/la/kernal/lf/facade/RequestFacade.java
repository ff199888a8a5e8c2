package com.syverex.la.kernal.lf.facade;

import com.syverex.la.kernal.http.HttpExecutor;
import com.syverex.la.kernal.http.RequestBuilder;
import com.syverex.la.kernal.http.RequestConfig;
import com.syverex.la.kernal.http.RequestInfo;
import com.syverex.la.kernal.http.ResultWrapper;

/**
 * Sends an API request through the locator's HttpExecutor and gives back its parsed result. Blocking:
 * call it off the main thread. A failed or unparsable request throws NetWorkException.
 */
public class RequestFacade {
    public static <T> ResultWrapper<T> request(RequestConfig config, Object params) {
        RequestBuilder builder = config.getBuilder();
        // setBody gives no builder back, so it is not chained.
        builder.setBody(params);
        return request(builder.build());
    }

    @SuppressWarnings("unchecked")
    public static <T> ResultWrapper<T> request(RequestInfo info) {
        HttpExecutor executor = ServiceLocator.instance.httpScheduler;
        return executor.execute(executor.createTask(info), null, null);
    }
}
