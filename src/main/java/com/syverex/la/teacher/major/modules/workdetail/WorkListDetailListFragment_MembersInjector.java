/*
 * Injects a WorkListDetailListFragment with its fragment dispatcher and its work detail presenter.
 * injectFragment sets the dispatcher through the base-class setter first and the presenter second.
 * Each value is taken from its provider at the moment of injection.
 */
package com.syverex.la.teacher.major.modules.workdetail;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WorkListDetailListFragment_MembersInjector implements MembersInjector<WorkListDetailListFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<WorkDetailContract.Presenter> presenterProvider;

  public WorkListDetailListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<WorkDetailContract.Presenter> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WorkListDetailListFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<WorkDetailContract.Presenter> presenterProvider) {
    return new WorkListDetailListFragment_MembersInjector(fragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(WorkListDetailListFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(WorkListDetailListFragment instance) {
    BaseFragmentMembersInjector.setFragmentInjector(instance, fragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the fragment's presenter field directly, so that field must stay visible to this
   * package. Because the method is static, callers can inject a presenter they already hold
   * without building an injector.
   */
  public static void injectPresenter(WorkListDetailListFragment instance,
      WorkDetailContract.Presenter presenter) {
     instance.presenter = presenter;
   }
}
