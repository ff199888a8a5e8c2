/*
 * Turns a raw response into a ResultWrapper; parseError is marked deprecated.
 */
package com.syverex.la.kernal.http;

public interface ResponseParser {

    ResultWrapper parse(HttpResponse response, RequestInfo requestInfo) throws RuntimeException;

    @Deprecated
    ResultWrapper parseError(HttpTask task, Exception e);

}
