/*
 * Creates HomePresenter instances for Dagger from a view provider. get builds a new presenter with
 * a fresh view from the provider on every call, and newHomePresenter calls the constructor
 * directly. HomePresenter has no injected fields, so nothing is set after construction.
 */
package com.syverex.la.teacher.major.modules.home;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<HomeActivityContract.HomeViewContract> viewProvider;

  public HomePresenter_Factory(Provider<HomeActivityContract.HomeViewContract> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public HomePresenter get() {

    return new HomePresenter(viewProvider.get());
  }

  public static Factory<HomePresenter> create(
      Provider<HomeActivityContract.HomeViewContract> viewProvider) {
    return new HomePresenter_Factory(viewProvider);
  }

  /** Proxies {@link HomePresenter#HomePresenter(HomeActivityContract.HomeViewContract)} */
  public static HomePresenter newHomePresenter(HomeActivityContract.HomeViewContract view) {
    return new HomePresenter(view);
  }
}
