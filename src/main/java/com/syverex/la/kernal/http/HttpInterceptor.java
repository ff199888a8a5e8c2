/*
 * Callbacks that HttpExecutor.execute makes around each task it runs.
 */
package com.syverex.la.kernal.http;

public interface HttpInterceptor {

    void onStart(HttpTask task);

    void onResponse(HttpTask task, HttpResponse response);

    void onComplete(HttpTask task, HttpResponse response, ResultWrapper result);

}
