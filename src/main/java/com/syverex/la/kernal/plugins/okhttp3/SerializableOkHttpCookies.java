/*
 * Lets an OkHttp Cookie go through Java serialization. writeObject writes its fields in a fixed
 * order, and readObject reads them back in that same order and rebuilds the cookie with
 * Cookie.Builder. The rebuilt cookie goes into a separate field, because the original field is
 * final, and getCookies returns it in preference to the original.
 */
package com.syverex.la.kernal.plugins.okhttp3;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

/**
 * 描述: Cookie封装类.
 * 类型: 公用类.
 */

public class SerializableOkHttpCookies implements Serializable {

  /**
   * Transient, so default serialization skips it; final, so readObject cannot assign it and uses
   * decodedCookies instead.
   */
  private final transient Cookie cookies;

  private transient Cookie decodedCookies;

  public SerializableOkHttpCookies(Cookie cookies) {
    this.cookies = cookies;
  }

  public Cookie getCookies() {
    Cookie cookies = this.cookies;
    // After deserialization the original field is null, so the decoded cookie is what callers get.
    if (decodedCookies != null) {
      cookies = decodedCookies;
    }
    return cookies;
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    // The order name, value, expiresAt, domain, path, secure, httpOnly, hostOnly must match
    // readObject exactly, or the fields are read into the wrong places.
    out.writeObject(cookies.name());
    out.writeObject(cookies.value());
    out.writeLong(cookies.expiresAt());
    out.writeObject(cookies.domain());
    out.writeObject(cookies.path());
    out.writeBoolean(cookies.secure());
    out.writeBoolean(cookies.httpOnly());
    out.writeBoolean(cookies.hostOnly());
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    String name = (String) in.readObject();
    String value = (String) in.readObject();
    long expiresAt = in.readLong();
    String domain = (String) in.readObject();
    String path = (String) in.readObject();
    boolean secure = in.readBoolean();
    boolean httpOnly = in.readBoolean();
    boolean hostOnly = in.readBoolean();
    Cookie.Builder builder = new Cookie.Builder()
      .name(name)
      .value(value)
      .expiresAt(expiresAt);
    // Choosing between the builder's host-only and domain setters is what restores the hostOnly
    // flag, since the builder has no separate setter for it.
    if (hostOnly) {
      builder.hostOnlyDomain(domain);
    } else {
      builder.domain(domain);
    }
    builder.path(path);
    if (secure) {
      builder.secure();
    }
    if (httpOnly) {
      builder.httpOnly();
    }
    decodedCookies = builder.build();
  }
}
