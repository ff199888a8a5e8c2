/*
 * Callback through which CookieManager2.visitCookies hands over each cookie it visits for a url.
 */
package com.syverex.la.kernal.http.cookie;

/**
 * 类型: 公用类.
 */

public interface CookieVisitor {
  void visit(String topLevelDomain, String cookieString);
}
