/*
 * Dagger factory that builds UpdatePresenter from its view and then fills the injected
 * updateManager field. Each get call asks both providers for fresh values.
 */
package com.syverex.la.teacher.major.modules.update;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePresenter_Factory implements Factory<UpdatePresenter> {
  private final Provider<UpdateContract.View2> viewProvider;
  private final Provider<UpdateManager> updateManagerProvider;

  public UpdatePresenter_Factory(
      Provider<UpdateContract.View2> viewProvider,
      Provider<UpdateManager> updateManagerProvider) {
    this.viewProvider = viewProvider;
    this.updateManagerProvider = updateManagerProvider;
  }

  @Override
  public UpdatePresenter get() {
    // The constructor takes only the view, so updateManager is set right after construction,
    // before the instance is returned.
    UpdatePresenter instance = new UpdatePresenter(viewProvider.get());
    UpdatePresenter_MembersInjector.injectUpdateManager(instance, updateManagerProvider.get());
    return instance;
  }

  public static Factory<UpdatePresenter> create(
      Provider<UpdateContract.View2> viewProvider,
      Provider<UpdateManager> updateManagerProvider) {
    return new UpdatePresenter_Factory(viewProvider, updateManagerProvider);
  }

  /**
   * Builds a presenter with no updateManager set; the caller must inject it before checkUpdate
   * runs its request.
   */
  public static UpdatePresenter newUpdatePresenter(UpdateContract.View2 view) {
    return new UpdatePresenter(view);
  }
}
