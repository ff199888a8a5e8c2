package com.syverex.la.kernal.http.cookie;

/**
 * Cookies kept by another client (such as the web view), set and read as header strings per url.
 */
public interface HttpCookieStore {
    void setCookie(String url, String value);

    /**
     * Writes the cookies set so far to persistent storage.
     */
    void syncCookies();

    /**
     * The url's cookies as "name=value" entries, or null when it has none.
     */
    String[] getCookies(String url);

    void clearCookies();
}
