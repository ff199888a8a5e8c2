/*
 * Injects the fragment dispatcher into a WorkListDetailActivity. injectMembers delegates to
 * injectActivity, which passes the provider's result to two base-class setters.
 */
package com.syverex.la.teacher.major.modules.workdetail;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WorkListDetailActivity_MembersInjector implements MembersInjector<WorkListDetailActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public WorkListDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<WorkListDetailActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new WorkListDetailActivity_MembersInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(WorkListDetailActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(WorkListDetailActivity instance) {
    // get() is called separately for each setter, so both setters receive the same object only if
    // the provider returns a shared instance.
    BaseActivityMembersInjector.injectDispatchingFragmentInjector(instance, fragmentInjectorProvider.get());
  BaseViewActivityMembersInjector.setDispatchingAndroidInjector(instance, fragmentInjectorProvider.get());
  }
}
