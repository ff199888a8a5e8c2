/*
 * Builds HomeMinePresenter instances for Dagger. get constructs a new presenter with the provided
 * view on every call and then sets userManager through HomeMinePresenter_MembersInjector.
 * newHomeMinePresenter only calls the constructor, so userManager stays null until it is injected
 * separately.
 */
package com.syverex.la.teacher.major.modules.home;

import dagger.internal.Factory;

import com.syverex.la.teacher.base.model.user.UserModel;

import javax.inject.Provider;

public final class HomeMinePresenter_Factory implements Factory<HomeMinePresenter> {
  private final Provider<HomeMineContract.HomeMineViewContract> viewProvider;

  private final Provider<UserModel> userModelProvider;

  public HomeMinePresenter_Factory(
      Provider<HomeMineContract.HomeMineViewContract> viewProvider,
      Provider<UserModel> userModelProvider) {
    this.viewProvider = viewProvider;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public HomeMinePresenter get() {
    HomeMinePresenter instance = new HomeMinePresenter(viewProvider.get());
    HomeMinePresenter_MembersInjector.injectUserManager(instance, userModelProvider.get());
    return instance;
  }

  public static Factory<HomeMinePresenter> create(
      Provider<HomeMineContract.HomeMineViewContract> viewProvider,
      Provider<UserModel> userModelProvider) {
    return new HomeMinePresenter_Factory(viewProvider, userModelProvider);
  }

  /** Proxies {@link HomeMinePresenter#HomeMinePresenter(HomeMineContract.HomeMineViewContract)} */
  public static HomeMinePresenter newHomeMinePresenter(
      HomeMineContract.HomeMineViewContract view) {
    return new HomeMinePresenter(view);
  }
}
