package com.syverex.la.kernal.http.cookie;

/**
 * A cookie store keyed by url, such as the web view's.
 */
public interface HttpCookieStore {
    void setCookie(String url, String value);

    void syncCookies();

    String[] getCookies(String url);

    void clearCookies();
}
