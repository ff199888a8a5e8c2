/*
 * Sets UpdatePresenter's injected updateManager field, either from a stored provider or from a
 * value passed in. The factory reuses the static method, so field injection lives in one place.
 */
package com.syverex.la.teacher.major.modules.update;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdatePresenter_MembersInjector implements MembersInjector<UpdatePresenter> {
  private final Provider<UpdateManager> updateManagerProvider;

  public UpdatePresenter_MembersInjector(Provider<UpdateManager> updateManagerProvider) {
    this.updateManagerProvider = updateManagerProvider;
  }

  public static MembersInjector<UpdatePresenter> create(
      Provider<UpdateManager> updateManagerProvider) {
    return new UpdatePresenter_MembersInjector(updateManagerProvider);
  }

  @Override
  public void injectMembers(UpdatePresenter instance) {
    // Pulls a value from the provider on each call, so every injected presenter receives whatever
    // the provider hands out at that moment.
    injectUpdateManager(instance, updateManagerProvider.get());
  }

  public static void injectUpdateManager(
      UpdatePresenter instance, UpdateManager updateManager) {
    // Writes the package-private field directly, which is why this class must stay in the
    // presenter's package.
    instance.updateManager = updateManager;
  }
}
