/*
 * HTTP interceptor that times each request and logs it. onStart records the start time and logs
 * the description, tag, URL and JSON parameters of ApiRequest configs. onResponse records the end
 * time. onComplete derives the total time and the network time from those stamps, logs the body
 * and type, and warns on slow requests. The calls must arrive in the order start, response,
 * complete for the times to be meaningful. Tasks that are not AbstractHttpTask keep both times at
 * 0.
 */
package com.syverex.la.framework.http;

import com.syverex.la.framework.config.LogChannels;
import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.kernal.http.AbstractHttpTask;
import com.syverex.la.kernal.http.HttpInterceptor;
import com.syverex.la.kernal.http.HttpResponse;
import com.syverex.la.kernal.http.HttpTask;
import com.syverex.la.kernal.http.RequestConfig;
import com.syverex.la.kernal.http.RequestInfo;
import com.syverex.la.kernal.http.ResultWrapper;
import com.syverex.la.kernal.lf.facade.JsonFacade;

import java.lang.reflect.Type;

public class HttpLogger implements HttpInterceptor {
    @Override
    public void onStart(HttpTask task) {
        // The stamp is taken before the parameters are turned into JSON, so that conversion counts
        // toward the total time.
        if (task instanceof AbstractHttpTask) {
            ((AbstractHttpTask) task).setStartTime(System.currentTimeMillis());
        }
        RequestInfo request = task.getRequest();
        RequestConfig config = request.getConfig();
        String paramsStr = JsonFacade.toJson(request.getParams());
        String url = task.getUrl();
        if (config instanceof ApiRequest) {
            ApiRequest apiRequest = (ApiRequest) config;
            String desp = apiRequest.getDescription();
            String msg = "";
            Object tag = apiRequest.getTag();
            if (tag != null) {
                int type = apiRequest.getRequestType();
                // 1: tag is a message id, 2: tag is a service name
                switch (type) {
                    case 1:
                        msg = "\nmsgId=" + tag;
                        break;
                    case 2:
                        msg = "\nserviceName=" + tag;
                        break;
                    default:
                        msg = null;
                        break;
                }
            }
            // request.hashCode() acts as a correlation id that pairs this line with the matching
            // onComplete log.
            LogChannels.frameworkLogger.debug("request(%s)：%s请求%s\nurl=%s\nparams=%s", request.hashCode(), desp, msg, url, paramsStr);
        }
    }

    @Override
    public void onResponse(HttpTask task, HttpResponse response) {
        if (task instanceof AbstractHttpTask) {
            ((AbstractHttpTask) task).setEndTime(System.currentTimeMillis());
        }
    }

    @Override
    public void onComplete(HttpTask task, HttpResponse response, ResultWrapper result) {
        String json = response.getBody();
        RequestInfo request = task.getRequest();
        Type type = request.getConfig().getResponseType();
        long totalTime = 0, netWorkTime = 0;
        long currentTime = System.currentTimeMillis();
        if (task instanceof AbstractHttpTask) {
            AbstractHttpTask abstractHttpTask = (AbstractHttpTask) task;
            long startTime = abstractHttpTask.getStartTime();
            // For example, start 1000, end 1800 and now 2500 give a total of 1500 ms and a network
            // time of 800 ms.
            totalTime = currentTime - startTime;
            long endTime = abstractHttpTask.getEndTime();
            netWorkTime = endTime - startTime;
        }
        LogChannels.frameworkLogger.info("request(%s)\n返回结果类型：%s\n返回对象：%s\n总共用时：%s毫秒,其中网络用时：%s毫秒", request.hashCode(), type, json, totalTime, netWorkTime);
        // The threshold is inclusive, so a request that takes exactly 2000 ms still warns.
        if (totalTime >= 2000) {
            LogChannels.frameworkLogger.warn("request(%s)请求时间过长请优化！", request.hashCode());
        }
    }
}
