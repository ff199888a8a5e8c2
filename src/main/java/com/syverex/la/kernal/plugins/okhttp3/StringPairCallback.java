package com.syverex.la.kernal.plugins.okhttp3;

/**
 * 类型: 公用类.
 */

public interface StringPairCallback {
  /**
   * Called with a top-level domain and one cookie string for it.
   */
  void accept(String topLevelDomain, String cookieString);
}
