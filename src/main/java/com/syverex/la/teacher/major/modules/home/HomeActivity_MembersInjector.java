/*
 * Fills HomeActivity's injected fields from Dagger providers. injectActivity first gives the
 * fragment injector to both base-class injection points, then sets the presenter. Each
 * Provider.get call follows the binding's scope, so the two base classes receive the same injector
 * object only if that binding is scoped.
 */
package com.syverex.la.teacher.major.modules.home;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingInjectorProvider;

  private final Provider<HomeActivityContract.HomePresenterContract> presenterProvider;

  public HomeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingInjectorProvider,
      Provider<HomeActivityContract.HomePresenterContract> presenterProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingInjectorProvider,
      Provider<HomeActivityContract.HomePresenterContract> presenterProvider) {
    return new HomeActivity_MembersInjector(dispatchingInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(HomeActivity instance) {
    BaseActivityMembersInjector.injectDispatchingFragmentInjector(
        instance, dispatchingInjectorProvider.get());
    BaseViewActivityMembersInjector.setDispatchingAndroidInjector(
        instance, dispatchingInjectorProvider.get());
    // injectPresenter is static and writes the package-private presenter field directly, which is
    // why this class lives in HomeActivity's package.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      HomeActivity instance, HomeActivityContract.HomePresenterContract presenter) {
    instance.presenter = presenter;
  }
}
