package com.syverex.la.kernal.http.cookie;

/**
 * The cookies the HTTP client keeps, as the app reads and changes them.
 */
public interface CookieManager2 {
    void setListener(CookieChangeListener listener);

    /**
     * @return true when at least one cookie was visited
     */
    boolean visitCookies(String url, CookieVisitor visitor);

    /**
     * Replaces the cookies of a url by the given Set-Cookie strings.
     */
    void replaceCookies(String url, String[] cookies);

    void clearCookies();
}
