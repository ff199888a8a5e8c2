/*
 * Fills the injectable fields of an AboutActivity from three providers. injectMembers first runs
 * the two base-class injection steps, both fed from the fragment injector provider. It then sets
 * the two presenter fields through the static helpers, which write the package-private fields
 * directly.
 */
package com.syverex.la.teacher.major.modules.defaults;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewActivityMembersInjector;
import com.syverex.la.teacher.major.modules.update.UpdateContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
  private final Provider<AboutContract.AboutPresenter> presenterProvider;
  private final Provider<UpdateContract.Presenter> checkUpdatePresenterProvider;

  public AboutActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<AboutContract.AboutPresenter> presenterProvider,
      Provider<UpdateContract.Presenter> checkUpdatePresenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.checkUpdatePresenterProvider = checkUpdatePresenterProvider;
  }

  /**
   * Only stores the providers; nothing is fetched from them until injectMembers runs.
   */
  public static MembersInjector<AboutActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<AboutContract.AboutPresenter> presenterProvider,
      Provider<UpdateContract.Presenter> checkUpdatePresenterProvider) {
    return new AboutActivity_MembersInjector(
        fragmentInjectorProvider, presenterProvider, checkUpdatePresenterProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    // The base-class steps run before the activity's own fields are set. get is called once per
    // step, so each step receives whatever the provider returns for that call.
    BaseActivityMembersInjector.injectDispatchingFragmentInjector(
        instance, fragmentInjectorProvider.get());
    BaseViewActivityMembersInjector.setDispatchingAndroidInjector(
        instance, fragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectCheckUpdatePresenter(instance, checkUpdatePresenterProvider.get());
  }

  /**
   * Writes the field directly, which is why AboutActivity keeps presenter and checkupdatePresenter
   * visible within the package; injectCheckUpdatePresenter relies on the same access.
   */
  public static void injectPresenter(AboutActivity instance, AboutContract.AboutPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCheckUpdatePresenter(
      AboutActivity instance, UpdateContract.Presenter checkupdatePresenter) {
    instance.checkupdatePresenter = checkupdatePresenter;
  }
}
