/*
 * Dagger members injector that fills the dispatching fragment injector of a BaseActivity.
 * injectMembers goes through injectFragmentInjector, which asks the provider for a value on every
 * call and passes it to the static setter. BaseViewActivityMembersInjector reuses that static
 * setter for the field its activities inherit.
 */
package com.syverex.la.framework.base;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseActivityMembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public BaseActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new BaseActivityMembersInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectFragmentInjector(instance);
  }

  public void injectFragmentInjector(BaseActivity instance) {
    injectDispatchingFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  /**
   * Static, so it can be called with an instance and a value directly, without a provider or
   * injector instance. It writes the field itself, so the field has to stay visible to this
   * package.
   */
  public static void injectDispatchingFragmentInjector(
      BaseActivity instance, DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector) {
    instance.dispatchingFragmentInjector = dispatchingFragmentInjector;
  }
}
