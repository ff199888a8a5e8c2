/*
 * Sets HomeMinePresenter's only injected field, userManager. injectMembers and injectPresenter
 * both take a value from the provider. The static injectUserManager writes a given model directly
 * and is what HomeMinePresenter_Factory calls after construction.
 */
package com.syverex.la.teacher.major.modules.home;

import com.syverex.la.teacher.base.model.user.UserModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeMinePresenter_MembersInjector implements MembersInjector<HomeMinePresenter> {
  private final Provider<UserModel> userModelProvider;

  public HomeMinePresenter_MembersInjector(Provider<UserModel> userModelProvider) {
    this.userModelProvider = userModelProvider;
  }

  public static MembersInjector<HomeMinePresenter> create(Provider<UserModel> userModelProvider) {
    return new HomeMinePresenter_MembersInjector(userModelProvider);
  }

  @Override
  public void injectMembers(HomeMinePresenter instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(HomeMinePresenter instance) {
    injectUserManager(instance, userModelProvider.get());
  }

  public static void injectUserManager(HomeMinePresenter instance, UserModel userManager) {
    instance.userManager = userManager;
  }
}
