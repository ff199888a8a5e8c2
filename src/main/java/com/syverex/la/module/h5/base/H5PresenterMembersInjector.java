/*
 * Writes three values into a WebPresenter's fields. injectMembers reads each provider once per
 * call and assigns setTokenToUrl, url and needSendBackEvent in that order. The static setters let
 * other code, such as H5PresenterFactory, assign the same fields one at a time.
 */
package com.syverex.la.module.h5.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class H5PresenterMembersInjector implements MembersInjector<WebPresenter> {
  private final Provider<Boolean> setTokenToUrlProvider;

  private final Provider<String> urlProvider;

  private final Provider<Boolean> needSendBackEventProvider;

  public H5PresenterMembersInjector(Provider<Boolean> setTokenToUrlProvider,
      Provider<String> urlProvider, Provider<Boolean> needSendBackEventProvider) {
    this.setTokenToUrlProvider = setTokenToUrlProvider;
    this.urlProvider = urlProvider;
    this.needSendBackEventProvider = needSendBackEventProvider;
  }

  public static MembersInjector<WebPresenter> create(
      Provider<Boolean> setTokenToUrlProvider, Provider<String> urlProvider,
      Provider<Boolean> needSendBackEventProvider) {
    return new H5PresenterMembersInjector(setTokenToUrlProvider, urlProvider,
        needSendBackEventProvider);
  }

  @Override
  public void injectMembers(WebPresenter instance) {
    // Every injection calls get() again, so a provider that builds fresh values gives each
    // presenter its own.
    instance.setTokenToUrl = setTokenToUrlProvider.get();
    instance.url = urlProvider.get();
    instance.needSendBackEvent = needSendBackEventProvider.get();
  }

  /**
   * The parameter is a primitive boolean, so a caller passing a Boolean unboxes it first.
   */
  public static void setTokenToUrl(WebPresenter instance, boolean setTokenToUrl) {
    instance.setTokenToUrl = setTokenToUrl;
  }

  public static void setUrl(WebPresenter instance, String url) {
    instance.url = url;
  }

  public static void setNeedSendBackEvent(WebPresenter instance, boolean needSendBackEvent) {
    instance.needSendBackEvent = needSendBackEvent;
  }
}
