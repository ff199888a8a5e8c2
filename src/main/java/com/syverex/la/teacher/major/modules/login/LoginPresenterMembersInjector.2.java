package com.syverex.la.teacher.major.modules.login;

import com.syverex.la.teacher.base.model.user.UserModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenterMembersInjector
    implements MembersInjector<LoginPresenter> {
  private final Provider<UserModel> userManagerProvider;

  public LoginPresenterMembersInjector(
      Provider<UserModel> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    injectUserManager(instance, userManagerProvider.get());
  }

  public static MembersInjector<LoginPresenter> create(
      Provider<UserModel> userManagerProvider) {
    return new LoginPresenterMembersInjector(userManagerProvider);
  }

  public static void injectUserManager(LoginPresenter instance, UserModel userManager) {
    instance.userManager = userManager;
  }
}
