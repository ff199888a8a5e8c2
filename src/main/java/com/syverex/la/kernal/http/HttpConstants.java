/*
 * Shared query-string separators, an empty string, and the UTF-8 charset.
 */
package com.syverex.la.kernal.http;

import java.nio.charset.Charset;

/**
 * constants for http
 *
 */
public interface HttpConstants {

    String QUERY_PREFIX = "?";
    String PARAM_SEPARATOR = "&";
    String KEY_VALUE_SEPARATOR = "=";
    String EMPTY = "";
    Charset UTF8 = Charset.forName("UTF-8");

}
