/*
 * A built request with its parameters, config, URL parts, headers and cacheable flag.
 */
package com.syverex.la.kernal.http;

import java.util.Map;

public interface RequestInfo {

    Map<String, Object> getParams();

    RequestConfig getConfig();

    String getBaseUrl();

    String getPath();

    Map<String, String> getHeaders();

    boolean isCacheable();

    String getFullUrl();
}
