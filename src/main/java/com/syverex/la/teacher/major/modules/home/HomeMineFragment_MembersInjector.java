/*
 * Sets HomeMineFragment's injected members from Dagger providers. injectFragment gives the
 * fragment injector to the base class, then sets the message presenter, then the profile
 * presenter, each from one Provider.get call. The static setters write the package-private fields
 * directly, which requires this class to share the fragment's package. onViewCreated2 calls both
 * presenters without null checks, so injection has to happen before the view is created.
 */
package com.syverex.la.teacher.major.modules.home;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseFragmentMembersInjector;
import com.syverex.la.teacher.major.modules.message.MessageContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HomeMineFragment_MembersInjector implements MembersInjector<HomeMineFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingInjectorProvider;

  private final Provider<MessageContract.MessageContractPresenter> counterPresenterProvider;

  private final Provider<HomeMineContract.HomeMinePresenterContract> presenterProvider;

  public HomeMineFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingInjectorProvider,
      Provider<MessageContract.MessageContractPresenter> counterPresenterProvider,
      Provider<HomeMineContract.HomeMinePresenterContract> presenterProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.counterPresenterProvider = counterPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeMineFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingInjectorProvider,
      Provider<MessageContract.MessageContractPresenter> counterPresenterProvider,
      Provider<HomeMineContract.HomeMinePresenterContract> presenterProvider) {
    return new HomeMineFragment_MembersInjector(
        dispatchingInjectorProvider, counterPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HomeMineFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(HomeMineFragment instance) {
    BaseFragmentMembersInjector.setFragmentInjector(
        instance, dispatchingInjectorProvider.get());
    injectCounterPresenter(instance, counterPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a single field can be set without building this injector.
   */
  public static void injectCounterPresenter(
      HomeMineFragment instance, MessageContract.MessageContractPresenter counterPresenter) {
    instance.counterPresenter = counterPresenter;
  }

  public static void injectPresenter(
      HomeMineFragment instance, HomeMineContract.HomeMinePresenterContract presenter) {
    instance.presenter = presenter;
  }
}
