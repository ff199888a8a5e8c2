/*
 * Dagger members injector for BaseFragment that sets its dispatchingFragmentInjector field.
 * injectMembers goes through injectFragment, which takes a value from the provider on every call.
 * BaseViewFragmentMembersInjector reuses the static setter for the same field.
 */
package com.syverex.la.framework.base;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseFragmentMembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public BaseFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new BaseFragmentMembersInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(BaseFragment instance) {
    setFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  /**
   * Static, so other injectors can set this field without an instance of this class. It writes the
   * field directly, so the field has to stay visible to this package.
   */
  public static void setFragmentInjector(
      BaseFragment instance, DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector) {
    instance.dispatchingFragmentInjector = dispatchingFragmentInjector;
  }
}
