package com.syverex.la.kernal.plugins.okhttp3.cookie;

import okhttp3.HttpUrl;

/**
 * The keys CookieStoreImpl files cookies under: the url's host, or "." and its top private domain.
 */
public class CookieUrlKeys {
    public static String hostKey(HttpUrl url) {
        return url.host();
    }

    public static String domainKey(HttpUrl url) {
        String domain = url.topPrivateDomain();
        return "." + (domain == null ? url.host() : domain);
    }
}
