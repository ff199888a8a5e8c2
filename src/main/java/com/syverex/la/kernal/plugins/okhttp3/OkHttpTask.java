/*
 * Runs one OkHttp Call as an AbstractHttpTask: the constructor marks the task pending, onCancel
 * cancels the call, and doExecute runs it synchronously and wraps the result.
 */
package com.syverex.la.kernal.plugins.okhttp3;

import com.syverex.la.kernal.http.AbstractHttpTask;
import com.syverex.la.kernal.http.RequestInfo;
import com.syverex.la.kernal.http.HttpResponse;
import com.syverex.la.kernal.http.exception.NetWorkException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 类型: 公用类.
 */

public class OkHttpTask extends AbstractHttpTask {

  public Call call;

  public OkHttpTask(RequestInfo httpRequest, Call tCall) {
    super(httpRequest);
    call = tCall;
    markPending();
  }

  @Override
  protected void onCancel() {
    call.cancel();
  }

  @Override
  protected HttpResponse doExecute() {
    try {
      Response response = call.execute();
      // Non-2xx responses are returned here too; only a failure to get a response at all reaches
      // the catch.
      return new OkHttpResponse(response);
    } catch (Throwable e) {
      // Any Throwable, including runtime exceptions, is wrapped as NetWorkException.
      throw new NetWorkException(e);
    }
  }

}
