/*
 * Dagger factory for the PushPresenter binding. It takes a PushPresenterImpl from its provider,
 * passes it through the module's providePushPresenter, and throws with the given message if that
 * returns null.
 */
package com.syverex.la.teacher.major.modules.push.di;

import com.syverex.la.teacher.major.modules.push.PushContract;
import com.syverex.la.teacher.major.modules.push.PushPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidePushPresenterFactory implements Factory<PushContract.PushPresenter> {
  private final PushRouterModule.PushRouterProvidesModule module;

  private final Provider<PushPresenterImpl> presenterProvider;

  public ProvidePushPresenterFactory(PushRouterModule.PushRouterProvidesModule module, Provider<PushPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PushContract.PushPresenter get() {
    return providePresenter();
  }

  public static Factory<PushContract.PushPresenter> create(PushRouterModule.PushRouterProvidesModule module, Provider<PushPresenterImpl> presenterProvider) {
    return new ProvidePushPresenterFactory(module, presenterProvider);
  }

  /**
   * Every call asks the provider again. Any scoping to one instance per activity is left to
   * whatever wraps this factory.
   */
  public PushContract.PushPresenter providePresenter() {
    return Preconditions.checkNotNull(module.providePushPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
