/*
 * Dagger MembersInjector that fills WebviewPresenter's seven option fields. injectMembers reads
 * each provider once and writes the value straight into its field, while each static setter writes
 * one field and is what WebviewPresenter_Factory calls after construction. Direct writes compile
 * because this class shares the presenter's package and the fields are protected.
 */
package com.syverex.la.h5;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebviewPresenter_MembersInjector implements MembersInjector<WebviewPresenter> {
  /**
   * The String and Boolean providers keep the order of the create and constructor parameters; two
   * providers of the same type can be swapped without any compile error.
   */
  private final Provider<String> defaultTitle;
  private final Provider<Boolean> showHeader;
  private final Provider<Boolean> autoSetTitle;
  private final Provider<Boolean> isFromBroadcast;
  private final Provider<String> url;
  private final Provider<Boolean> needSendBackEvent;
  private final Provider<Boolean> needSetTokenToUrl;

  public WebviewPresenter_MembersInjector(
      Provider<String> defaultTitle,
      Provider<Boolean> showHeader,
      Provider<Boolean> autoSetTitle,
      Provider<Boolean> isFromBroadcast,
      Provider<String> url,
      Provider<Boolean> needSendBackEvent,
      Provider<Boolean> needSetTokenToUrl) {
    this.defaultTitle = defaultTitle;
    this.showHeader = showHeader;
    this.autoSetTitle = autoSetTitle;
    this.isFromBroadcast = isFromBroadcast;
    this.url = url;
    this.needSendBackEvent = needSendBackEvent;
    this.needSetTokenToUrl = needSetTokenToUrl;
  }

  public static MembersInjector<WebviewPresenter> create(
      Provider<String> defaultTitle,
      Provider<Boolean> showHeader,
      Provider<Boolean> autoSetTitle,
      Provider<Boolean> isFromBroadcast,
      Provider<String> url,
      Provider<Boolean> needSendBackEvent,
      Provider<Boolean> needSetTokenToUrl) {
    return new WebviewPresenter_MembersInjector(
        defaultTitle, showHeader, autoSetTitle, isFromBroadcast, url, needSendBackEvent, needSetTokenToUrl);
  }

  @Override
  public void injectMembers(WebviewPresenter instance) {
    // Each provider is read once per injection, so the fields hold the values current at that
    // moment.
    instance.defaultTitle = defaultTitle.get();
    // Boolean values are unboxed into boolean fields, so a null from any of these four providers
    // throws NullPointerException.
    instance.showHeader = showHeader.get();
    instance.autoSetTitle = autoSetTitle.get();
    instance.isFromBroadcast = isFromBroadcast.get();
    instance.url = url.get();
    instance.needSendBackEvent = needSendBackEvent.get();
    instance.needSetTokenToUrl = needSetTokenToUrl.get();
  }

  /**
   * Used by the factory after construction, and usable alone to set one field.
   */
  public static void setDefaultTitle(WebviewPresenter instance, String defaultTitle) {
    instance.defaultTitle = defaultTitle;
  }

  public static void setShowHeader(WebviewPresenter instance, boolean showHeader) {
    instance.showHeader = showHeader;
  }

  public static void setAutoSetTitle(WebviewPresenter instance, boolean autoSetTitle) {
    instance.autoSetTitle = autoSetTitle;
  }

  public static void setFromBroadcast(WebviewPresenter instance, boolean isFromBroadcast) {
    instance.isFromBroadcast = isFromBroadcast;
  }

  public static void setUrl(WebviewPresenter instance, String url) {
    instance.url = url;
  }

  public static void setNeedSendBackEvent(WebviewPresenter instance, boolean needSendBackEvent) {
    instance.needSendBackEvent = needSendBackEvent;
  }

  public static void setNeedSetTokenToUrl(WebviewPresenter instance, boolean needSetTokenToUrl) {
    instance.needSetTokenToUrl = needSetTokenToUrl;
  }
}
