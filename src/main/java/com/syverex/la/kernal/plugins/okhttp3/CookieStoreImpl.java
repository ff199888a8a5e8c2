/*
 * Keeps OkHttp cookies in memory in a two-level map and mirrors them to SharedPreferences. The
 * outer key is a host or domain key from CookieUrlKeys, and the inner key is "name@domain". In
 * preferences, each outer key maps to a comma-joined list of its inner keys, and each inner key
 * maps to the CookieSerializer encoding of its cookie. The constructor rebuilds the map from that
 * layout, and saveCookie and removeCookie update both layers. Lookups merge the domain-keyed and
 * host-keyed cookies and drop expired ones at read time.
 */
package com.syverex.la.kernal.plugins.okhttp3;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.syverex.la.kernal.http.cookie.CookieVisitor;
import com.syverex.la.kernal.plugins.okhttp3.cookie.CookieSerializer;
import com.syverex.la.kernal.plugins.okhttp3.cookie.CookieUrlKeys;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 描述: CookieStore持久化存储的实现类.自定义CookieStore可继承该类.
 * 类型: 公用类.
 */

public class CookieStoreImpl implements CookieStore {

  private final SharedPreferences prefs;
  /**
   * Outer key is a host or domain key; the inner map holds cookies by cookieKey. It is protected
   * so subclasses can read it.
   */
  protected final Map<String, ConcurrentHashMap<String, Cookie>> cookieMap;

  public CookieStoreImpl(Context context) {
    this(context, "Cookies_Prefs");
  }

  /**
   * @param context 上下文
   * @param name cookie存放的文件名
   */
  public CookieStoreImpl(Context context, String name) {
    this(context.getSharedPreferences(name, Context.MODE_PRIVATE));
  }

  public CookieStoreImpl(@NonNull SharedPreferences prefs) {
    this.prefs = prefs;
    cookieMap = new ConcurrentHashMap<>();

    // Load any previously stored cookies into the store
    Map<String, ?> prefsMap = this.prefs.getAll();
    for (Map.Entry<String, ?> entry : prefsMap.entrySet()) {
      // Every preference value is cast to String, so any non-String entry in the file throws here.
      // Cookie entries are also returned by getAll and split the same way, but only pieces that
      // name a stored, decodable cookie are added.
      String[] cookieNames = TextUtils.split((String) entry.getValue(), ",");
      for (String name : cookieNames) {
        String encodedCookie = this.prefs.getString(name, null);
        if (encodedCookie != null) {

          Cookie decodedCookie = CookieSerializer.decode(encodedCookie);
          if (decodedCookie != null) {
            if (!cookieMap.containsKey(entry.getKey())) {
              cookieMap.put(entry.getKey(), new ConcurrentHashMap<String, Cookie>());
            }
            cookieMap.get(entry.getKey()).put(name, decodedCookie);
          }
        }
      }
    }
  }

  protected String cookieKey(Cookie cookie) {
    // Two cookies with the same name on different domains stay separate, and a new cookie with the
    // same name and domain replaces the old one.
    return cookie.name() + "@" + cookie.domain();
  }

  @Override
  public void saveCookie(HttpUrl uri, Cookie cookie) {
    String key = cookieKey(cookie);
    // cookie.hostOnly() selects the host key. Otherwise the domain key is used.
    String host = cookie.hostOnly() ? hostKey(uri) : domainKey(uri);

    // An expired cookie is dropped from memory instead of stored.
    if (cookie.expiresAt() > System.currentTimeMillis()) {
      // The lock makes the check-and-create of the inner map one step for callers of this block,
      // so two saves cannot each create a map for the same host and lose a cookie.
      synchronized (cookieMap) {
        if (!cookieMap.containsKey(host)) {
          cookieMap.put(host, new ConcurrentHashMap<String, Cookie>());
        }
        cookieMap.get(host).put(key, cookie);
      }
    } else {
      if (cookieMap.containsKey(host)) {
        cookieMap.get(host).remove(key);
      }
    }

    SharedPreferences.Editor prefsWriter = prefs.edit();
    ConcurrentHashMap<String, Cookie> cookieMapForUrl = cookieMap.get(host);
    // When the host has no inner map, for example an expired cookie for an unknown host, nothing
    // is written.
    if (cookieMapForUrl != null) {
      // The host's name list is rebuilt from memory, so it reflects any removal just above.
      prefsWriter.putString(host, TextUtils.join(",", cookieMapForUrl.keySet()));
      // The encoding is written in both branches, but an expired cookie's key is no longer in the
      // host's list, so the constructor will not load it back.
      prefsWriter.putString(key, CookieSerializer.encode(cookie));
      prefsWriter.apply();
    }
  }

  @Override
  public List<Cookie> loadCookies(HttpUrl uri) {
    ArrayList<Cookie> ret = new ArrayList<>();
    long now = System.currentTimeMillis();

    addUnexpiredMatches(ret, cookieMap.get(domainKey(uri)), uri, now);
    addUnexpiredMatches(ret, cookieMap.get(hostKey(uri)), uri, now);

    return ret;
  }

  private static void addUnexpiredMatches(List<Cookie> ret, Map<String, Cookie> cookies, HttpUrl uri, long now) {
    if (cookies != null) {
      for (Cookie c : cookies.values()) {
        // Cookie.matches checks the cookie's domain, path and secure flag against the URL, so
        // stored cookies for other paths are left out.
        if (c.expiresAt() > now && c.matches(uri)) {
          ret.add(c);
        }
      }
    }
  }

  @Override
  public boolean clearAll() {
    SharedPreferences.Editor prefsWriter = prefs.edit();
    // clear empties the whole preferences file, including any entries not written by this class.
    prefsWriter.clear();
    prefsWriter.apply();
    cookieMap.clear();
    return true;
  }

  @Override
  public void removeCookies(HttpUrl uri) {
    // The host key is cleared, and the url's cookies stored under the shared domain key are
    // removed one by one, so other hosts' cookies there stay.
    String host = hostKey(uri);
    // Drops the host-keyed cookies from memory and then from preferences, first each listed cookie
    // entry and then the list itself.
    cookieMap.remove(host);
    SharedPreferences.Editor prefsWriter = prefs.edit();
    if (prefs.contains(host)) {
      String[] cookies = TextUtils.split(prefs.getString(host, null), ",");
      for (String name : cookies) {
        prefsWriter.remove(name);
      }
    }
    prefsWriter.remove(host);
    prefsWriter.apply();
    // With the host key gone, loadCookies now returns only the domain-keyed cookies that match
    // this URL, and each of them is removed through removeCookie.
    for (Cookie cookie : loadCookies(uri)) {
      removeCookie(uri, cookie);
    }
  }

  public boolean removeCookie(HttpUrl uri, Cookie cookie) {
    String key = cookieKey(cookie);
    String host = cookie.hostOnly() ? hostKey(uri) : domainKey(uri);

    // Returns false and writes nothing when the cookie is not held in memory under the computed
    // key.
    boolean ret = cookieMap.containsKey(host) && cookieMap.get(host).containsKey(key);
    if (ret) {

      cookieMap.get(host).remove(key);

      SharedPreferences.Editor prefsWriter = prefs.edit();
      if (prefs.contains(key)) {
        prefsWriter.remove(key);
      }
      // The list is rewritten even when it becomes empty; an empty list splits into no names on
      // the next load.
      prefsWriter.putString(host, TextUtils.join(",", cookieMap.get(host).keySet()));
      prefsWriter.apply();

    }
    return ret;

  }

  public String hostKey(HttpUrl uri) {
    return CookieUrlKeys.hostKey(uri);
  }

  public String domainKey(HttpUrl uri) {
    return CookieUrlKeys.domainKey(uri);
  }

  @Override
  public boolean visitCookies(String headerFilter, CookieVisitor visitor) {
    // Every cookie under every outer key is passed to the visitor along with that key and its
    // toString text; the result is true when at least one cookie was visited.
    boolean hasCookies = false;
    for (Map.Entry<String, ConcurrentHashMap<String, Cookie>> mEntry : cookieMap.entrySet()) {
      String domain = mEntry.getKey();
      for (Map.Entry<String, Cookie> mCookieEntry : mEntry.getValue().entrySet()) {
        visitor.visit(domain, mCookieEntry.getValue().toString());
        hasCookies = true;
      }
    }
    return hasCookies;
  }
}
