/*
 * Builds LoginRepository instances for Dagger. get() calls the no-argument constructor and then
 * sets userManager from the provider, which is the same field injection that
 * LoginRepositoryMembersInjector performs.
 */
package com.syverex.la.teacher.major.modules.login.model.repository;

import com.syverex.la.teacher.base.model.user.UserModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRepositoryFactory implements Factory<LoginRepository> {
  private final Provider<UserModel> userManagerProvider;

  public LoginRepositoryFactory(Provider<UserModel> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public LoginRepository get() {
    LoginRepository instance = new LoginRepository();
    LoginRepositoryMembersInjector.injectUserManager(instance, userManagerProvider.get());
    return instance;
  }

  public static Factory<LoginRepository> create(Provider<UserModel> userManagerProvider) {
    return new LoginRepositoryFactory(userManagerProvider);
  }

  /**
   * Proxies {@link LoginRepository#LoginRepository()}.
   */
  public static LoginRepository newInstance() {
    // Returns an instance without field injection, so userManager stays null until it is set
    // separately.
    return new LoginRepository();
  }

}
