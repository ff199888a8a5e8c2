/*
 * Sets the field-injected dependencies of the login presenters. LoginPresenterImpl gets a
 * LoginRepository and a UserModel, while AccountPresenter gets only a UserModel through the
 * overloaded create and injectUserManager. The static setters write the package-level fields
 * directly, so LoginPresenterFactory uses them as well, and this class must share the presenters'
 * package.
 */
package com.syverex.la.teacher.major.modules.login;

import dagger.MembersInjector;

import com.syverex.la.teacher.base.model.user.UserModel;
import com.syverex.la.teacher.major.modules.login.model.repository.LoginRepository;

import javax.inject.Provider;

public final class LoginPresenterMembersInjector implements MembersInjector<LoginPresenterImpl> {
  private final Provider<LoginRepository> loginManagerProvider;
  private final Provider<UserModel> userManagerProvider;

  public LoginPresenterMembersInjector(Provider<LoginRepository> loginManagerProvider,
      Provider<UserModel> userManagerProvider) {
    this.loginManagerProvider = loginManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<LoginPresenterImpl> create(
      Provider<LoginRepository> loginManagerProvider, Provider<UserModel> userManagerProvider) {
    return new LoginPresenterMembersInjector(loginManagerProvider, userManagerProvider);
  }

  /**
   * Sets the repository first, then the user model, asking each provider once per call.
   */
  public void injectFields(LoginPresenterImpl instance) {
    injectLoginManager(instance, loginManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

    @Override
    public void injectMembers(LoginPresenterImpl instance) {
        injectFields(instance);
    }

  public static void injectLoginManager(LoginPresenterImpl instance, LoginRepository loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectUserManager(LoginPresenterImpl instance, UserModel userManager) {
    instance.userManager = userManager;
  }

  /**
   * The account presenter's injector: it has the UserModel field only.
   */
  public static MembersInjector<AccountPresenter> create(final Provider<UserModel> userManagerProvider) {
    // Anonymous injector: each injectMembers asks the provider for a UserModel and sets
    // AccountPresenter's field.
    return new MembersInjector<AccountPresenter>() {
      @Override
      public void injectMembers(AccountPresenter instance) {
        injectUserManager(instance, userManagerProvider.get());
      }
    };
  }

  /**
   * Overload resolution uses the declared type of instance, so an AccountPresenter comes here and
   * a LoginPresenterImpl goes to the setter above.
   */
  public static void injectUserManager(AccountPresenter instance, UserModel userManager) {
    instance.userManager = userManager;
  }
}
