package com.syverex.la.teacher.major.modules.login;

import com.syverex.la.teacher.base.model.user.UserModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  private final Provider<LoginUserContract.LoginUserView> viewProvider;

  private final Provider<UserModel> userManagerProvider;

  public LoginPresenterFactory(
      Provider<LoginUserContract.LoginUserView> viewProvider, Provider<UserModel> userManagerProvider) {
    this.viewProvider = viewProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public LoginPresenter get() {
    LoginPresenter instance = new LoginPresenter(viewProvider.get());
    LoginPresenterMembersInjector.injectUserManager(instance, userManagerProvider.get());
    return instance;
  }

  public static Factory<LoginPresenter> create(
      Provider<LoginUserContract.LoginUserView> viewProvider, Provider<UserModel> userManagerProvider) {
    return new LoginPresenterFactory(viewProvider, userManagerProvider);
  }

  /** Proxies {@link LoginPresenter#LoginPresenter(LoginUserContract.LoginUserView)}. */
  public static LoginPresenter newInstance(LoginUserContract.LoginUserView view) {
    return new LoginPresenter(view);
  }
}
