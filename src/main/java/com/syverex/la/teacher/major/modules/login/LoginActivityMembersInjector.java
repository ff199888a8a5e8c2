/*
 * Fills LoginActivity's injected state: it keeps providers for the fragment injector and both
 * presenters, and injectMembers writes each value into the activity. The static setters assign the
 * package-level fields directly, so this class has to stay in LoginActivity's package.
 */
package com.syverex.la.teacher.major.modules.login;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
  private final Provider<LoginContract.LoginPresenter> presenterProvider;
  private final Provider<AccountContract.LoginUserPresenter> userPresenterProvider;

  public LoginActivityMembersInjector(
          Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
          Provider<LoginContract.LoginPresenter> presenterProvider,
          Provider<AccountContract.LoginUserPresenter> userPresenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.userPresenterProvider = userPresenterProvider;
  }

  /**
   * Returns a new injector on each call; the providers are stored as given and are only asked for
   * values inside injectActivity.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<LoginContract.LoginPresenter> presenterProvider,
      Provider<AccountContract.LoginUserPresenter> userPresenterProvider) {
    return new LoginActivityMembersInjector(
        fragmentInjectorProvider, presenterProvider, userPresenterProvider);
  }

  /**
   * The fragment injector goes to two base-class setters, each from its own get() call, so whether
   * both receive the same object depends on the provider; the two presenters are set after the
   * base classes.
   */
  public  void injectActivity(LoginActivity instance) {
    BaseActivityMembersInjector.injectDispatchingFragmentInjector(
        instance, fragmentInjectorProvider.get());
    BaseViewActivityMembersInjector.setDispatchingAndroidInjector(
        instance, fragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectUserPresenter(instance, userPresenterProvider.get());
  }

    @Override
    public void injectMembers(LoginActivity instance) {
        injectActivity(instance);
    }

  /**
   * Usable without an injector instance; it writes the given value as it is, even null.
   */
  public static void injectPresenter(LoginActivity instance,
      LoginContract.LoginPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserPresenter(LoginActivity instance,
      AccountContract.LoginUserPresenter mUserPresenter) {
    instance.mUserPresenter = mUserPresenter;
  }
}
