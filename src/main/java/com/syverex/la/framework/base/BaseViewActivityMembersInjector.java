/*
 * Dagger members injector for BaseViewActivity that fills two fragment-injector fields. One is the
 * dispatchingFragmentInjector inherited from BaseActivity, set through
 * BaseActivityMembersInjector's static setter. The other is its own dispatchingAndroidInjector.
 */
package com.syverex.la.framework.base;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseViewActivityMembersInjector implements MembersInjector<BaseViewActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public BaseViewActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<BaseViewActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new BaseViewActivityMembersInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(BaseViewActivity instance) {
    injectActivity(instance);
  }

  /**
   * The provider is queried twice, so the two fields hold the same instance only if get() returns
   * the same object both times.
   */
  public void injectActivity(BaseViewActivity instance) {
    BaseActivityMembersInjector.injectDispatchingFragmentInjector(instance, fragmentInjectorProvider.get());
    setDispatchingAndroidInjector(instance, fragmentInjectorProvider.get());
  }

  /**
   * Static, so it can be called directly with an instance and a value; it writes the field itself,
   * so that field has to stay visible to this package.
   */
  public static void setDispatchingAndroidInjector(
      BaseViewActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
