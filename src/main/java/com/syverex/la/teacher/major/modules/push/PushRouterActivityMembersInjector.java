/*
 * Dagger members injector for PushRouterActivity. It sets the fragment dispatching injector
 * through BaseActivityMembersInjector, then sets mPresenter from its provider.
 */
package com.syverex.la.teacher.major.modules.push;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PushRouterActivityMembersInjector implements MembersInjector<PushRouterActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private final Provider<PushContract.PushPresenter> presenterProvider;

  public PushRouterActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<PushContract.PushPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PushRouterActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<PushContract.PushPresenter> presenterProvider) {
    return new PushRouterActivityMembersInjector(androidInjectorProvider, presenterProvider);
  }

  /**
   * Delegates straight to injectFields.
   */
  @Override
  public void injectMembers(PushRouterActivity instance) {
    injectFields((PushRouterActivity) instance);
  }

  /**
   * Each provider is asked once per injection, and the base class field is set before the
   * presenter.
   */
  public void injectFields(PushRouterActivity instance) {
    BaseActivityMembersInjector.injectDispatchingFragmentInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so other generated code can set the field directly. It writes the package-private
   * mPresenter, which is why this class sits in the same package.
   */
  public static void injectPresenter(PushRouterActivity instance, PushContract.PushPresenter presenter) {
    instance.mPresenter = presenter;
  }
}
