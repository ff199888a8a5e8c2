/*
 * Turns a request config plus call arguments into a named parameter map.
 */
package com.syverex.la.kernal.http;

import java.util.Map;

public interface ParamBuilder {

    Map<String, Object> buildParams(RequestConfig requestConfig, Object... params);
}
