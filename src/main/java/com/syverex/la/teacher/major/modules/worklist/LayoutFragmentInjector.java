package com.syverex.la.teacher.major.modules.worklist;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseFragmentMembersInjector;
import com.syverex.la.teacher.major.modules.message.MessageContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets the host fragment's fields: the base fragment injector, then the work-list presenter, then
 * the message presenter.
 */
public final class LayoutFragmentInjector implements MembersInjector<WorkListLayoutFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private final Provider<WorkListContract.LayoutPresenter> presenterProvider;

  private final Provider<MessageContract.MessageContractPresenter> messagePresenterProvider;

  public LayoutFragmentInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<WorkListContract.LayoutPresenter> presenterProvider,
      Provider<MessageContract.MessageContractPresenter> messagePresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.messagePresenterProvider = messagePresenterProvider;
  }

  public static MembersInjector<WorkListLayoutFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<WorkListContract.LayoutPresenter> presenterProvider,
      Provider<MessageContract.MessageContractPresenter> messagePresenterProvider) {
    return new LayoutFragmentInjector(androidInjectorProvider, presenterProvider, messagePresenterProvider);
  }

  @Override
  public void injectMembers(WorkListLayoutFragment instance) {
    // Each value comes from its provider at injection time. Whether the value is shared depends on
    // that provider's scope.
    BaseFragmentMembersInjector.setFragmentInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectMessagePresenter(instance, messagePresenterProvider.get());
  }

  /**
   * Static setters let other code fill the package-private fields without an injector instance.
   * This requires the same package.
   */
  public static void injectPresenter(
      WorkListLayoutFragment instance, WorkListContract.LayoutPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMessagePresenter(
      WorkListLayoutFragment instance, MessageContract.MessageContractPresenter messagePresenter) {
    instance.messagePresenter = messagePresenter;
  }
}
