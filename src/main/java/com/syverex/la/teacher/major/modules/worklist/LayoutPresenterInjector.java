package com.syverex.la.teacher.major.modules.worklist;

import dagger.MembersInjector;

import com.syverex.la.teacher.base.model.user.UserModel;
import com.syverex.la.teacher.major.modules.worklist.model.feature.WorkListModel;

import javax.inject.Provider;

/**
 * Field injector for WorkListLayoutPresenter. LayoutPresenterFactory reuses its static setters.
 */
public final class LayoutPresenterInjector implements MembersInjector<WorkListLayoutPresenter> {
  private final Provider<UserModel> userManagerProvider;

  private final Provider<WorkListModel> homeManagerProvider;

  public LayoutPresenterInjector(
      Provider<UserModel> userManagerProvider, Provider<WorkListModel> homeManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.homeManagerProvider = homeManagerProvider;
  }

  public static MembersInjector<WorkListLayoutPresenter> create(
      Provider<UserModel> userManagerProvider, Provider<WorkListModel> homeManagerProvider) {
    return new LayoutPresenterInjector(userManagerProvider, homeManagerProvider);
  }

  @Override
  public void injectMembers(WorkListLayoutPresenter instance) {
    injectUserManager(instance, userManagerProvider.get());
    injectHomeManager(instance, homeManagerProvider.get());
  }

  /**
   * The fields are package-private, so this class has to stay in the presenter's package.
   */
  public static void injectUserManager(WorkListLayoutPresenter instance, UserModel userManager) {
    instance.userManager = userManager;
  }

  public static void injectHomeManager(WorkListLayoutPresenter instance, WorkListModel homeManager) {
    instance.homeManager = homeManager;
  }
}
