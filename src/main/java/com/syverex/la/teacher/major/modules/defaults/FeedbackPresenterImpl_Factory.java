/*
 * Builds a FeedbackPresenterImpl in two steps. The constructor takes the view from one provider,
 * then the manager field is filled from the other.
 */
package com.syverex.la.teacher.major.modules.defaults;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackPresenterImpl_Factory implements Factory<FeedbackPresenterImpl> {
  /**
   * Holds the view for the presenter's constructor, not a presenter.
   */
  private final Provider<FeedbackContract.FeedbackView> presenterProvider;

  private final Provider<FeedbackManager> managerProvider;

  public FeedbackPresenterImpl_Factory(
      Provider<FeedbackContract.FeedbackView> presenterProvider, Provider<FeedbackManager> managerProvider) {
    this.presenterProvider = presenterProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public FeedbackPresenterImpl get() {
    FeedbackPresenterImpl instance = new FeedbackPresenterImpl(presenterProvider.get());
    // Field injection has to follow construction; the request that submit builds relies on manager
    // being set here.
    FeedbackPresenterImpl_MembersInjector.injectManager(instance, managerProvider.get());
    return instance;
  }

  public static Factory<FeedbackPresenterImpl> create(
      Provider<FeedbackContract.FeedbackView> presenterProvider, Provider<FeedbackManager> managerProvider) {
    return new FeedbackPresenterImpl_Factory(presenterProvider, managerProvider);
  }

  /**
   * Builds the presenter with only its view; manager stays unset until injectManager is called.
   */
  public static FeedbackPresenterImpl createInstance(FeedbackContract.FeedbackView theView) {
    return new FeedbackPresenterImpl(theView);
  }
}
