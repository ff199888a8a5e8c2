/*
 * Supplies the base URL, and the fallback path that RequestBuilder.getUrl uses when no relative
 * path is set.
 */
package com.syverex.la.kernal.lf.request;

public interface UrlSource {
    /**
     * 获取当前域名
     */
    String getBaseUrl();

    /**
     * 返回默认的URL
     */
    String getDefaultPath();
}
