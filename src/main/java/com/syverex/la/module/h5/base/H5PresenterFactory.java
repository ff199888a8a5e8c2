/*
 * Builds a WebPresenter on each get() call. The view from presenterProvider goes to the
 * constructor, and three more values are then written onto the new instance through
 * H5PresenterMembersInjector's static setters. create() wraps the four providers. newPresenter()
 * only constructs the presenter and leaves those fields unset.
 */
package com.syverex.la.module.h5.base;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class H5PresenterFactory implements Factory<WebPresenter> {
  private final Provider<WebContract.View2> presenterProvider;

  private final Provider<Boolean> debugProvider;

  private final Provider<String> urlProvider;

  private final Provider<Boolean> tokenProvider;

  public H5PresenterFactory(Provider<WebContract.View2> presenterProvider,
      Provider<Boolean> debugProvider, Provider<String> urlProvider,
      Provider<Boolean> tokenProvider) {
    this.presenterProvider = presenterProvider;
    this.debugProvider = debugProvider;
    this.urlProvider = urlProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public WebPresenter get() {
    // The fields are set after construction, so the WebPresenter constructor cannot see
    // setTokenToUrl, url or needSendBackEvent.
    WebPresenter instance = new WebPresenter(presenterProvider.get());
    // debugProvider's value becomes setTokenToUrl and tokenProvider's value becomes
    // needSendBackEvent. A null Boolean from either provider throws NullPointerException when it
    // is unboxed for these boolean setters.
    H5PresenterMembersInjector.setTokenToUrl(instance, debugProvider.get());
    H5PresenterMembersInjector.setUrl(instance, urlProvider.get());
    H5PresenterMembersInjector.setNeedSendBackEvent(instance, tokenProvider.get());
    return instance;
  }

  public static Factory<WebPresenter> create(Provider<WebContract.View2> presenterProvider,
      Provider<Boolean> debugProvider, Provider<String> urlProvider,
      Provider<Boolean> tokenProvider) {
    return new H5PresenterFactory(presenterProvider, debugProvider, urlProvider, tokenProvider);
  }

  /** Proxies {@link WebPresenter#WebPresenter(WebContract.View2)}. */
  public static WebPresenter newPresenter(WebContract.View2 view) {
    return new WebPresenter(view);
  }
}
