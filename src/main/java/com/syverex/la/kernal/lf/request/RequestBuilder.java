/*
 * Mutable request configuration that implements RequestConfig with plain fields and builds its URL
 * from a UrlSource plus a relative path. The URL is assembled once and cached; setUrlSource,
 * setRelativePath and a relative setUrl clear the cache, while an absolute setUrl fills it
 * directly. getBuilder turns this config into a RequestData.Builder, so one configuration can
 * produce many RequestData instances, each with its own body and params.
 */
package com.syverex.la.kernal.lf.request;

import android.support.annotation.NonNull;

import com.syverex.la.kernal.http.ContentType;
import com.syverex.la.kernal.http.ParamBuilder;
import com.syverex.la.kernal.http.ParamType;
import com.syverex.la.kernal.http.RequestConfig;
import com.syverex.la.kernal.http.RequestMethod;
import com.syverex.la.kernal.http.ResponseParser;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 请求参数构造器
 * 加强请求功能的配置，获得构造器
 */
public class RequestBuilder implements RequestConfig {
    /**
     * Shared by every builder that has no urlSource of its own; changing it does not clear URLs
     * that existing builders have already cached.
     */
    private static UrlSource defaultUrlSource;
    /**
     * 缓存Url，每次请求减少组装
     */
    private String cachedUrl;
    /**
     * 请求URL的相对路径
     */
    protected String relativePath;

    /**
     * 请求方法
     */
    @RequestMethod
    protected int requestMethod;
    /**
     * 参数类型
     */
    @ParamType
    protected int paramType;

    /**
     * 内容类型
     */
    @ContentType
    protected String contentType;
    /**
     * 返回值结构
     */
    protected Type responseType;

    /**
     * 组合参数构造器
     */
    protected ParamBuilder paramBuilder;

    /**
     * 解析器
     * @see ResponseParser
     */
    protected ResponseParser responseHandler;

    /**
     * 域名地址提供对象
     */
    protected UrlSource urlSource;

    /**
     * 配置header
     */
    protected Map<String, String> headers;

    /**
     * 参数
     */
    protected Object body;

    /**
     * 请求是否可以缓存
     */
    protected boolean enabled = false;
    protected String path;


    @Override
    @RequestMethod
    public int getMethod() {
        return requestMethod;
    }

    @Override
    @ContentType
    public String getContentType() {
        return contentType;
    }

    @Override
    public Type getResponseType() {
        return responseType;
    }

    @Override
    public int getParamType() {
        return paramType;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public boolean shouldCache() {
        return enabled;
    }

    @Override
    public Object getTag() {
        return body;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    @NonNull
    public ResponseParser getParser() {
        return responseHandler;
    }

    @Override
    @NonNull
    public ParamBuilder getParamBuilder() {
        // Falls back to the shared DefaultParamBuilder, so this getter never returns null.
        return paramBuilder == null ? DefaultParamBuilder.getInstance() : paramBuilder;
    }

    @Override
    @NonNull
    public String getUrl() {
        // Once built or set, the cached value wins over any later change to the default source or
        // to the source's base URL. For example, base "host/" with no relative path and default
        // path "home" gives "host/home", and with relative path "list" it gives "host/list". With
        // no source only the relative path is used, and with neither the result is an empty
        // string.
        if (cachedUrl != null) return cachedUrl;
        StringBuilder builder = new StringBuilder();
        String relativePath = this.relativePath;
        UrlSource urlSource = getUrlSource();
        if (urlSource != null) {
            builder.append(urlSource.getBaseUrl());
            if (relativePath == null) {
                relativePath = urlSource.getDefaultPath();
            }
        }
        if (relativePath != null) {
            builder.append(relativePath);
        }
        return cachedUrl = builder.toString();
    }

    @Override
    public String getBaseUrl() {
        return null;
    }

    @Override
    public int getParamBuildWay() {
        // Method code 1 maps to build way 1, and every other method code maps to 2.
        switch (getMethod()) {
            case 1:
                return 1;
            default:
                return 2;
        }
    }

    public UrlSource getUrlSource() {
        return urlSource == null ? defaultUrlSource : urlSource;
    }

    public RequestBuilder setUrlSource(UrlSource urlSource) {
        this.urlSource = urlSource;
        // Clearing the cache makes the next getUrl rebuild from the new source, even if an
        // absolute URL was set before.
        cachedUrl = null;
        return this;
    }
    public RequestBuilder setRelativePath (String relativePath) {
        this.relativePath = relativePath;
        cachedUrl = null;
        return this;
    }

    /**
     * 设置URL,
     * @param url 若以 http:// || https:// 开头则当做全路径, 否则为相对地址
     */
    public RequestBuilder setUrl (String url) {
        // An absolute URL goes straight into the cache and leaves relativePath untouched, so a
        // later setUrlSource or setRelativePath discards it and falls back to source plus relative
        // path.
        if (isHttpUrl(url)) {
            cachedUrl = url;
        } else {
            relativePath = url;
            cachedUrl = null;
        }
        return this;
    }

    public RequestBuilder setParamBuilder (ParamBuilder paramBuilder) {
        this.paramBuilder = paramBuilder;
        return this;
    }

    @Override
    public com.syverex.la.kernal.http.RequestBuilder getBuilder() {
       // The new builder first copies this config's param builder, headers and cache flag. The
       // chained setParamBuilder then replaces the param builder with DefaultParamBuilder,
       // whatever was configured here.
       return new RequestData.Builder<RequestData>(this) {

           @Override
           protected RequestData newData() {
               return new RequestData();
           }
       }.setParamBuilder(DefaultParamBuilder.getInstance());
    }

    public static void setDefaultUrlSource(UrlSource source) {
        defaultUrlSource = source;
    }

    /**
     * 创建Get方法的配置构造器
     */
    public static RequestBuilder get (String path) {
        // Sets method and param type directly, then routes the path through setUrl, so both a full
        // http or https address and a relative path are accepted.
        RequestBuilder builder = new RequestBuilder();
        builder.requestMethod = RequestMethod.Get;
        builder.paramType = ParamType.normal;
        builder.setUrl(path);
        return builder;
    }
    protected boolean isHttpUrl (String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }
}
