/*
 * Sets LoginRepository's userManager field for Dagger. It does this either through an injector
 * instance that holds a provider or through the static injectUserManager, which the factory calls
 * directly.
 */
package com.syverex.la.teacher.major.modules.login.model.repository;

import com.syverex.la.teacher.base.model.user.UserModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginRepositoryMembersInjector
    implements MembersInjector<LoginRepository> {
  private final Provider<UserModel> userManagerProvider;

  public LoginRepositoryMembersInjector(
      Provider<UserModel> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void injectMembers(LoginRepository instance) {
    // Each call asks the provider again, so whether instances share a UserModel depends on how
    // that provider is scoped.
    injectUserManager(instance, userManagerProvider.get());
  }

  public static MembersInjector<LoginRepository> create(
      Provider<UserModel> userManagerProvider) {
    return new LoginRepositoryMembersInjector(userManagerProvider);
  }

  public static void injectUserManager(LoginRepository instance, UserModel userManager) {
    instance.userManager = userManager;
  }
}
