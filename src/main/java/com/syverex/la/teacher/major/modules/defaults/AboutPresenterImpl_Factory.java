/*
 * Builds an AboutPresenterImpl from a provider of its view.
 */
package com.syverex.la.teacher.major.modules.defaults;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutPresenterImpl_Factory implements Factory<AboutPresenterImpl> {
  /**
   * Despite its name, this provider supplies the AboutView that is passed to the presenter's
   * constructor.
   */
  private final Provider<AboutContract.AboutView> presenterProvider;

  public AboutPresenterImpl_Factory(Provider<AboutContract.AboutView> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AboutPresenterImpl get() {
    // Each get asks the provider for a view and makes a new presenter; nothing is cached.
    return new AboutPresenterImpl(presenterProvider.get());
  }

  public static Factory<AboutPresenterImpl> create(
      Provider<AboutContract.AboutView> presenterProvider) {
    return new AboutPresenterImpl_Factory(presenterProvider);
  }
}
