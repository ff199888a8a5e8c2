/*
 * Per-call request data produced by RequestData.Builder from a RequestConfig: it copies the
 * config's headers, param builder and cache flag, keeps a body in params, and resolves the URL and
 * parameters on demand. getPath appends the value of getBaseUrl to the config's URL and caches the
 * result. getParams runs the body and the config's tag through the param builder when one is set.
 * The Builder's put methods read the current params back through getParams, so how they accumulate
 * depends on that builder.
 */
package com.syverex.la.kernal.lf.request;

import com.syverex.la.kernal.http.HttpLog;
import com.syverex.la.kernal.http.ParamBuilder;
import com.syverex.la.kernal.http.RequestBuilder;
import com.syverex.la.kernal.http.RequestConfig;
import com.syverex.la.kernal.http.RequestInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于保存请求的数据
 */
public class RequestData implements RequestInfo {
    protected Map<String, String> headers;
    protected String path;
    protected String fullUrl;
    protected ParamBuilder paramBuilder;
    protected Object params;
    protected RequestConfig request;
    protected boolean enabled;

    @Override
    public String getPath() {
        // Built once from the config URL followed by the path field, which falls back to the
        // config's getPath. For example, URL "host/api" with tag "/v2" set through setTag gives
        // "host/api/v2". Later setPath or setRequest calls do not change a path that is already
        // built.
        if (fullUrl == null && request != null) {
            StringBuilder builder = new StringBuilder(request.getUrl());
            String baseUrl = getBaseUrl();
            if (baseUrl != null) {
                builder.append(baseUrl);
            }
            fullUrl = builder.toString();
        }
        return fullUrl;
    }

    @Override
    public Map<String, Object> getParams() {
        if (paramBuilder != null) {
            // Passes the body and the config's tag as two separate arguments; with
            // DefaultParamBuilder, a Map body comes back unchanged and any other body gives null.
            return this.paramBuilder.buildParams(request, params, request.getTag());
        } else {
            // Without a param builder only a Map body can be used; any other body is dropped with
            // a log line and null is returned.
            if (params instanceof Map) {
                return (Map<String, Object>) params;
            }
            HttpLog.log.info("maybe lost paramBuilder");
            return null;
        }
    }

    @Override
    public RequestConfig getConfig() {
        return request;
    }

    @Override
    public String getBaseUrl() {
        // Filled from the config's getPath on first use and kept afterwards; when the config
        // returns null, it is asked again on the next call.
        if (path == null) {
            path = request.getPath();
        }
        return path;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public boolean isCacheable() {
        return enabled;
    }

    @Override
    public String getFullUrl() {
        // Returns the config's getBaseUrl, which for a RequestBuilder config is null.
        return request != null ? request.getBaseUrl() : null;
    }

    public void setRequest(RequestConfig request) {
        this.request = request;
    }

    public void setParams(Object params) {
        this.params = params;
    }

    public ParamBuilder getParamBuilder() {
        return paramBuilder;
    }

    public void setParamBuilder(ParamBuilder paramBuilder) {
        this.paramBuilder = paramBuilder;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public static abstract class Builder<T extends RequestData> implements RequestBuilder {
        public T data;

        public Builder(RequestConfig request) {
            this.data = newData();
            data.setRequest(request);
            data.setParamBuilder(request.getParamBuilder());
            data.setHeaders(request.getHeaders());
            // Param type 3 turns caching off whatever the config's shouldCache says; every other
            // type copies that flag.
            if (request.getParamType() == 3) {
                data.setEnabled(false);
            } else {
                data.setEnabled(request.shouldCache());
            }
        }

        protected abstract T newData();

        @Override
        public RequestBuilder setBody(Object o) {
            data.setParams(o);
            return this;
        }

        public Builder setParamBuilder(ParamBuilder paramBuilder) {
            data.setParamBuilder(paramBuilder);
            return this;
        }

        public Builder setEnabled(Boolean enabled) {
            data.setEnabled(enabled);
            return this;
        }

        @Override
        public RequestBuilder setHeaders(Map<String, String> headers) {
            data.setHeaders(headers);
            return this;
        }

        public Builder putAllParams(Map<String, Object> params) {
            // Starts from the params as getParams resolves them. With DefaultParamBuilder, earlier
            // puts are kept: the first call finds null and starts a HashMap, and later calls get
            // that same map back and add to it.
            Map<String, Object> parameters = data.getParams();
            if (parameters == null) {
                parameters = new HashMap<>();
            }
            parameters.putAll(params);
            data.setParams(parameters);
            return this;
        }

        public Builder putParam(String key, Object value) {
            // Uses the same read-back as putAllParams; a put that the map rejects is logged and
            // skipped, and the map is stored back as the body either way.
            Map<String, Object> params = data.getParams();
            if (params == null) params = new HashMap<>();
            if (params instanceof Map) {
                try {
                    params.put(key, value);
                } catch (Exception e) {
                    HttpLog.log.error(e);
                }
            }
            data.setParams(params);
            return this;
        }

        @Override
        public RequestInfo build() {
            // Returns the same RequestData each time, so building twice yields one shared object,
            // and later setter calls on this builder still change it.
            return data;
        }

        @Override
        public RequestBuilder setTag(String tag) {
            // The tag is stored as the path that getPath appends to the config URL.
            data.setPath(tag);
            return this;
        }
    }
}
