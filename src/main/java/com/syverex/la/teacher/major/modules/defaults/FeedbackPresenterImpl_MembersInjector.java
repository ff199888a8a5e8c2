/*
 * Fills the manager field of an already built FeedbackPresenterImpl from a provider. The static
 * injectManager is also called by FeedbackPresenterImpl_Factory after construction.
 */
package com.syverex.la.teacher.major.modules.defaults;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackPresenterImpl_MembersInjector implements MembersInjector<FeedbackPresenterImpl> {
  private final Provider<FeedbackManager> managerProvider;

  public FeedbackPresenterImpl_MembersInjector(Provider<FeedbackManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<FeedbackPresenterImpl> create(
      Provider<FeedbackManager> managerProvider) {
    return new FeedbackPresenterImpl_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(FeedbackPresenterImpl instance) {
    injectManager(instance, managerProvider.get());
  }

  /**
   * Writes the field directly, which needs manager to be visible within the package.
   */
  public static void injectManager(FeedbackPresenterImpl instance, FeedbackManager manager) {
    instance.manager = manager;
  }
}
