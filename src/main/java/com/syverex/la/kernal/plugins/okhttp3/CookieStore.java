package com.syverex.la.kernal.plugins.okhttp3;

import com.syverex.la.kernal.http.cookie.CookieVisitor;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 描述: Cookie持久化存储类.
 * 类型: 公用类.
 */

public interface CookieStore {

  /**
   * 存储Cookie
   *
   * @param uri Cookie的域名
   * @param cookie 要存储的数据
   */
  void saveCookie(HttpUrl uri, Cookie cookie);

  /**
   * 从持久化存储加载Cookie到列表中
   *
   * @param uri 加载Cookie的域名
   * @return Cookie列表
   */
  List<Cookie> loadCookies(HttpUrl uri);

  /**
   * 删除持久化存储的所有Cookie
   */
  boolean clearAll();

  /**
   * 遍历持久化存储的所有Cookie
   */
  boolean visitCookies(String domain, CookieVisitor visitor);

  /**
   * 删除域名下的Cookie
   *
   * @param uri 要删除的域名
   */
  void removeCookies(HttpUrl uri);
}
