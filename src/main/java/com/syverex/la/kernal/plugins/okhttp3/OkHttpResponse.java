/*
 * Wraps an OkHttp Response as an HttpResponse. The body text is read once and cached, and the
 * stream, length, status and headers are read straight from the response. destroy closes the body
 * and drops both references.
 */
package com.syverex.la.kernal.plugins.okhttp3;

import com.syverex.la.kernal.http.HttpResponse;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

/**
 * 描述: Okhttp请求响应.
 * 类型: 公用类.
 */

public class OkHttpResponse implements HttpResponse {

  private Response response;
  private String body;

  public OkHttpResponse(Response response) {
    this.response = response;
  }

  @Override
  public String getHeader(String name, String defValue) {
    if (response == null) {
      // Returns null rather than defValue when there is no response.
      return null;
    }
    return response.header(name, defValue);
  }

  @Override
  public String getBody() {
    if (body == null) {
      try {
        // ResponseBody.string reads the whole body and closes it, which is why the text is cached.
        // On failure the exception is swallowed, null is returned, and the next call tries again.
        body = response.body().string();
      } catch (Exception e) {
      }
    }
    return body;
  }

  @Override
  public InputStream getInputStream() throws IOException {
    if (response == null) {
      return null;
    }
    return response.body().byteStream();
  }

  @Override
  public long getTotalLength() {
    if (response == null) {
      // -1 also matches OkHttp's value for an unknown content length.
      return -1;
    }
    return response.body().contentLength();
  }

  public Response getResponse() {
    return response;
  }

  @Override
  public boolean isSuccess() {
    if (response == null) {
      return false;
    }
    return response.isSuccessful();
  }

  @Override
  public int getResponseCode() {
    // Has no null check, so calling it after destroy throws.
    return response.code();
  }

  @Override
  public void destroy() {
    body = null;
    if (response != null && response.body() != null) {
      response.body().close();
    }
    response = null;
  }
}
