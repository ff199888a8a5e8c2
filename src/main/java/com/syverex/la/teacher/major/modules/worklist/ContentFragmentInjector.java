package com.syverex.la.teacher.major.modules.worklist;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseFragmentMembersInjector;
import com.syverex.la.teacher.base.model.user.UserModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets the content fragment's injected fields: the base fragment injector, then the presenter,
 * then the user model.
 */
public final class ContentFragmentInjector implements MembersInjector<WorkListContentFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private final Provider<WorkListContract.ContentPresenter> presenterProvider;

  private final Provider<UserModel> userManagerProvider;

  public ContentFragmentInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<WorkListContract.ContentPresenter> presenterProvider,
      Provider<UserModel> userManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<WorkListContentFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<WorkListContract.ContentPresenter> presenterProvider,
      Provider<UserModel> userManagerProvider) {
    return new ContentFragmentInjector(androidInjectorProvider, presenterProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(WorkListContentFragment instance) {
    // Each call takes a value from its provider. Whether that value is shared depends on the
    // provider's scope.
    BaseFragmentMembersInjector.setFragmentInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  /**
   * Static setters let other code fill the package-private fields without an injector instance.
   * This requires the same package.
   */
  public static void injectPresenter(
      WorkListContentFragment instance, WorkListContract.ContentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserManager(WorkListContentFragment instance, UserModel userManager) {
    instance.userManager = userManager;
  }
}
