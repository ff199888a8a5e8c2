/*
 * Dagger factory that builds a new PushPresenterImpl on each get call, passing in the view taken
 * from the injected provider.
 */
package com.syverex.la.teacher.major.modules.push;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushPresenterFactory implements Factory<PushPresenterImpl> {
  private final Provider<PushContract.PushView> presenterProvider;

  public PushPresenterFactory(Provider<PushContract.PushView> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PushPresenterImpl get() {
    return provideInstance();
  }

  public static Factory<PushPresenterImpl> create(Provider<PushContract.PushView> presenterProvider) {
    return new PushPresenterFactory(presenterProvider);
  }

  /**
   * Nothing is cached here, so the view provider is asked again each time a presenter is built.
   */
  public PushPresenterImpl provideInstance() {
    return new PushPresenterImpl(presenterProvider.get());
  }
}
