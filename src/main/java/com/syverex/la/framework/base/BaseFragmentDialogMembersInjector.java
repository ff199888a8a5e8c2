/*
 * Dagger members injector for BaseFragmentDialog that sets its dispatchingFragmentInjector field.
 * injectMembers goes through injectDialog, which asks the provider for a value on every call. Each
 * dialog therefore gets whatever the provider returns at that moment.
 */
package com.syverex.la.framework.base;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseFragmentDialogMembersInjector implements MembersInjector<BaseFragmentDialog> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public BaseFragmentDialogMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<BaseFragmentDialog> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new BaseFragmentDialogMembersInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(BaseFragmentDialog instance) {
    injectDialog(instance);
  }

  public void injectDialog(BaseFragmentDialog instance) {
    setFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  /**
   * Static, so it can be called with an instance and a value directly, without a provider. It
   * assigns the field directly, so the field has to stay visible to this package; a null value is
   * stored as null.
   */
  public static void setFragmentInjector(
      BaseFragmentDialog instance, DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector) {
    instance.dispatchingFragmentInjector = dispatchingFragmentInjector;
  }
}
