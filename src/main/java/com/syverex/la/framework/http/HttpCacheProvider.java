/*
 * CacheStrategy that keeps HTTP responses in the shared CacheStore, keyed by each request's full
 * URL. put stores a response under that key. remove reads back whatever is stored under the same
 * key and returns it only if it is a CacheResponse. get returns null for every request. An empty
 * URL key never reaches the store and only logs a warning.
 */
package com.syverex.la.framework.http;

import android.content.Context;
import android.text.TextUtils;

import com.syverex.la.framework.config.LogChannels;
import com.syverex.la.kernal.cache.store.CacheStore;
import com.syverex.la.kernal.http.CacheResponse;
import com.syverex.la.kernal.http.CacheStrategy;
import com.syverex.la.kernal.http.RequestInfo;

/**
 * 用于将结果数据和网络请求进行缓存唯一标识符的缓存提供
 */
public class HttpCacheProvider implements CacheStrategy {

    private CacheStore cacheStore;

    public HttpCacheProvider(Context context) {
        cacheStore = CacheStore.getInstance(context);
    }

    @Override
    public CacheResponse get(RequestInfo info) {
        return null;
    }

    @Override
    public CacheResponse remove(RequestInfo info) {
        // A null request gives null without logging anything.
        if (info != null) {
            String cacheKey = info.getFullUrl();
            if (!TextUtils.isEmpty(cacheKey)) {
                Object cacheData = cacheStore.getObject(cacheKey);
                // The type check turns both a missing entry and any non-CacheResponse object
                // stored under the URL into a null result.
                if (cacheData instanceof CacheResponse) {
                    return (CacheResponse) cacheData;
                }
            } else {
                LogChannels.frameworkLogger.warn("cache's key is noData");
            }
        }
        return null;
    }

    @Override
    public void put(RequestInfo info, CacheResponse response) {
        // A null request or null response is skipped silently; only an empty key produces a
        // warning.
        if (info != null && response != null) {
            String cacheKey = info.getFullUrl();
            if (TextUtils.isEmpty(cacheKey)) {
                LogChannels.frameworkLogger.warn("cache's key is noData");
            }
            else {
                cacheStore.put(cacheKey, response);
            }
        }
    }
}
