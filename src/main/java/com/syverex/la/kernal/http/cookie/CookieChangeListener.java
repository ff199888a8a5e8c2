/*
 * Receives the url whose cookies changed; registered through CookieManager2.setListener.
 */
package com.syverex.la.kernal.http.cookie;

public interface CookieChangeListener {
    void onCookieChanged(String url);
}
