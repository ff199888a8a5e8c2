package com.syverex.la.teacher.major.modules.worklist;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get(); nothing is cached here.
 */
public final class ContentPresenterFactory implements Factory<WorkListContentPresenter> {
  private final Provider<WorkListContract.ContentView> viewProvider;

  public ContentPresenterFactory(Provider<WorkListContract.ContentView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public WorkListContentPresenter get() {
      return createPresenter();
  }
  /**
   * The presenter only uses constructor injection, so no field injection step follows.
   */
  public WorkListContentPresenter createPresenter() {

    return new WorkListContentPresenter(
        viewProvider.get());
  }

  public static Factory<WorkListContentPresenter> create(Provider<WorkListContract.ContentView> viewProvider) {
    return new ContentPresenterFactory(viewProvider);
  }
}
