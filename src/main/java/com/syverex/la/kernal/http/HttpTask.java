/*
 * Task contract; states progress IDLE, PENDING, RUNNING, DONE, and execute performs the request,
 * possibly throwing NetWorkException.
 */
package com.syverex.la.kernal.http;

import com.syverex.la.kernal.http.exception.NetWorkException;

public interface HttpTask {

    int STATE_IDLE = 0;
    int STATE_PENDING = 1;
    int STATE_RUNNING = 3;
    int STATE_DONE = 4;

    int getState();

    RequestInfo getRequest();

    String getUrl();

    void cancel();

    HttpResponse execute() throws NetWorkException;

}
