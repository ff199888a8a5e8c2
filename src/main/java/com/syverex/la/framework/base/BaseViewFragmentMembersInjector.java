/*
 * Dagger members injector for BaseViewFragment that sets only the inherited
 * dispatchingFragmentInjector field, reusing BaseFragmentMembersInjector's static setter. It holds
 * one provider and asks it for a value on each injection.
 */
package com.syverex.la.framework.base;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseViewFragmentMembersInjector implements MembersInjector<BaseViewFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public BaseViewFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<BaseViewFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new BaseViewFragmentMembersInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(BaseViewFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(BaseViewFragment instance) {
    // Passing a BaseViewFragment to a setter typed for BaseFragment compiles only because
    // BaseViewFragment is a BaseFragment subtype.
    BaseFragmentMembersInjector.setFragmentInjector(instance, fragmentInjectorProvider.get());
  }
}
