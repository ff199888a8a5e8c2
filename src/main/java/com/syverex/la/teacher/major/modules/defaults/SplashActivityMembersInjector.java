/*
 * Fills the injectable fields of a SplashActivity through Dagger's MembersInjector contract, using
 * four providers handed in at construction. injectMembers delegates to injectSplashActivity, which
 * sets the base-class fragment injector fields and then assigns the splash, update-check and
 * login-user presenters. Each static inject method writes exactly one field and needs no instance
 * of this class. Every provider's get is called at injection time, so whether the activity shares
 * instances with anything else is decided by the providers, not here.
 */
package com.syverex.la.teacher.major.modules.defaults;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewActivityMembersInjector;
import com.syverex.la.teacher.major.modules.login.AccountContract;
import com.syverex.la.teacher.major.modules.update.UpdateContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
  /**
   * Read twice per injection, once for each base-class helper; whether both get calls return the
   * same object depends on the provider.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private final Provider<SplashContract.SplashPresenterContract> presenterProvider;

  private final Provider<UpdateContract.Presenter> checkUpdatePresenterProvider;

  private final Provider<AccountContract.LoginUserPresenter> userPresenterProvider;

  public SplashActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<SplashContract.SplashPresenterContract> presenterProvider,
      Provider<UpdateContract.Presenter> checkUpdatePresenterProvider,
      Provider<AccountContract.LoginUserPresenter> userPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.checkUpdatePresenterProvider = checkUpdatePresenterProvider;
    this.userPresenterProvider = userPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<SplashContract.SplashPresenterContract> presenterProvider,
      Provider<UpdateContract.Presenter> checkUpdatePresenterProvider,
      Provider<AccountContract.LoginUserPresenter> userPresenterProvider) {
    // Static shorthand for the constructor, keeping the provider order unchanged.
    return new SplashActivityMembersInjector(androidInjectorProvider, presenterProvider, checkUpdatePresenterProvider, userPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectSplashActivity(instance);
  }

  public void injectSplashActivity(SplashActivity instance) {
    // Both base-class helpers receive a fragment-dispatching injector, each from its own get call,
    // before any presenter is assigned.
    BaseActivityMembersInjector.injectDispatchingFragmentInjector(instance, androidInjectorProvider.get());
    BaseViewActivityMembersInjector.setDispatchingAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectCheckUpdatePresenter(instance, checkUpdatePresenterProvider.get());
    injectUserPresenter(instance, userPresenterProvider.get());
  }

  public static void injectPresenter(SplashActivity instance,
      SplashContract.SplashPresenterContract presenter) {
    // Plain field assignment with no null check, so whatever the provider returned, including
    // null, ends up on the activity.
    instance.presenter = presenter;
  }

  public static void injectCheckUpdatePresenter(SplashActivity instance,
      UpdateContract.Presenter checkUpdatePresenter) {
    instance.checkUpdatePresenter = checkUpdatePresenter;
  }

  public static void injectUserPresenter(SplashActivity instance,
      AccountContract.LoginUserPresenter userPresenter) {
    instance.mUserPresenter = userPresenter;
  }
}
