/*
 * Turns a RequestInfo into an OkHttp Call and wraps it in an OkHttpTask that runs it later.
 * createTask builds the URL, picks the body by method and parameter type, copies the headers and
 * creates the Call on the client. fetchResponse runs the task synchronously on the caller's
 * thread. The client is created with defaults if null was passed, and the JSON converter is
 * optional: without it JSON posts send an empty body.
 */
package com.syverex.la.kernal.plugins.okhttp3;

import com.syverex.la.kernal.json.JsonConverter;
import com.syverex.la.kernal.http.HttpExecutor;
import com.syverex.la.kernal.http.HttpResponse;
import com.syverex.la.kernal.http.HttpTask;
import com.syverex.la.kernal.http.ParamType;
import com.syverex.la.kernal.http.RequestConfig;
import com.syverex.la.kernal.http.RequestInfo;
import com.syverex.la.kernal.http.RequestMethod;
import com.syverex.la.kernal.http.exception.NetWorkException;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 描述: 基于OkHttp3实现的网络请求执行器.
 * 类型: 公用类.
 */

public class OkHttpExecutor extends HttpExecutor {

  public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

  private OkHttpClient client;

  private JsonConverter serializer;

  public OkHttpExecutor(OkHttpClient client) {
    this.client = client;
  }

  public OkHttpClient getClient() {
    // A null client passed to the constructor is replaced on first use by a default OkHttpClient.
    if (client == null) {
      client = new OkHttpClient();
    }
    return client;
  }

  public void setSerializer(JsonConverter serializer) {
    this.serializer = serializer;
  }

  @Override
  public HttpTask createTask(RequestInfo httpRequest) {
    //1. 准备数据
    Map<String, Object> data = httpRequest.getParams();
    RequestConfig config = httpRequest.getConfig();
    int method = config.getMethod();
    StringBuilder url = new StringBuilder(config.getUrl());
    Request.Builder request = new Request.Builder();

    if (httpRequest.getBaseUrl() != null) {
      url.append(httpRequest.getBaseUrl());
    }

    //2. 准备方法
    switch (method) {
      // A Get puts params in the url, and a Post builds a body chosen by param type. Any other
      // method adds no body.
      case RequestMethod.Get:
        if (data != null) {
          if (url.lastIndexOf("?") == -1) {
            url.append("?");
          } else {
            url.append("&");
          }
          Iterator<Map.Entry<String, Object>> iterator = data.entrySet().iterator();
          while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            // Keys go in as their toString text, and values as their URL-encoded toString text.
            url.append(entry.getKey()).append("=").append(encodeQueryValue(entry.getValue()));
            // "&" goes only between pairs, so there is no trailing separator.
            if (iterator.hasNext()) {
              url.append("&");
            }
          }
        }
        request.get();
        break;
      case RequestMethod.Post:
        //3. 准备POST请求参数
        switch (config.getParamType()) {
          case ParamType.normal: {
            FormBody.Builder form = new FormBody.Builder();
            if (data != null) {
              for (Map.Entry<String, Object> entry : data.entrySet()) {
                Object value = entry.getValue();
                // Null values are sent as empty fields; other values as their toString text.
                form.add(entry.getKey(), value == null ? "" : value.toString());
              }
            }
            request.post(form.build());
            break;
          }
          case ParamType.json: {
            String json = "";
            // With no data or no serializer, the body is the empty string, still sent with the
            // JSON media type.
            if (data != null && serializer != null) {
              json = serializer.toJson(data);
            }
            RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, json);
            request.post(body);
            break;
          }
          case ParamType.file: {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (data != null) {
              for (Map.Entry<String, Object> entry : data.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof File) {
                  // Every File part is labelled image/png whatever its content, with the file's
                  // own name as its filename.
                  MediaType mediaType = MediaType.parse("image/png");
                  multipart.addFormDataPart(entry.getKey(), ((File) value).getName(), RequestBody.create(mediaType, (File) value));
                } else if (value instanceof byte[]) {
                  MediaType mediaType = MediaType.parse("application/octet-stream; charset=utf-8");
                  // Byte array parts use the parameter key as their filename.
                  multipart.addFormDataPart(entry.getKey(), entry.getKey(), RequestBody.create(mediaType, (byte[]) value));
                } else {
                  // Any other value becomes a plain text field, with null sent as "".
                  multipart.addFormDataPart(entry.getKey(), value == null ? "" : value.toString());
                }
              }
            }
            // A multipart body needs at least one part, so no params send an empty form body.
            request.post(data == null || data.isEmpty() ? new FormBody.Builder().build() : multipart.build());
            break;
          }
        }
        break;
      default:
        break;
    }
    Map<String, String> heard = httpRequest.getHeaders();
    if (heard != null) {
      // Headers.of throws on a null name or value, so every header in the map must be non-null.
      request.headers(Headers.of(heard));
    }
    // The URL is set only after the query is complete; Request.Builder.url throws
    // IllegalArgumentException for a string it cannot parse.
    Request req = request.url(url.toString()).build();
    // The call is created here but not run; OkHttpTask runs it or cancels it.
    Call call = getClient().newCall(req);
    return new OkHttpTask(httpRequest, call);
  }

  private static String encodeQueryValue(Object value) {
    try {
      // String.valueOf turns null into "null", and form encoding turns spaces into "+", so "a b"
      // becomes "a+b".
      return URLEncoder.encode(String.valueOf(value), "UTF-8");
    } catch (UnsupportedEncodingException e) {
      // UTF-8 is a charset every Java platform must support, so this branch does not occur in
      // practice.
      throw new IllegalStateException(e);
    }
  }

  @Override
  public HttpResponse fetchResponse(HttpTask httpTask) throws NetWorkException {
    // Blocks the calling thread until the request finishes or fails.
    return httpTask.execute();
  }

}
