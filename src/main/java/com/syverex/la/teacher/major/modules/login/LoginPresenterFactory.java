/*
 * Builds login-module presenters by hand. A LoginPresenterImpl gets its view through the
 * constructor and then its repository and user model through LoginPresenterMembersInjector's
 * setters. An overloaded create and newInstance do the same for AccountPresenter, which takes only
 * the user model, and each get() builds a new object.
 */
package com.syverex.la.teacher.major.modules.login;

import dagger.internal.Factory;

import com.syverex.la.teacher.base.model.user.UserModel;
import com.syverex.la.teacher.major.modules.login.model.repository.LoginRepository;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenterImpl> {
    private final Provider<LoginContract.LoginView> viewProvider;
    private final Provider<LoginRepository> loginManagerProvider;
    private final Provider<UserModel> userManagerProvider;

    public LoginPresenterFactory(Provider<LoginContract.LoginView> viewProvider,
                                 Provider<LoginRepository> loginManagerProvider, Provider<UserModel> userManagerProvider) {
        this.viewProvider = viewProvider;
        this.loginManagerProvider = loginManagerProvider;
        this.userManagerProvider = userManagerProvider;
    }

    @Override
    public LoginPresenterImpl get() {
        return createInstance();
    }

    /**
     * Constructor first, then fields: loginManager and userManager are null until the two setters
     * run, so onCreate must not be reached before this returns.
     */
    public LoginPresenterImpl createInstance() {
        LoginPresenterImpl instance = new LoginPresenterImpl(viewProvider.get());
        LoginPresenterMembersInjector.injectLoginManager(instance, loginManagerProvider.get());
        LoginPresenterMembersInjector.injectUserManager(instance, userManagerProvider.get());
        return instance;
    }

    public static Factory<LoginPresenterImpl> create(Provider<LoginContract.LoginView> viewProvider,
                                                     Provider<LoginRepository> loginManagerProvider, Provider<UserModel> userManagerProvider) {
        return new LoginPresenterFactory(viewProvider, loginManagerProvider, userManagerProvider);
    }

  /**
   * Proxies {@link LoginPresenterImpl#LoginPresenterImpl(LoginContract.LoginView)}.
   */
  public static LoginPresenterImpl newInstance(LoginContract.LoginView view) {
    // Skips field injection, so the caller must set loginManager and userManager before onCreate,
    // which reads userManager.
    return new LoginPresenterImpl(view);
  }

  /**
   * The factory of the account presenter (teacher details after login): view + UserModel.
   */
  public static Factory<AccountPresenter> create(
      final Provider<AccountContract.LoginUserView> viewProvider, final Provider<UserModel> userManagerProvider) {
    // Returns an anonymous factory; each get() constructs a new AccountPresenter and then sets
    // only its userManager.
    return new Factory<AccountPresenter>() {
      @Override
      public AccountPresenter get() {
        AccountPresenter instance = new AccountPresenter(viewProvider.get());
        LoginPresenterMembersInjector.injectUserManager(instance, userManagerProvider.get());
        return instance;
      }
    };
  }

  /** Proxies {@link AccountPresenter#AccountPresenter(AccountContract.LoginUserView)}. */
  public static AccountPresenter newInstance(AccountContract.LoginUserView view) {
    // LoginActivity implements both LoginView and LoginUserView, so newInstance called with it is
    // ambiguous between the two overloads and needs a cast.
    return new AccountPresenter(view);
  }
}
