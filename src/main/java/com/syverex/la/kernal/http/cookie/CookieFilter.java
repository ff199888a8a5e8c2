package com.syverex.la.kernal.http.cookie;

/**
 * Decides whether cookies that come from a url are kept.
 */
public interface CookieFilter {
    boolean accept(String url);
}
