package com.syverex.la.kernal.http;

import android.support.annotation.NonNull;

import java.lang.reflect.Type;
import java.util.Map;

public interface RequestConfig {

    /**
     * Returns one of the RequestMethod constants.
     */
    @RequestMethod
    int getMethod();

    /**
     * @return request type for json or default.
     */
    @ContentType
    String getContentType();

    /**
     * @return request param type
     * @see ParamType
     */
    @ParamType
    int getParamType();

    /**
     * The base url.
     *
     * @return base url
     */
    String getBaseUrl();

    /**
     * The path relative to the base url.
     *
     * @return path
     */
    String getPath();

    /**
     * 获得一个请求的Url
     *
     * @return Url
     */
    @NonNull
    String getUrl();

    /**
     * Request-level cache flag.
     */
    boolean shouldCache();

    /**
     * Get the http request tag for http builder.
     * @return tag
     */
    Object getTag();

    /**
     * @see ParmBuildWay
     * @return each builder have 2 type of param building way.
     */
    @ParmBuildWay
    int getParamBuildWay();

    Map<String, String> getHeaders();

    Type getResponseType();

    RequestBuilder getBuilder();

    ParamBuilder getParamBuilder();

    /**
     * When non-null, HttpExecutor uses this parser in place of its default one.
     */
    ResponseParser getParser();
}
