/*
 * Dagger Factory for WebviewPresenter. get builds a presenter through its constructor with the
 * view, then sets each option field through the static setters of
 * WebviewPresenter_MembersInjector, asking each provider for a value on every call. Each get
 * therefore returns a new presenter. create wraps the eight providers, and newWebviewPresenter
 * builds a presenter from the view alone, leaving the option fields null or false.
 */
package com.syverex.la.h5;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebviewPresenter_Factory implements Factory<WebviewPresenter> {
  /**
   * Four Boolean providers share one type, so swapping two arguments in create still compiles but
   * crosses the options.
   */
  private final Provider<WebviewContract.View2> view;
  private final Provider<String> defaultTitle;
  private final Provider<Boolean> showHeader;
  private final Provider<Boolean> autoSetTitle;
  private final Provider<Boolean> isFromBroadcast;
  private final Provider<String> url;
  private final Provider<Boolean> needSendBackEvent;
  private final Provider<Boolean> needSetTokenToUrl;

  public WebviewPresenter_Factory(
      Provider<WebviewContract.View2> view,
      Provider<String> defaultTitle,
      Provider<Boolean> showHeader,
      Provider<Boolean> autoSetTitle,
      Provider<Boolean> isFromBroadcast,
      Provider<String> url,
      Provider<Boolean> needSendBackEvent,
      Provider<Boolean> needSetTokenToUrl) {
    this.view = view;
    this.defaultTitle = defaultTitle;
    this.showHeader = showHeader;
    this.autoSetTitle = autoSetTitle;
    this.isFromBroadcast = isFromBroadcast;
    this.url = url;
    this.needSendBackEvent = needSendBackEvent;
    this.needSetTokenToUrl = needSetTokenToUrl;
  }

  @Override
  public WebviewPresenter get() {
    // The constructor takes the view first, so BasePresenter is set up before the option fields
    // are filled.
    WebviewPresenter instance = new WebviewPresenter(view.get());
    WebviewPresenter_MembersInjector.setDefaultTitle(instance, defaultTitle.get());
    // Boolean provider values are unboxed into boolean setter parameters, so a null from any of
    // them throws NullPointerException.
    WebviewPresenter_MembersInjector.setShowHeader(instance, showHeader.get());
    WebviewPresenter_MembersInjector.setAutoSetTitle(instance, autoSetTitle.get());
    WebviewPresenter_MembersInjector.setFromBroadcast(instance, isFromBroadcast.get());
    // The URL provider may yield null, matching the presenter's @Nullable field.
    WebviewPresenter_MembersInjector.setUrl(instance, url.get());
    WebviewPresenter_MembersInjector.setNeedSendBackEvent(instance, needSendBackEvent.get());
    WebviewPresenter_MembersInjector.setNeedSetTokenToUrl(instance, needSetTokenToUrl.get());
    return instance;
  }

  public static Factory<WebviewPresenter> create(
      Provider<WebviewContract.View2> view,
      Provider<String> defaultTitle,
      Provider<Boolean> showHeader,
      Provider<Boolean> autoSetTitle,
      Provider<Boolean> isFromBroadcast,
      Provider<String> url,
      Provider<Boolean> needSendBackEvent,
      Provider<Boolean> needSetTokenToUrl) {  
    return new WebviewPresenter_Factory(
        view, defaultTitle, showHeader, autoSetTitle, isFromBroadcast, url, needSendBackEvent, needSetTokenToUrl);
  }

  public static WebviewPresenter newWebviewPresenter(WebviewContract.View2 view) {  
    return new WebviewPresenter(view);
  }
}
