/*
 * Fluent builder that sets the tag, headers and body, then builds a RequestInfo.
 */
package com.syverex.la.kernal.http;

import java.util.Map;

public interface RequestBuilder {

    RequestBuilder setTag(String tag);

    RequestBuilder setHeaders(Map<String, String> headers);

    RequestBuilder setBody(Object body);

    RequestInfo build();
}
