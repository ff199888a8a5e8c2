/*
 * Holds a RequestInfo together with the OkHttp Request built from it, both set only at
 * construction and read through getters.
 */
package com.syverex.la.kernal.plugins.okhttp3;

import com.syverex.la.kernal.http.RequestInfo;

import okhttp3.Request;

/**
 * 描述: 请求体.
 * 类型: 公用类.
 */

public class RequestPair {

  private RequestInfo httpRequest;
  private Request okRequest;

  public RequestPair(RequestInfo httpRequest, Request okRequest) {
    this.httpRequest = httpRequest;
    this.okRequest = okRequest;
  }

  public RequestInfo getHttpRequest() {
    return httpRequest;
  }

  public Request getOkRequest() {
    return okRequest;
  }
}
