/*
 * Sets the injectable fields of a FeedbackActivity. The two base-class injection steps, both fed
 * from the fragment injector provider, run first. The presenter field is then assigned through
 * injectPresenter.
 */
package com.syverex.la.teacher.major.modules.defaults;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
  private final Provider<FeedbackContract.FeedbackPresenter> presenterProvider;

  public FeedbackActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<FeedbackContract.FeedbackPresenter> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Only stores the providers; nothing is requested from them until injectMembers runs.
   */
  public static MembersInjector<FeedbackActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<FeedbackContract.FeedbackPresenter> presenterProvider) {
    return new FeedbackActivity_MembersInjector(fragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    BaseActivityMembersInjector.injectDispatchingFragmentInjector(
        instance, fragmentInjectorProvider.get());
    BaseViewActivityMembersInjector.setDispatchingAndroidInjector(
        instance, fragmentInjectorProvider.get());
    // A presenter is fetched from its provider on each injectMembers call and assigned after the
    // base steps.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so FeedbackActivity.presenter must stay visible within the package.
   */
  public static void injectPresenter(FeedbackActivity instance, FeedbackContract.FeedbackPresenter presenter) {
    instance.presenter = presenter;
  }
}
