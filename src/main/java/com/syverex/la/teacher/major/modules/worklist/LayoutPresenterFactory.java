package com.syverex.la.teacher.major.modules.worklist;

import dagger.internal.Factory;

import com.syverex.la.teacher.base.model.user.UserModel;
import com.syverex.la.teacher.major.modules.worklist.model.feature.WorkListModel;

import javax.inject.Provider;

/**
 * Creates the presenter through its constructor, then sets userManager and homeManager with
 * LayoutPresenterInjector's static setters.
 */
public final class LayoutPresenterFactory implements Factory<WorkListLayoutPresenter> {
  private final Provider<WorkListContract.LayoutView> presenterViewProvider;

  private final Provider<UserModel> userManagerProvider;

  private final Provider<WorkListModel> homeManagerProvider;

  public LayoutPresenterFactory(
      Provider<WorkListContract.LayoutView> presenterViewProvider,
      Provider<UserModel> userManagerProvider,
      Provider<WorkListModel> homeManagerProvider) {
    this.presenterViewProvider = presenterViewProvider;
    this.userManagerProvider = userManagerProvider;
    this.homeManagerProvider = homeManagerProvider;
  }

  @Override
  public WorkListLayoutPresenter get() {
      return createPresenter();
  }
  public WorkListLayoutPresenter createPresenter() {
    // The fields are set only after construction, so the constructor cannot use userManager or
    // homeManager.
    WorkListLayoutPresenter instance = newInstance(presenterViewProvider.get());
    LayoutPresenterInjector.injectUserManager(instance, userManagerProvider.get());
    LayoutPresenterInjector.injectHomeManager(instance, homeManagerProvider.get());
    return instance;
  }

  public static Factory<WorkListLayoutPresenter> create(
      Provider<WorkListContract.LayoutView> presenterViewProvider,
      Provider<UserModel> userManagerProvider,
      Provider<WorkListModel> homeManagerProvider) {
    return new LayoutPresenterFactory(presenterViewProvider, userManagerProvider, homeManagerProvider);
  }

  /**
   * Static, so code holding only a view can build an instance. Its injected fields stay unset
   * until they are assigned.
   */
  public static WorkListLayoutPresenter newInstance(WorkListContract.LayoutView presenterView) {
    return new WorkListLayoutPresenter(presenterView);
  }
}
