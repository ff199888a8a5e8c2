/*
 * Connects a CookieStore to OkHttp as its CookieJar and to the app as a CookieManager2. OkHttp
 * calls saveFromResponse after each response and loadForRequest before each request, and both pass
 * straight through to the store. On save, an optional filter decides per URL string whether the
 * response's cookies are kept, and an optional listener hears once per response when any were
 * stored. replaceCookies and clearCookies let app code rewrite the store directly.
 */
package com.syverex.la.kernal.plugins.okhttp3;

import android.text.TextUtils;

import com.syverex.la.kernal.http.cookie.CookieChangeListener;
import com.syverex.la.kernal.http.cookie.CookieFilter;
import com.syverex.la.kernal.http.cookie.CookieManager2;
import com.syverex.la.kernal.http.cookie.CookieVisitor;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * 描述: Cookie管理类.
 * 类型: 公用类.
 */

public class CookieManagerImpl implements CookieManager2, CookieJar {

  private CookieStore store;
  /**
   * Starts empty and is handed back by loadForRequest as the fallback list.
   */
  private List<Cookie> pendingCookies; // cookies when the url is null
  private CookieFilter filter;
  private CookieChangeListener listener;

  public CookieManagerImpl(CookieStore store) {
    this.pendingCookies = new ArrayList<>();
    this.store = store;
  }

  @Override
  public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
    if (url == null || cookies == null) {
      return;
    }
    String domain = url.toString();
    if (TextUtils.isEmpty(domain)) {
      return;
    }
    boolean changed = false;
    for (Cookie target : cookies) {
      if (target != null) {
        // The filter sees the same URL for every cookie in the list, so either all non-null
        // cookies of a response are saved or none are.
        if (filter == null || filter.accept(domain)) {
          changed = true;
          store.saveCookie(url, target);
        }
      }
    }
    // Fires at most once per response, and not at all for an empty list or when the filter
    // rejected the URL.
    if (changed && listener != null) {
      listener.onCookieChanged(domain);
    }
  }

  @Override
  public List<Cookie> loadForRequest(HttpUrl url) {
    if (url == null) {
      return pendingCookies;
    } else {
      List<Cookie> cookies = store.loadCookies(url);
      // A null from the store falls back to the shared list, so OkHttp never receives null.
      return cookies == null ? pendingCookies : cookies;
    }
  }

  @Override
  public void setListener(CookieChangeListener changeListener) {
    listener = changeListener;
  }

  public void setFilter(CookieFilter filter) {
    this.filter = filter;
  }

  @Override
  public boolean visitCookies(String uri, CookieVisitor visitor) {
    return store.visitCookies(uri, visitor);
  }

  @Override
  public void replaceCookies(String uriString, String[] cookies) {
    HttpUrl uri = null;
    try {
      // An unparsable URL leaves uri null, and then the method does nothing, so existing cookies
      // stay untouched.
      uri = HttpUrl.parse(uriString);
    } catch (Exception ex) {
      uri = null;
    }
    if (uri != null) {
      // Removing first makes the given strings replace the URL's cookies rather than add to them;
      // a null array just clears them.
      store.removeCookies(uri);
      if (cookies != null) {
        // create Cookie list from string list
        for (String cookieString : cookies) {
          Cookie cookie = null;
          try {
            // Strings that fail to parse, whether by returning null or by throwing, are skipped
            // without any error.
            cookie = Cookie.parse(uri, cookieString);
          } catch (Exception ex) {
            cookie = null;
          }
          if (cookie != null) {
            store.saveCookie(uri, cookie);
          }
        }
      }
    }
  }

  @Override
  public void clearCookies() {
    store.clearAll();
  }
}
