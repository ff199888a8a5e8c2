/*
 * Contract for reading, storing and removing cached responses per request.
 */
package com.syverex.la.kernal.http;

/**
 * Cache data strategy.
 */
public interface CacheStrategy {

    CacheResponse get(RequestInfo request);

    void put(RequestInfo request, CacheResponse cacheResponse);

    CacheResponse remove(RequestInfo request);
}
